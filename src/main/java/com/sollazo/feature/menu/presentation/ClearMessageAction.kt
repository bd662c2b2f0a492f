/*
 * Delegates straight to the view model to clear its pending message.
 */
package com.sollazo.feature.menu.presentation

internal class ClearMessageAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.clearPendingMessage()
    }
}
