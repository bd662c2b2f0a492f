/*
 * Computes one object's year visibility bar with yearVisibilityBarUseCase on Dispatchers.Default
 * and copies it into that object through updateObjectsById. The object comes from
 * getCelestialObject and a value from jdPositionManager. When finished, the job clears its own
 * activeJobs entry while holding the map's lock.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Encapsulates the body of the per-object year-visibility-bar background job.
 */
internal class YearVisibilityBarJob(
    private val viewModel: ObjectListViewModel,
    private val objectName: String,
    private val requestKey: String,
) {
    suspend fun run() {
        try {
            val celestialObject = viewModel.getCelestialObject(objectName)
            if (celestialObject == null) {
                Timber.tag("ObjectListViewModel").w("Celestial object not found in cache for $objectName (year visibility)")
                return
            }
            Timber.tag("ObjectListViewModel").d("Computing year visibility bar for object $objectName")
            // With no value from getDatePosition the job returns without any update, unlike the
            // visibility report job, which writes a dash.
            val jd = viewModel.jdPositionManager.getDatePosition() ?: return
            val yearVisibilityBar =
                withContext(Dispatchers.Default) {
                    // An exception from calculate reaches the outer catch, so the object keeps its
                    // previous bar.
                    viewModel.yearVisibilityBarUseCase.calculate(celestialObject, jd)
                }
            viewModel.updateObjectsById(objectName) { obj ->
                obj.copy(yearVisibilityBar = yearVisibilityBar)
            }
            Timber.tag("ObjectListViewModel").d("Computed year visibility bar for object $objectName")
        } catch (e: Exception) {
            Timber.tag("ObjectListViewModel").e(e, "Failed to compute year visibility bar for object $objectName")
        } finally {
            // Runs on every exit, so the request key never stays in activeJobs holding this job after run() ends.
            val self = currentCoroutineContext()[Job]
            synchronized(viewModel.activeJobs) {
                // The entry is removed only when the stored Job is this coroutine's Job, so a
                // newer job registered under requestKey stays.
                if (viewModel.activeJobs[requestKey] === self) viewModel.activeJobs.remove(requestKey)
            }
        }
    }
}
