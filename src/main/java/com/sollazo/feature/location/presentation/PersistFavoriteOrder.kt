/*
 * Saves a reordered favorites list through the repository, logs the move on success and puts an
 * error message into state on failure.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun persistFavoriteOrder(viewModel: LocationViewModel, favorites: List<UserLocation>, fromIndex: Int, toIndex: Int) {
    try {
        // The whole list replaces what is stored, and the indices are used only for the log.
        viewModel.locationRepository.replaceFavoriteLocations(favorites)
        Timber.tag("LocationViewModel").d("Moved favorite from $fromIndex to $toIndex")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to persist favorite order")
        // Only error changes, and the favoriteLocations held in state are left as they are.
        viewModel.mutableState.update {
            it.copy(error = "Failed to save order")
        }
    }
}
