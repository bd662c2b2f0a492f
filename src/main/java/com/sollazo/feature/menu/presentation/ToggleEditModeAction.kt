/*
 * No-argument callback that forwards to the view model's edit-mode toggle.
 */
package com.sollazo.feature.menu.presentation

private class ToggleEditModeAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleEditMode()
    }
}
