package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposable effect result for FOV frame listener cleanup.
 */
class SkyViewRendererDisposable(
    private val skyViewComponents: SkyViewComponents
) : DisposableEffectResult {
    override fun dispose() {
        // Clears only the FOV frame listener. SkyViewComponentsDisposable clears the other
        // renderer listeners.
        skyViewComponents.skyViewRenderer.fovFrameListener = null
    }
}
