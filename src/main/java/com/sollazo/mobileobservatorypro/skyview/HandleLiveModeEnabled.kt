/*
 * Pushes a live-mode switch to the renderer, the observation state and every observer. The redraw
 * comes last so the frame sees all the new flags.
 */
package com.sollazo.mobileobservatorypro.skyview

internal suspend fun handleLiveModeEnabled(enabled: Boolean, components: SkyViewComponents) {
    components.skyViewRenderer.liveModeEnabled = enabled
    components.observationStateModel.liveMode = enabled
    components.observationStateModel.liveModeObservers.forEach { it.onLiveModeChanged(enabled, false) }
    components.skyView.requestRedraw()
}
