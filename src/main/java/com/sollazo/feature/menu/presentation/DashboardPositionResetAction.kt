/*
 * Switches the position manager to current time, refreshes the position, unregisters its listener
 * from the app context, then refreshes featured objects, in that order.
 */
package com.sollazo.feature.menu.presentation

class DashboardPositionResetAction(
    private val receiver: ObservatoryDashboardViewModel) : Function0<Unit> {
    override fun invoke() {
        with(this.receiver) {
            jdPositionManager.setUseCurrentTime(useCurrentTime = true)
            jdPositionManager.refreshPosition()
            jdPositionManager.unregisterListener(this.appContext)
            refreshFeaturedObjects()
        }
    }
}
