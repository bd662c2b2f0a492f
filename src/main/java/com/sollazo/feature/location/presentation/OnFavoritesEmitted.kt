/*
 * Logs a favorites emission and each entry's name and coordinates, then replaces the favorite list
 * held in the view model's mutable state.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun onFavoritesEmitted(viewModel: LocationViewModel, favorites: List<UserLocation>) {
    // Read before the update so the log can compare counts, e.g. "4 locations (was 3)".
    val currentState = viewModel.mutableState.value
    Timber.tag("LocationViewModel").d("Favorites Flow emitted: ${favorites.size} locations (was ${currentState.favoriteLocations.size})")
    favorites.forEachIndexed { idx, loc ->
        Timber.tag("LocationViewModel").d("  [$idx] ${loc.name} at (${loc.latitude}, ${loc.longitude})")
    }
    
    // update applies the copy atomically, and only favoriteLocations changes, so all other state
    // fields are kept.
    viewModel.mutableState.update {
        it.copy(
            favoriteLocations = favorites
        )
    }
    Timber.tag("LocationViewModel").d("Updated UI state with new favorites")
}
