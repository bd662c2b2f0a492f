/*
 * Disposal result that pauses the given surface view when its effect leaves composition.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.runtime.DisposableEffectResult

class MoonGLCardContentDisposable(private val view: MoonCloseupGLSurfaceView) :
    DisposableEffectResult {
    override fun dispose() {
        view.onPause()
    }
}
