/*
 * Builds a cold flow of live-mode offsets. Each collect subscribes afresh to the UI state source
 * and turns every state into an (azimuth, altitude) pair through LiveModeOffsetCollector.
 */
package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.feature.skyview.presentation.SkyViewUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveModeOffsetFlow(
    private val source: Flow<SkyViewUiState>,
) : Flow<Pair<Float, Float>> {
    override suspend fun collect(collector: FlowCollector<Pair<Float, Float>>) {
        source.collect(LiveModeOffsetCollector(collector))
    }
}
