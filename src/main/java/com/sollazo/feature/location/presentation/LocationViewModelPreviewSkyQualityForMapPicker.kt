/*
 * Computes an automatic sky quality estimate for the location picked on the map and stores it on
 * the picker's selected location in the view model state. The lookup always runs in
 * automatic-location mode with premium access. The reply is applied only if the picker still holds
 * the same location; otherwise just the loading flag is cleared.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun LocationViewModel.previewSkyQualityForMapPicker(location: UserLocation) {
    try {
        val result = skyQualityLocationUpdater.updateSkyQualityInBackground(
            location = location,
            selection = location.skyQualitySelection.copy(mode = SkyQualityMode.AUTOMATIC_LOCATION),
            isPremium = true
        )
        // Only the automatic estimate is taken from the result, and the picker location keeps the
        // rest of its own selection, including its mode.
        val estimate = result.location.skyQualitySelection.automaticEstimate

        _state.update { state ->
            val current = state.mapPickerSelectedLocation
            if (current != null && isSameLocation(current, location)) {
                state.copy(
                    mapPickerSelectedLocation = current.copy(
                        skyQualitySelection = current.skyQualitySelection.copy(automaticEstimate = estimate)
                    ),
                    isMapPickerSkyQualityLoading = false,
                    mapPickerSkyQualityError = result.unavailableReason
                )
            } else {
                state.copy(isMapPickerSkyQualityLoading = false)
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of becoming LOOKUP_FAILED.
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to preview sky quality for map location")
        _state.update {
            it.copy(
                isMapPickerSkyQualityLoading = false,
                mapPickerSkyQualityError = SkyQualityUnavailableReason.LOOKUP_FAILED
            )
        }
    }
}
