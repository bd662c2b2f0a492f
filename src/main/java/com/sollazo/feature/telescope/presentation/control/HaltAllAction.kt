/*
 * A no-argument callback that calls haltAll on the view model directly.
 */
package com.sollazo.feature.telescope.presentation.control

private class HaltAllAction(
    private val viewModel: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.haltAll()
    }
}
