/*
 * Looks up the sky quality for coordinates the user is typing in, after an optional delay, and
 * writes the outcome into the coordinate-entry fields of the shared view model state. The result
 * is applied only while the typed coordinates still match the looked-up location, so a slow reply
 * for older input cannot overwrite newer input. The loading flag is cleared on every path that
 * reaches a state update.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import timber.log.Timber

private suspend fun LocationViewModel.previewSkyQualityForCoordinateEntry(
    delayMillis: Long,
    location: UserLocation,
    selection: SkyQualitySelection
) {
    try {
        if (delayMillis > 0L) {
            kotlinx.coroutines.delay(delayMillis)
        }
        // Once the surrounding coroutine is no longer active, this stops here and leaves state
        // untouched.
        if (!kotlinx.coroutines.currentCoroutineContext().isActive) return

        val result = skyQualityLocationUpdater.updateSkyQualityInBackground(location, selection, _state.value.isPremium)
        _state.update { state ->
            // Only apply the result while the entered coordinates still match the looked-up location
            if (abs(state.coordinateEntryLatitude - location.latitude) < 0.0001 &&
                abs(state.coordinateEntryLongitude - location.longitude) < 0.0001
            ) {
                // Coordinates match within 0.0001 degrees per axis, so 10.00005 typed against 10.0
                // counts as a match and the result's selection and unavailable reason are shown.
                state.copy(
                    coordinateEntrySkyQualitySelection = result.location.skyQualitySelection,
                    isCoordinateEntrySkyQualityLoading = false,
                    coordinateEntrySkyQualityError = result.unavailableReason
                )
            } else {
                state.copy(isCoordinateEntrySkyQualityLoading = false)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is neither logged nor reported as LOOKUP_FAILED.
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to preview sky quality for coordinate entry")
        _state.update {
            it.copy(
                isCoordinateEntrySkyQualityLoading = false,
                coordinateEntrySkyQualityError = SkyQualityUnavailableReason.LOOKUP_FAILED
            )
        }
    }
}
