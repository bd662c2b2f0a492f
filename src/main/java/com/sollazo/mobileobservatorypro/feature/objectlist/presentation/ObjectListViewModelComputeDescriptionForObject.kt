/*
 * Loads the text description for one object and writes it into that row of the UI state, running
 * as a job tracked in activeJobs under taskKey. The designation is looked up on the IO dispatcher,
 * and a missing or failing lookup yields "—" so the row still gets a value. Other failures are
 * only logged, and the finally block clears this job's entry.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun ObjectListViewModel.computeDescriptionForObject(
    objectId: String,
    taskKey: String,
) {
    try {
        val celestialObject = getCelestialObject(objectId)

        // A missing object leaves the row's description unchanged.
        if (celestialObject == null) {
            Timber
                .tag(TAG)
                .w("Celestial object not found in cache for $objectId (description)")
            return
        }

        Timber.tag(TAG).d("Loading description for object $objectId")
        val description =
            withContext(Dispatchers.IO) {
                try {
                    val catalogId = celestialObject.basis.designation
                    ObjectDescriptionsServiceHelper.getDescription(this@computeDescriptionForObject.context, catalogId) ?: "—"
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Failed to load description for $objectId")
                    "—"
                }
            }

        updateObjectsById(objectId) { it.copy(description = description) }
        Timber.tag(TAG).d("Loaded description for object $objectId")
    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Failed to load description for object $objectId")
    } finally {
        // This runs on every exit, including the early return and any exception, so taskKey never
        // stays in activeJobs holding this job after this call.
        val self = currentCoroutineContext()[Job]
        synchronized(activeJobs) {
            // The identity check skips removal when a newer job has replaced this one under the
            // same key.
            if (activeJobs[taskKey] === self) activeJobs.remove(taskKey)
        }
    }
}
