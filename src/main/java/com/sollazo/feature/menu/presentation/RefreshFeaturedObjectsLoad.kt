/*
 * Runs a featured objects refresh, then repeats it while further requests arrived during the run.
 * Finally it clears the refreshing flag and the job reference.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun ObservatoryDashboardViewModel.loadFeaturedObjects(
    scope: CoroutineScope,
    forceDaily: Boolean,
    generation: Int,
    includeRoving: Boolean,
) {
    try {
        // The flag is cleared before the run, so a request made during it sets the flag again and
        // triggers the loop.
        refreshPending = false
        refreshFeaturedObjectsInternal(
            forceDaily = forceDaily,
            generation = generation,
            onlyPlanets = false,
            includeRoving = includeRoving,
        )
        // Run refreshes requested while the previous one was in progress
        while (true) {
            val queuedForceDaily = refreshQueued
            refreshQueued = false
            // The loop stops when nothing is pending, when the scope is cancelled, or when a newer
            // generation has started.
            if (!refreshPending || !scope.isActive || !isCurrentGeneration(generation)) break
            refreshPending = false
            refreshFeaturedObjectsInternal(
                forceDaily = queuedForceDaily,
                generation = generation,
                onlyPlanets = false,
                includeRoving = includeRoving,
            )
        }
    } finally {
        uiState.update { it.copy(isRefreshingFeaturedObjects = false) }
        // The shared job is cleared only if it is still this one, so a newer job's reference is
        // kept.
        if (featuredRefreshJob === scope.coroutineContext[Job]) {
            featuredRefreshJob = null
        }
    }
}
