/*
 * Fills in the description of one constellation list entry, and only if that entry has none yet.
 * It takes the object from the view model's object cache and builds the text with
 * describeConstellation on the IO dispatcher. The text is written into both the star and deep-sky
 * lists of uiState. The write is skipped if the constellation ephemeris generation has changed
 * since launch. On every exit, the job frees its activeJobs key.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Body for [ObjectDetailViewModel.computeConstellationDescription]. */
internal suspend fun computeConstellationDescriptionJob(
    viewModel: ObjectDetailViewModel,
    scope: CoroutineScope,
    objectName: String,
    cacheKey: String,
    launchGeneration: Int,
) {
    val uiState = viewModel.uiState
    val activeJobs = viewModel.activeJobs
    try {
        val currentState = uiState.value
        val constellation =
            currentState.constellationStarList.find { it.cacheId == objectName }
                ?: currentState.constellationDeepSkyList.find { it.cacheId == objectName }

        // If objectName is in neither list, constellation is null and the job still computes. It
        // never has a row to update.
        if (constellation?.description != null) {
            return
        }

        val celestialObject = viewModel.objectCache[objectName]
        if (celestialObject == null) {
            return
        }

        val description =
            withContext(Dispatchers.IO) {
                describeConstellation(viewModel, celestialObject, objectName)
            }

        // Throws CancellationException if the scope was cancelled during the IO work, so nothing
        // is written after cancellation.
        scope.ensureActive()

        uiState.update { state ->
            if (state.constellationEphemerisGeneration != launchGeneration) return@update state
            val updatedStarList = state.constellationStarList.map { item ->
                if (item.cacheId == objectName) item.copy(description = description) else item
            }
            val updatedDeepSkyList = state.constellationDeepSkyList.map { item ->
                if (item.cacheId == objectName) item.copy(description = description) else item
            }
            state.copy(
                constellationStarList = updatedStarList,
                constellationDeepSkyList = updatedDeepSkyList,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being logged as an error.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Error computing constellation description for $objectName")
    } finally {
        // Runs on every exit, including early returns, freeing the key (while it still holds this
        // job) so a later call can launch again.
        val self = currentCoroutineContext()[Job]
        synchronized(activeJobs) {
            // The identity check removes the entry only while it is this job, so a newer job's
            // entry under the same key stays.
            if (activeJobs[cacheKey] === self) activeJobs.remove(cacheKey)
        }
    }
}
