/*
 * Fills in the ephemeris of one constellation list entry, unless the star or deep-sky list already
 * holds one for it. It looks the object up in the view model's object cache and calls
 * getPopularObjects.computeEphemerisForObject on the caller's dispatcher. A non-null result is
 * copied into every entry with that cacheId in both lists. The copy happens only if
 * constellationEphemerisGeneration still equals the generation passed at launch. Every exit,
 * including early returns and errors, removes the cacheKey from activeJobs.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Body for [ObjectDetailViewModel.computeConstellationEphemeris]. */
internal suspend fun computeConstellationEphemerisJob(
    viewModel: ObjectDetailViewModel,
    scope: CoroutineScope,
    objectName: String,
    cacheKey: String,
    launchGeneration: Int,
) {
    val uiState = viewModel.uiState
    val getPopularObjects = viewModel.getPopularObjects
    val activeJobs = viewModel.activeJobs
    try {
        val currentState = uiState.value
        val existingInStars = currentState.constellationStarList.find { it.cacheId == objectName }
        val existingInDeepSky = currentState.constellationDeepSkyList.find { it.cacheId == objectName }

        // One list holding a computed ephemeris is enough to skip, even if the other list has the
        // same id without one.
        if ((existingInStars?.hasEphemeris() == true) || (existingInDeepSky?.hasEphemeris() == true)) {
            Timber.tag("ObjectDetailViewModel").d(
                "Constellation ephemeris already computed for $objectName, skipping",
            )
            return
        }

        val celestialObject = viewModel.objectCache[objectName]
        if (celestialObject == null) {
            Timber.tag("ObjectDetailViewModel").w("Constellation object not found in cache for $objectName")
            // Returns without touching state; the finally block still frees the key.
            return
        }

        val ephemeris = getPopularObjects.computeEphemerisForObject(
            celestialObject,
        )

        if (ephemeris == null) {
            Timber.tag("ObjectDetailViewModel").w("Failed to compute constellation ephemeris for $objectName")
            // A null ephemeris is treated as a failure, so the lists keep their previous values.
            return
        }

        // Stops before writing if the scope was cancelled while the ephemeris was computed.
        scope.ensureActive()

        uiState.update { state ->
            if (state.constellationEphemerisGeneration != launchGeneration) {
                Timber.tag(
                    "ObjectDetailViewModel",
                ).d(
                    "Discarding stale constellation ephemeris for $objectName " +
                        "(launch gen=$launchGeneration, current gen=${state.constellationEphemerisGeneration})",
                )
                // Returning the same state leaves the flow's value unchanged. A result from an
                // older generation never overwrites lists rebuilt for a newer one.
                return@update state
            }
            // Entries are matched by cacheId in both lists, so an object listed twice gets the
            // same ephemeris in each.
            val updatedStarList = state.constellationStarList.map { item ->
                if (item.cacheId == objectName) item.copy(ephemeris = ephemeris) else item
            }
            val updatedDeepSkyList = state.constellationDeepSkyList.map { item ->
                if (item.cacheId == objectName) item.copy(ephemeris = ephemeris) else item
            }
            state.copy(
                constellationStarList = updatedStarList,
                constellationDeepSkyList = updatedDeepSkyList,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than swallowed by the generic catch below.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Error computing constellation ephemeris for $objectName")
    } finally {
        // This removes the key whatever job the entry currently holds, without an identity or lock
        // check.
        activeJobs.remove(cacheKey)
    }
}
