/*
 * Does the same steps as SlewStateResetter: it clears the slew state first and then resets the
 * connection service.
 */
package com.sollazo.feature.telescope.presentation.control

private class SlewStateResetterAlt(
    private val viewModel: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSlewState()
        viewModel.connectionService.reset()
    }
}
