/*
 * Refreshes a location's sky-quality selection through the background updater, then either
 * persists the refreshed selection or records why sky quality is unavailable. Persistence is
 * reached only in automatic-location mode, with both an estimate and a surroundings analysis
 * present, mapping version 3, and no significant improvement. Any other result marks the location
 * unavailable when the updater supplies a reason. Exceptions other than cancellation are logged
 * and recorded as a failed lookup.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.core.domain.model.hasSignificantImprovement
import com.sollazo.feature.location.domain.model.UserLocation
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun LocationViewModel.ensureSkyQualitySurroundingsAnalysis(
    location: UserLocation,
    skyQualitySelection: SkyQualitySelection
) {
    try {
        // The updater is always told the device is online here.
        val result = skyQualityLocationUpdater.updateSkyQualityInBackground(
            location = location,
            currentSkyQualitySelection = skyQualitySelection,
            isOnline = true
        )
        val updatedLocation = result.location
        val refreshedSelection = updatedLocation.skyQualitySelection
        val automaticEstimate = refreshedSelection.automaticEstimate
        val surroundingsAnalysis = automaticEstimate?.surroundingsAnalysis
        // Only a complete automatic estimate with mapping version 3 is persisted; otherwise the reason is reported
        val needsSurroundingsRefresh = refreshedSelection.mode != SkyQualityMode.AUTOMATIC_LOCATION ||
            automaticEstimate == null ||
            surroundingsAnalysis == null ||
            automaticEstimate.bortleMappingVersion != 3 ||
            surroundingsAnalysis.hasSignificantImprovement()
        if (needsSurroundingsRefresh) {
            // If the result carries no reason, nothing is recorded and the existing state stays
            // unchanged.
            result.unavailableReason?.let { reason ->
                markSkyQualityUnavailable(
                    location = location,
                    reason = reason
                )
            }
            return
        }
        persistSkyQualitySelectionForKnownLocations(
            location = location,
            selection = refreshedSelection
        )
    } catch (exception: Exception) {
        // Rethrowing cancellation lets coroutine cancellation propagate instead of becoming a
        // LOOKUP_FAILED mark.
        if (exception is CancellationException) {
            throw exception
        }
        Timber.tag("LocationViewModel").e(exception, "Failed to refresh sky-quality surroundings for ${location.name}")
        markSkyQualityUnavailable(
            location = location,
            reason = SkyQualityUnavailableReason.LOOKUP_FAILED
        )
    }
}
