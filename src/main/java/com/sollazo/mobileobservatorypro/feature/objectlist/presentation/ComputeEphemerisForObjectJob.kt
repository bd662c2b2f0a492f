/*
 * Computes and stores the ephemeris for one listed object, as a coroutine job the view model
 * tracks in activeJobs. An object that already has an ephemeris, or has no cached celestial
 * object, is skipped with a log line. Otherwise the calculation runs on the Default dispatcher,
 * and the object is looked up again before the result is written into UI state. Errors are logged
 * and swallowed, except cancellation.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * jobKey must be the key under which the caller stored this coroutine's Job in activeJobs;
 * otherwise the finally block leaves that entry in place.
 */
internal suspend fun ObjectListViewModel.computeEphemerisForObjectJob(objectId: String, jobKey: String) {
    try {
        // Skip objects that already have ephemeris data
        val existingObject = findObjectById(objectId)
        if (existingObject?.hasEphemeris() == true) {
            Timber.tag("ObjectListViewModel").d("⏭️ Skipping ephemeris for $objectId - already has data")
            return
        }

        val celestialObject = getCelestialObject(objectId)
        if (celestialObject != null) {
            // DEBUG: Log Sun ephemeris calculation
            if (objectId == "SunObject_0_0") {
                val obsDate = defaultJDPositionManager.getDate()
                val jdPos = defaultJDPositionManager.getJDPosition()
                Timber.tag("ObjectListViewModel").d("☀️ Computing ephemeris with date: ${obsDate?.dateTime?.toString() ?: "NULL"}, JD: ${jdPos.jd}")
            }

            // withContext suspends here until the calculation returns; a null result counts as a
            // failure and is only logged.
            val ephemeris = withContext(Dispatchers.Default) {
                computeEphemerisData(celestialObject)
            }

            if (ephemeris != null) {
                // DEBUG: Log computed ephemeris for Sun
                if (objectId == "SunObject_0_0") {
                    Timber.tag("ObjectListViewModel").d("☀️ Computed Sun ephemeris: rise=${ephemeris.rise.jd}, set=${ephemeris.set.jd}")
                }

                // Check whether the object is still in the current state before updating it
                val objectToUpdate = findObjectById(objectId)
                // The object list may have changed during the calculation, so a missing object
                // means the result is dropped rather than written.
                if (objectToUpdate == null) {
                    val currentIds = mutableUiState.value.objects.map { it.cacheId }
                    Timber.tag("ObjectListViewModel").w("🔴 Object $objectId not found in current state! Available cacheIds: ${currentIds.joinToString(", ")}")
                } else {
                    // Both fields get the same value, so the current and calculated ephemeris
                    // start out equal.
                    updateObjectsById(objectId) { obj ->
                        obj.copy(currentEphemeris = ephemeris, calculatedEphemeris = ephemeris)
                    }
                }
                // DEBUG: Log Sun state update
                if (objectId == "SunObject_0_0") {
                    Timber.tag("ObjectListViewModel").d("☀️ Sun ephemeris updated in state")
                }
                Timber.tag("ObjectListViewModel").d("Computed ephemeris for object $objectId")
            } else {
                Timber.tag("ObjectListViewModel").w("Failed to compute ephemeris for $objectId")
            }
        } else {
            Timber.tag("ObjectListViewModel").w("Celestial object not found in cache for $objectId")
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation reaches the parent instead of being logged as a failure by
        // the catch below.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectListViewModel").e(e, "Failed to compute ephemeris for object $objectId")
    } finally {
        // Clearing the key, while it still holds this job, lets the same job be scheduled again,
        // whether it succeeded, failed or was cancelled.
        val self = currentCoroutineContext()[Job]
        // If a newer job was stored under jobKey after this one, the identity check keeps it;
        // other code touching activeJobs must lock on the same map.
        synchronized(activeJobs) {
            if (activeJobs[jobKey] === self) activeJobs.remove(jobKey)
        }
    }
}
