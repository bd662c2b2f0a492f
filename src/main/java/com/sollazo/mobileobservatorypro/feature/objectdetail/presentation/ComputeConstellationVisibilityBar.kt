/*
 * Computes visibility-bar data for one constellation on a background dispatcher and writes it into
 * every matching entry of the star and deep-sky lists in the UI state. Work is skipped when the
 * first matching entry already has a bar or the object is not cached. The result is dropped if the
 * constellation ephemeris generation changed while it was being computed. Cancellation propagates,
 * other failures are logged, and the jobKey entry is removed from constellationVisibilityJobs on
 * every exit path.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.computeConstellationVisibilityBar(constellationName: String, jobKey: String, generation: Int) {
    try {
        val current = _uiState.value
        val existing = current.constellationStarList.find { it.objectId == constellationName }
            ?: current.constellationDeepSkyList.find { it.objectId == constellationName }
        // Only the first match is checked, with the star list searched before the deep-sky list.
        if (existing?.visibilityBarData != null) return

        val obj = celestialObjectCache[constellationName]
        if (obj == null) {
            Timber.tag("ObjectDetailViewModel").d("Constellation object not found in cache for $constellationName (visibility bar)")
            return
        }

        // Without a position the bar stays unset.
        val position = positionProvider.v() ?: return
        val useLocal = preferences.getUseLocalHorizonRiseSet().first()
        // Only a non-flat topographic horizon is passed on when the local horizon is enabled
        val horizonData = if (useLocal) {
            topographicHorizonManager.horizon.value?.takeIf { !it.flat }
        } else {
            null
        }

        // The computation runs on Dispatchers.Default, off the caller's dispatcher.
        val barData = withContext(Dispatchers.Default) {
            computeVisibilityBarData(obj, position, horizonData, useLocal)
        }
        // Stops before touching the UI state if the coroutine was cancelled during the
        // computation.
        currentCoroutineContext().ensureActive()

        _uiState.update { state ->
            // Results from an outdated computation are discarded
            if (state.constellationEphemerisGeneration != generation) return@update state
            // Both lists are mapped because the constellation's ID can appear in either one.
            state.copy(
                constellationStarList = state.constellationStarList.map { item ->
                    if (item.objectId == constellationName) item.copy(visibilityBarData = barData) else item
                },
                constellationDeepSkyList = state.constellationDeepSkyList.map { item ->
                    if (item.objectId == constellationName) item.copy(visibilityBarData = barData) else item
                }
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that the generic catch below does not swallow cancellation.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Error computing constellation visibility bar for $constellationName")
    } finally {
        // The job registration is cleared after success, early return, failure or cancellation
        // alike.
        constellationVisibilityJobs.remove(jobKey)
    }
}
