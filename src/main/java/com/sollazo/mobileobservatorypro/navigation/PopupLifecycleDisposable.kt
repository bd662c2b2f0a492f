/*
 * Cleanup for a Compose DisposableEffect around the celestial object popup. On dispose it removes
 * the lifecycle observer and cancels the view model's realtime update job if one exists.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel

class PopupLifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val viewModel: CelestialObjectPopupViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        viewModel.realtimeUpdateJob?.cancel()
    }
}
