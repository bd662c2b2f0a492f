package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun LocationViewModel.setAsHomeLocation(location: UserLocation) {
    try {
        // Success only logs and changes no UI state. A failure sets the error message instead.
        locationRepository.updateLocation(location)
        Timber.tag("LocationViewModel").d("Set ${location.name} as home location for notifications")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e("Failed to set home location", e)
        _uiState.update {
            it.copy(error = "Failed to set home location")
        }
    }
}
