package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

class SkyQualityDefaultObserver(private val viewModel: LocationViewModel) {
    suspend fun observe() {
        try {
            // update retries copy until it applies atomically, so observers writing other fields
            // concurrently never lose this change.
            viewModel.locationRepository.autoDetermineSkyQualityForNewLocations().collect { enabled ->
                viewModel.mutableState.update { it.copy(autoDetermineSkyQualityDefaultForNewLocations = enabled) }
                Timber.tag("LocationViewModel").d("Automatic sky-quality default setting updated: $enabled")
            }
        } catch (e: Exception) {
            Timber.tag("LocationViewModel").e(e, "Failed to observe automatic sky-quality default setting")
        }
    }
}
