/*
 * Computes one object's visibility text on Dispatchers.Default and writes it into the view model's
 * object list through updateObjectsById. The object comes from getCelestialObject, and a value
 * comes from jdPositionManager. Any failure in the computation falls back to a dash.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Encapsulates the body of the per-object visibility-report background job.
 */
internal class VisibilityReportJob(
    private val viewModel: ObjectListViewModel,
    private val objectName: String,
    private val requestKey: String,
) {
    suspend fun run() {
        try {
            val celestialObject = viewModel.getCelestialObject(objectName)
            // A missing object ends the job with no update, and the finally block still clears the
            // key.
            if (celestialObject == null) {
                Timber.tag("ObjectListViewModel").w("Celestial object not found in cache for $objectName (visibility report)")
                return
            }
            Timber.tag("ObjectListViewModel").d("Computing visibility report for object $objectName")
            val visibilityReport =
                withContext(Dispatchers.Default) {
                    try {
                        // With no value from getDatePosition the result is the dash placeholder,
                        // and the dash is still written to the object.
                        val jd = viewModel.jdPositionManager.getDatePosition() ?: return@withContext "—"
                        // kind 0 goes to buildSunVisibilityReport; every other kind goes through
                        // VisibilityReport.compute and then describeVisibility.
                        if (celestialObject.kind == 0) {
                            viewModel.buildSunVisibilityReport(jd, celestialObject)
                        } else {
                            val visibilityReport = com.sollazo.mobileobservatorypro.astronomy.VisibilityReport(viewModel.context, celestialObject)
                            visibilityReport.compute(jd)
                            visibilityReport.describeVisibility()
                        }
                    } catch (e: Exception) {
                        // This inner catch turns a computation failure into the dash, so the
                        // object still gets a value. The outer catch covers lookup and update
                        // failures, which leave the object unchanged.
                        Timber.tag("ObjectListViewModel").e(e, "Failed to compute visibility report for $objectName")
                        "—"
                    }
                }
            viewModel.updateObjectsById(objectName) { obj -> obj.copy(visibilityReport = visibilityReport) }
            Timber.tag("ObjectListViewModel").d("Computed visibility report for object $objectName")
        } catch (e: Exception) {
            Timber.tag("ObjectListViewModel").e(e, "Failed to compute visibility report for object $objectName")
        } finally {
            val self = currentCoroutineContext()[Job]
            synchronized(viewModel.activeJobs) {
                // The identity check keeps a newer job stored under the same requestKey in place,
                // so an older job finishing late cannot remove the newer job's entry.
                if (viewModel.activeJobs[requestKey] === self) viewModel.activeJobs.remove(requestKey)
            }
        }
    }
}
