/*
 * Action that only refreshes the view model's jdPositionManager, with no other change.
 */
package com.sollazo.feature.menu.presentation

class DashboardPositionRefreshAction(
    private val receiver: ObservatoryDashboardViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.jdPositionManager.refresh()
    }
}
