/*
 * Watches the calculated field of view together with the real-sky setting and passes each settled
 * pair to FovChangesAction; invoke returns only when the upstream flows complete or the caller is
 * cancelled.
 */
package com.sollazo.feature.equipment.presentation

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class FovChangesForRealSkyObserver(
    private val viewModel: AstroCalculatorsViewModel,
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        val fovChanges = viewModel.uiStateFlow.map {
            val fovDegrees = it.calculatedEquipment.fieldOfViewDegrees
            val pixelScale = it.calculatedEquipment.pixelSizeArcsec
            fovDegrees to pixelScale
        }
            .combine(viewModel.interactor.observeRealSkyEnabled()) { (deg, _), isRealSkyEnabled ->
                deg to isRealSkyEnabled
            }
            .distinctUntilChanged()
            .debounce(500)
        // A pair that changes again within 500 ms is never emitted, and collectLatest cancels an
        // unfinished action when a newer pair arrives.
        fovChanges.collectLatest(FovChangesAction(viewModel))
    }
}
