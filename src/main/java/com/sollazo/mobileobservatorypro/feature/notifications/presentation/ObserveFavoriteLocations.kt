/*
 * Passes each emitted favorite-locations list to onFavoriteLocationsChanged.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationsViewModel.observeFavoriteLocations() {
    // collectLatest cancels unfinished handling when a newer list arrives.
    locationRepository.getFavoriteLocations().collectLatest { favoriteLocations ->
        onFavoriteLocationsChanged(favoriteLocations)
    }
}
