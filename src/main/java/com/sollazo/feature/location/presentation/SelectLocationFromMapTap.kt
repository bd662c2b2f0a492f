package com.sollazo.feature.location.presentation

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun LocationViewModel.selectLocationFromMapTap(latitude: Double, longitude: Double) {
    try {
        Timber.tag("LocationViewModel")
            .d("Map location selected")

        val stateAtSelection = _state.value
        // This is read before the suspending lookup, so the tier reflects the state at the moment
        // of the tap.
        val pendingCoordinateEntryTier =
            stateAtSelection.coordinateEntrySkyQualitySelection

        val location = locationRepository.saveLocationWithAltitude(latitude, longitude, null)

        if (location != null) {
            // The tapped coordinates replace the ones from the lookup. Only the other fields come
            // from the lookup result.
            val pickerLocation =
                location.copy(
                    latitude = latitude,
                    longitude = longitude,
                    skyQualitySelection =
                      if (stateAtSelection.isMapPickerFromCoordinateEntry) {
                          pendingCoordinateEntryTier
                      } else {
                          location.skyQualitySelection
                      }
                )
            val effectiveLocation = withCurrentSkyQuality(pickerLocation)
            _state.update { it.copy(mapPickerSelectedLocation = effectiveLocation) }
            previewSkyQualityForMapPicker(effectiveLocation)
            Timber.tag("LocationViewModel")
                .d("Coordinate lookup completed")
        } else {
            // A null result leaves mapPickerSelectedLocation unchanged.
            Timber.tag("LocationViewModel")
                .w("Coordinate chain rejected invalid map coordinates")
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops. Other errors are only logged.
        if (e is CancellationException) throw e
        Timber.tag("LocationViewModel")
            .e(e, "Failed to select location from map")
    }
}
