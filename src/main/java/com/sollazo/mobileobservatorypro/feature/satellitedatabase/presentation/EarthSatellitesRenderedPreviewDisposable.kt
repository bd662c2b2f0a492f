/*
 * Tears down the Earth-satellites preview when its Compose effect leaves. It always detaches the
 * lifecycle observer, but pauses the view and unregisters its model controller only if the shared
 * flag says the renderer is running.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView

import kotlin.jvm.internal.Ref

internal class EarthSatellitesRenderedPreviewDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val rendererResumed: Ref.BooleanRef,
    private val rendered: NewSolarSystemOpenGLView,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        if (rendererResumed.element) {
            rendered.onPause()
            rendered.unregisterModelController()
            // Clearing the shared flag stops later code that checks it from pausing the view
            // again.
            rendererResumed.element = false
        }
    }
}
