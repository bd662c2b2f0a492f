/*
 * Exposes UI state as a flow of render keys, where each collect starts collecting the source
 * through a FovRenderKeyCollector.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel.FovRenderKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FovRenderKeyFlow(
    private val source: Flow<AstroCalculatorsUiState>,
) : Flow<FovRenderKey> {
    override suspend fun collect(collector: FlowCollector<FovRenderKey>) {
        source.collect(FovRenderKeyCollector(collector))
    }
}
