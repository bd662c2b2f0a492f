/*
 * Computes the twilight overlay for one date position, rebuilds the map data with it, and
 * publishes that data with the moon and satellite icons to the UI state on the main dispatcher.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun EarthMapViewModel.recalculateTwilightAfterRapidChanges(datePosition: DatePosition) {
    Timber.tag("EarthMapViewModel").d("Recalculating twilight after rapid changes stopped")
    // Saved so the next recalculateMapDataAndTwilight call measures its Julian date change from
    // here.
    lastDatePosition = datePosition.copy()

    // Calculate twilight using helper
    cachedTwilightBitmap = twilightOverlayUseCase.calculateOverlay(datePosition)

    // Update map with full twilight
    val mapData = calculateMapData(datePosition, cachedTwilightBitmap)
    // Calculate moon phase icon immediately
    val icon = loadMoonPhaseBitmap(mapData.moonPosition.phase)
    val satIcon = lazyMoonPhase.value
    // Only the state update switches to Main; the work above runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        _uiState.update {
            it.copy(
                mapData = mapData,
                moonPhaseBitmap = icon,
                satelliteIconBitmap = satIcon,
            )
        }
        Timber.tag("EarthMapViewModel").d("Twilight recalculated and applied")
    }
}
