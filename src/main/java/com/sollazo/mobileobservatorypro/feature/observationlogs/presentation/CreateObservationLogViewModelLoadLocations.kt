/*
 * Gathers the favorite locations, all saved locations and the device's current location into the
 * UI state. The form's location is prefilled only for a new log that has no latitude yet. A
 * failure is only logged, and the state is left as it was.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun CreateObservationLogViewModel.loadLocations() {
    try {
        // first() takes a single snapshot of each flow instead of collecting it continuously.
        val favorites = locationRepository.observeFavoriteLocations().first()
        val all = locationRepository.observeLocations().first()
        // The fallback is used when no current location is fetched. Both can be null, and then no
        // prefill happens.
        val currentLocation = locationRepository.fetchCurrentLocation()
            ?: currentLocationFallback()
        // A log being edited, or one whose latitude is already chosen, keeps its location.
        val shouldPrefillLocation = _uiState.value.editingLogId == null && _uiState.value.latitude == null
        _uiState.update { state ->
            if (shouldPrefillLocation && currentLocation != null) {
                state.withLocation(currentLocation).copy(
                    locationName = currentLocation.name,
                    latitude = currentLocation.latitude,
                    longitude = currentLocation.longitude,
                    altitude = currentLocation.altitude,
                    currentLocation = currentLocation,
                    favoriteLocations = favorites,
                    allLocations = all
                )
            } else {
                state.copy(
                    currentLocation = currentLocation,
                    favoriteLocations = favorites,
                    allLocations = all
                )
            }
        }
    } catch (e: Exception) {
        Timber.tag("CreateObservationLogVM").e(e, "Failed to load locations")
    }
}
