/*
 * Removes a location from favorites, first in the preferred-locations data source and then in the
 * view model state.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update

private suspend fun LocationViewModel.removeFromFavorites(location: UserLocation) {
    val preferred = location.toPreferredLocation()

    preferredLocationsDataSource.removePreferredLocation(preferred)

    // This runs only after the data source call returns, so if that call throws, state stays as it
    // was. A matching current location stays but loses its favorite mark.
    _state.update { state ->
        state.copy(
            favoriteLocations = state.favoriteLocations.filterNot { isSameLocation(it, location) },
            currentLocation = state.currentLocation?.let { current ->
                if (isSameLocation(current, location)) {
                    current.copy(isFavorite = false)
                } else {
                    current
                }
            }
        )
    }
}
