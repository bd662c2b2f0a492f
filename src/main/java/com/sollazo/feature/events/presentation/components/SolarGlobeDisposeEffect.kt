/*
 * Cancels any pending job held in the shared job state, then pauses the globe's GL surface view
 * when the effect is disposed.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

private class SolarGlobeDisposeEffect(
    private val surfaceView: SolarEclipseGlobeGLSurfaceView,
    private val jobState: MutableState<Job?>,
) : DisposableEffectResult {
    override fun dispose() {
        jobState.value?.cancel()
        surfaceView.onPause()
    }
}
