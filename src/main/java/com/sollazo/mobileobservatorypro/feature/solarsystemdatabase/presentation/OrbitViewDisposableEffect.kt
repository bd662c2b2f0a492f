/*
 * Releases an orbit view when a Compose DisposableEffect leaves composition, always removing the
 * lifecycle observer but pausing and unregistering the view only while the shared flag marks it
 * active.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class OrbitViewDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val observationState: Ref.BooleanRef,
    private val orbitView: NonInteractiveSolarSystemOpenGLView,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        if (!observationState.element) return
        orbitView.onPause()
        orbitView.unregisterModelController()
        // Clearing the shared flag makes a second dispose skip the view calls.
        observationState.element = false
    }
}
