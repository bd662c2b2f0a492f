/*
 * Mirrors the repository's locations into recentLocations. collect suspends until the flow ends or
 * the caller is cancelled.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal suspend fun ObservingListDetailViewModel.showLocationEditor() {
    recentLocationsUseCase.locationRepository.observeLocations().collect { recentLocations ->
        _uiState.update {
            it.copy(recentLocations = recentLocations)
        }
    }
}
