package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun ObjectListViewModel.computeDynamicIconForObject(
    objectId: String,
    taskKey: String,
) {
    try {
        val celestialObject = getCelestialObject(objectId)

        if (celestialObject == null) {
            Timber.tag(TAG).w("Celestial object not found in cache for $objectId (dynamic icon)")
            return
        }

        Timber.tag(TAG).d("Computing dynamic icon for object $objectId")
        val bitmap =
            withContext(Dispatchers.Default) {
                dynamicIconProvider.getBitmap(celestialObject)
            }

        // A null bitmap leaves the object's current icon untouched.
        if (bitmap == null) {
            Timber.tag(TAG).w("Failed to compute dynamic icon for $objectId")
            return
        }

        // Only update the object if it is currently in the list
        if (findObjectById(objectId) != null) {
            updateObjectsById(objectId) { it.copy(dynamicIconBitmap = bitmap) }
        }
        Timber.tag(TAG).d("Computed dynamic icon for object $objectId")
    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Failed to compute dynamic icon for object $objectId")
    } finally {
        // This runs on every exit, including both early returns, so taskKey is always removed from
        // activeJobs while it still holds this job.
        val self = currentCoroutineContext()[Job]
        synchronized(activeJobs) {
            if (activeJobs[taskKey] === self) activeJobs.remove(taskKey)
        }
    }
}
