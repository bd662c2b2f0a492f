/*
 * Removes a time synchronization observer from jdPositionManager's jdPositionView when a Compose
 * disposable effect ends, logging the removal under the given tag.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import timber.log.Timber

class TimeSyncObserverDisposable(
    private val tag: String,
    private val jdPositionManager: JDPositionManager,
    private val observer: Observer<Any?>
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag(tag).d("Removing time synchronization observer")
        jdPositionManager.jdPositionView.removeObserver(observer)
    }
}
