/*
 * Recomputes only the twilight overlay: once the earlier job has fully cancelled, it returns early
 * if there is no date position or the map is in simple mode, and otherwise runs
 * computeTwilightPosition on Dispatchers.Default.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

suspend fun EarthMapViewModel.recalculateTwilightOnly(
    job: Job?,
) {
    try {
        // Joining makes sure the superseded run has stopped before this one starts.
        job?.cancelAndJoin()
        val position = jdPositionManager.getDatePosition() ?: return
        if (uiStateFlow.value.isSimpleMode) return

        withContext(Dispatchers.Default) {
            computeTwilightPosition(position)
        }
    } catch (e: CancellationException) {
        // Expected when a newer recalculation supersedes this one
        Timber.tag("EarthMapViewModel").d("Twilight calculation cancelled (superseded)")
        // Rethrown so the coroutine still ends as cancelled.
        throw e
    } catch (e: Exception) {
        Timber.tag("EarthMapViewModel").e(e, "Failed to recalculate twilight")
    }
}
