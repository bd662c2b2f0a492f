/*
 * Action that asks the dashboard view model to clear its menu start point.
 */
package com.sollazo.feature.menu.presentation

class DashboardCatalogBadgeAction(
    private val receiver: ObservatoryDashboardViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.clearMenuStartPoint()
    }
}
