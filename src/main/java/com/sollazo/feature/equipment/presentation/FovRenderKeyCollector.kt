/*
 * Turns every UI state into a render key and forwards it downstream, one key per state.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel.FovRenderKey
import kotlinx.coroutines.flow.FlowCollector

internal class FovRenderKeyCollector(
    private val downstream: FlowCollector<FovRenderKey>,
) : FlowCollector<AstroCalculatorsUiState> {
    /**
     * A missing framing yields 0.0 for both field-of-view sizes, and every key gets a fresh
     * default observation key. Equal keys are still emitted with no deduplication.
     */
    override suspend fun emit(value: AstroCalculatorsUiState) {
        // The observation key starts at its defaults.
        val key = FovRenderKey(
            fovWidthArcmin = value.dsoFraming?.fovWidthArcmin ?: 0.0,
            fovHeightArcmin = value.dsoFraming?.fovHeightArcmin ?: 0.0,
            objectName = value.selectedTarget.displayName(),
            exposureCompensation = value.exposureCompensation,
            observationKey = FovRenderObservationKey(),
        )
        downstream.emit(key)
    }
}
