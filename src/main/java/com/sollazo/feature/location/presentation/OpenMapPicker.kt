package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun LocationViewModel.openMapPicker() {
    viewModelScope.launch {
        // This may be null. The picker still opens, but no sky quality preview runs.
        val currentLocation = locationRepository.fetchCurrentLocation()

        // Open the map picker with the current location already set
        mutableState.update {
            // Query and suggestions are cleared so text from an earlier picker session does not
            // carry over.
            it.copy(
                showMapPicker = true,
                mapPickerLocation = currentLocation,
                mapPickerSearchQuery = "",
                mapPickerSuggestions = emptyList(),
            )
        }

        currentLocation?.let { previewSkyQualityForMapPicker(it) }

        Timber.tag("LocationViewModel").d("Map picker opened with current location: ${currentLocation?.name}")
    }
}
