/*
 * Starts one coroutine in the given scope for each catalog whose installed flag is false. Each
 * coroutine receives the shared counter, total and error list. It returns as soon as the jobs are
 * launched and does not wait for them, because the caller's coroutineScope does the waiting.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun FirstLaunchDownloadsUseCaseImpl.launchMissingCatalogDownloads(
    scope: CoroutineScope,
    objectDescriptionsDownloaded: Boolean,
    minorPlanetsDownloaded: Boolean,
    satellitesDownloaded: Boolean,
    progressCallback: (catalog: String, completed: Int, total: Int, status: String) -> Unit,
    completed: AtomicInteger,
    totalCatalogs: Int,
    errors: MutableList<Pair<String, Exception>>,
) {
    if (!objectDescriptionsDownloaded) {
        scope.launch {
            downloadObjectDescriptions(progressCallback, completed, totalCatalogs, errors)
        }
    }
    if (!minorPlanetsDownloaded) {
        scope.launch {
            downloadMinorPlanets(progressCallback, completed, totalCatalogs, errors)
        }
    }
    // The satellite download takes its arguments in a different order from the other two
    // downloads.
    if (!satellitesDownloaded) {
        scope.launch {
            downloadSatellites(completed, totalCatalogs, progressCallback, errors)
        }
    }
}
