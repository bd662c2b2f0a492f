package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun LocationViewModel.clearAllRecentLocations() {
    try {
        // Calls the repository held by the use case. A failure is logged and surfaced as an error
        // string.
        clearAllRecentLocationsUseCase.locationRepository.clearAllRecentLocations()
        Timber.Forest.tag("LocationViewModel").d("Cleared all recent locations")
    } catch (e: Exception) {
        Timber.Forest.tag("LocationViewModel").e("Failed to clear all recent locations", e)
        _state.update {
            it.copy(error = "Failed to clear locations")
        }
    }
}
