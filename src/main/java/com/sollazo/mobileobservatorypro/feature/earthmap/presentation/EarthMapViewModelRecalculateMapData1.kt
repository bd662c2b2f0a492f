/*
 * Cancels and awaits the job passed in, then computes map data and the moon phase image for the
 * current date position on a background dispatcher and publishes them to the UI state from the
 * main thread, clearing the loading flag.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.concurrent.CancellationException

private suspend fun EarthMapViewModel.runMapDataCalculation(job: Job?) {
    try {
        // Stop the previous calculation before starting a new one
        job?.cancelAndJoin()

        // With no current position the method returns without touching the UI state, so isLoading
        // keeps its existing value.
        val position = jdPositionManager.currentDatePosition() ?: return

        withContext(Dispatchers.Default) {
            val mapData = calculateMapData(position, cachedBitmap)
            val moonPhaseBitmap = loadMoonPhaseBitmap(mapData.moonPosition.phase)
            val satelliteBitmap = lazyMoonPhase.value as ImageBitmap

            withContext(Dispatchers.Main) {
                uiStateFlow.update {
                    it.copy(
                        mapData = mapData,
                        moonPhaseBitmap = moonPhaseBitmap,
                        satelliteIconBitmap = satelliteBitmap,
                        isLoading = false,
                    )
                }
            }
        }
    } catch (e: CancellationException) {
        Timber.tag("EarthMapViewModel").d("Map data calculation cancelled (superseded)")
        // Rethrown so cancellation reaches the coroutine; this catch must come before the
        // Exception one, which would otherwise report a superseded run as a failure.
        throw e
    } catch (e: Exception) {
        Timber.tag("EarthMapViewModel").e(e, "Failed to calculate map data")
        uiStateFlow.update { it.copy(error = "Calculation failed") }
    }
}
