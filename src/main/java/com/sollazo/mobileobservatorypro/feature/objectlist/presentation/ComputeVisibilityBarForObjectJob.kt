package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun ObjectListViewModel.computeVisibilityBarForObjectJob(objectId: String, jobKey: String) {
    try {
        val celestialObject = getCelestialObject(objectId)
        if (celestialObject == null) {
            Timber.tag("ObjectListViewModel").w("Celestial object not found in cache for $objectId (visibility bar)")
            return
        }

        Timber.tag("ObjectListViewModel").d("Computing visibility bar for object $objectId")

        val currentDate = defaultJDPositionManager.getDate()
        // Without a date nothing is computed or logged, and the job just ends.
        if (currentDate != null) {
            val sharedSkyMoonData = withContext(Dispatchers.Default) {
                // Sky and moon data for the date is reused when already computed instead of being
                // recomputed per object.
                getOrComputeSharedSkyMoonData(currentDate)
            }

            // Get horizon settings
            val useLocalHorizon = preferences.getUseLocalHorizonRiseSet().first()
            // The horizon is passed only when the preference is on; otherwise null is passed.
            val horizon = if (useLocalHorizon) horizonCoordinator.horizon.value else null

            // Compute visibility bar data
            val visibilityBarData = withContext(Dispatchers.Default) {
                visibilityBarUseCase.calculateVisibilityBarData(
                    celObject = celestialObject,
                    date = currentDate,
                    sharedSkyMoonData = sharedSkyMoonData,
                    horizon = horizon,
                    useLocalHorizon = useLocalHorizon
                )
            }

            // Update item
            updateObjectsById(objectId) { obj ->
                obj.copy(visibilityBarData = visibilityBarData)
            }

            Timber.tag("ObjectListViewModel").d("Computed visibility bar for object $objectId")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops; other exceptions are only logged.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectListViewModel").e(e, "Failed to compute visibility bar for object $objectId")
    } finally {
        // Clearing the key lets the same job be scheduled again on every exit path.
        activeJobs.remove(jobKey)
    }
}
