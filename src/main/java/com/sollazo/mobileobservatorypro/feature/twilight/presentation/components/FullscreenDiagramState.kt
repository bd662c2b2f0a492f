/*
 * Models the three outcomes of preparing a fullscreen diagram: still loading, ready with a
 * TwilightDiagramModel to draw, or failed.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel

private sealed interface FullscreenDiagramState {
    data object Loading : FullscreenDiagramState

    data class Ready(val diagramData: TwilightDiagramModel) : FullscreenDiagramState

    data object Error : FullscreenDiagramState
}
