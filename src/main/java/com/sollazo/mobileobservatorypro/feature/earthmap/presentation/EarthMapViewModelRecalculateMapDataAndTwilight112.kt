/*
 * Publishes already computed map data and both bitmaps to the UI state in one atomic update and
 * clears the loading flag, with no calculation of its own.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.compose.ui.graphics.ImageBitmap
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData
import kotlinx.coroutines.flow.update
import timber.log.Timber

private fun EarthMapViewModel.showQuickMapData(
    mapData: EarthMapData,
    moonPhaseBitmap: ImageBitmap,
    satelliteBitmap: ImageBitmap
) {
    uiStateFlow.update {
        it.copy(
            mapData = mapData,
            moonPhaseBitmap = moonPhaseBitmap,
            satelliteIconBitmap = satelliteBitmap,
            isLoading = false,
        )
    }
    Timber.tag("EarthMapViewModel").d("Quick map data displayed (terminator only)")
}
