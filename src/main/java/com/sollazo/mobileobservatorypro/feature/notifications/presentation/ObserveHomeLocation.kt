/*
 * Passes every home-location emission, null included, to onHomeLocationChanged; suspends until
 * cancelled.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationsViewModel.observeHomeLocation() {
    locationRepository.observeHomeLocation().collectLatest { homeLocation ->
        onHomeLocationChanged(homeLocation)
    }
}
