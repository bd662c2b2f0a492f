/*
 * Sends the given location to the repository's addLocation and logs the favorite state it returns.
 * Horizon computation is started only when that state is true. Failures are logged and set an
 * error message in the state.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun LocationViewModel.toggleFavorite(location: UserLocation) {
    try {
        val newFavoriteState = locationRepository.addLocation(location)
        Timber.tag("LocationViewModel").d("${location.name} is now ${if (newFavoriteState) "a favorite" else "not a favorite"}")
        
        if (!newFavoriteState) return
        maybeComputeHorizonForFavorite(location)
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to toggle favorite for ${location.name}")
        mutableState.update { it.copy(error = "Failed to update favorite") }
    }
}
