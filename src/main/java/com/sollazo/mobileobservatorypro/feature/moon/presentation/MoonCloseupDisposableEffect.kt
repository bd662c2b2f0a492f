/*
 * Pauses the moon closeup view by calling its onPause when the owning Compose effect is disposed.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.runtime.DisposableEffectResult

class MoonCloseupDisposableEffect(private val view: MoonCloseupGLSurfaceView) : DisposableEffectResult {
    override fun dispose() {
        view.onPause()
    }
}
