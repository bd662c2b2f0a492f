/*
 * Removes a time-synchronization observer from the manager's jdPositionView when the owning
 * Compose effect is disposed, logging first; the observer passed in must be the one that was
 * registered.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

/**
 * Disposable effect result for time synchronization observer.
 */
class TimeSyncDisposable(
    private val manager: JDPositionManager,
    private val observer: Observer<Any>
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("SkyViewOpenGLContent").d("Removing time synchronization observer")
        manager.jdPositionView.removeObserver(observer)
    }
}
