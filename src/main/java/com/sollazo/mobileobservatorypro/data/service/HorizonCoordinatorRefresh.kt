/*
 * Recomputes a location's horizon from scratch. It resets the progress and error state, cancels
 * any running computation job and deletes the stored panorama and mesh for the coordinates, then
 * computes locally. A result is shown and persisted as not edited. A null result sets
 * COMPUTATION_FAILED, any other exception sets UNKNOWN, and cancellation is rethrown.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.feature.location.domain.model.UserLocation
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Re-computes the terrain horizon for the current location, replacing any existing data.
 *
 * @param location The active user location
 */
internal suspend fun HorizonCoordinator.refreshHorizonBody(location: UserLocation) {
    try {
            computingState.value = true
            progressState.value = 0f
            errorState.value = null
            waitingForPanorama = false
            // Cancelling an earlier job keeps it from running alongside this recompute.
            computationJob?.cancel()

            // The stored terrain for these coordinates is deleted before computing, so the
            // recompute does not keep the old data.
            deleteTerrainPanorama(location.latitude, location.longitude)
            deleteTerrainMesh(location.latitude, location.longitude)

            Timber.tag("HorizonCoordinator")
                    .d("Refreshing horizon for ${location.name}")

            val result = computeHorizonLocally(location)

            if (result == null) {
                errorState.value = HorizonErrorCode.COMPUTATION_FAILED
                Timber.tag("HorizonCoordinator")
                        .w("Failed to refresh horizon for ${location.name}")
            } else {
                updateHorizon(result, false)
                persistHorizon(location, result, false)
                Timber.tag("HorizonCoordinator")
                        .d("Refreshed horizon for ${location.name}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = HorizonErrorCode.UNKNOWN
            Timber.tag("HorizonCoordinator")
                    .e(e, "Error refreshing horizon")
        } finally {
            // Runs on every exit path, including failures, cancellation and the rethrow above.
            finishComputation()
        }
}
