/*
 * Applies a sky-quality lookup for a location to the view model state. It asks
 * skyQualityLocationUpdater for a result using the premium flag read at call time. The returned
 * location and unavailable reason are written only if the user is still on that location. Failures
 * other than cancellation are logged and recorded as LOOKUP_FAILED.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun LocationViewModel.applySkyQualityForCurrentLocation(
    selection: SkyQualitySelection,
    location: UserLocation,
    requestedLocation: UserLocation
) {
    try {
        val isPremium = _state.value.isPremium
        val result = skyQualityLocationUpdater.updateSkyQuality(
            location = location,
            selection = selection,
            isPremium = isPremium
        )
        _state.update { state ->
            if (state.currentLocation?.isSameLocation(result.location) != true) {
                state.copy(isUpdatingSkyQuality = false)
            } else {
                state.copy(
                    currentLocation = result.location,
                    isUpdatingSkyQuality = false,
                    skyQualityUnavailableReason = result.unavailableReason
                )
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends instead of being reported as
        // LOOKUP_FAILED.
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to apply sky quality for ${requestedLocation.name}")
        _state.update {
            it.copy(
                isUpdatingSkyQuality = false,
                skyQualityUnavailableReason = SkyQualityUnavailableReason.LOOKUP_FAILED
            )
        }
    }
}
