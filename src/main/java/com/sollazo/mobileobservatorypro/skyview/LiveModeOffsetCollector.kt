/*
 * Maps each UI state to an offset pair, with the azimuth offset first and the altitude offset
 * second, and forwards it to the wrapped collector.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.presentation.SkyViewUiState
import kotlinx.coroutines.flow.FlowCollector

internal class LiveModeOffsetCollector(
    private val collector: FlowCollector<Pair<Float, Float>>,
) : FlowCollector<SkyViewUiState> {
    override suspend fun emit(value: SkyViewUiState) {
        collector.emit(value.liveModeAzimuthOffset to value.liveModeAltitudeOffset)
    }
}
