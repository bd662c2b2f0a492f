/*
 * Feeds each favorite-locations emission from the repository into onFavoritesEmitted.
 */
package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeFavorites(viewModel: LocationViewModel) {
    // collectLatest cancels an unfinished handler when newer favorites arrive.
    viewModel.locationRepository.getFavoriteLocations().collectLatest { favorites ->
        onFavoritesEmitted(viewModel, favorites)
    }
}
