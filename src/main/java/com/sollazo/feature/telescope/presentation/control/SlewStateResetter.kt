/*
 * A no-argument callback that clears the view model's slew state and then resets its connection
 * service.
 */
package com.sollazo.feature.telescope.presentation.control

private class SlewStateResetter(
    private val viewModel: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSlewState()
        viewModel.connectionService.reset()
    }
}
