package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun LocationViewModel.clearAllFavorites() {
    try {
        locationRepository.clearAllFavorites()

        Timber.Forest.tag("LocationViewModel").d("Cleared all favorite locations")
    } catch (e: Exception) {
        Timber.Forest.tag("LocationViewModel").e("Failed to clear all favorites", e)
        // A successful clear leaves the state untouched. Only a failure sets the error message.
        _state.update {
            it.copy(error = "Failed to clear favorites")
        }
    }
}
