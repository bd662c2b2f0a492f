/*
 * When the effect leaves composition, unregisters a time observer from the position manager's
 * `jdPositionView`.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

internal class TimeSyncDisposable(
    private val manager: JDPositionManager,
    private val observer: Observer<Double>
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("AugmentedSkyViewOpenGLContent")
        Timber.d("Removing time synchronization observer")
        // Only this exact observer instance is removed, so any other observers keep receiving
        // updates.
        manager.jdPositionView.removeObserver(observer)
    }
}
