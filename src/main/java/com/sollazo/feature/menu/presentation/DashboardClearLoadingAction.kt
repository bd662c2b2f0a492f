/*
 * Action that clears the dashboard view model's loading flag each time it is invoked.
 */
package com.sollazo.feature.menu.presentation

class DashboardClearLoadingAction(
    private val receiver: ObservatoryDashboardViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.clearLoadingFlag()
    }
}
