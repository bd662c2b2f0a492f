/*
 * Emits a ChangeLocation navigation event with a null geoLocation.
 */
package com.sollazo.feature.menu.presentation

internal suspend fun ObservatoryDashboardViewModel.onSelectLocationManually() {
    eventFlow.emit(NavigationEvent.ChangeLocation(geoLocation = null))
}
