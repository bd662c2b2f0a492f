/*
 * Clears the view model's sync flag, exactly as ClearSyncFlagAction does.
 */
package com.sollazo.feature.menu.presentation

internal class ResetSyncFlagAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.clearSyncFlag()
    }
}
