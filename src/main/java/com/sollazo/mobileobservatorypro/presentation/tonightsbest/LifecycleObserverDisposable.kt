/*
 * Returned from a DisposableEffect so the observer is detached from the owner's lifecycle when the
 * effect leaves composition or restarts.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Removes a lifecycle observer when disposed. */
private class LifecycleObserverDisposable(
        private val owner: LifecycleOwner,
        private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Without this, the observer keeps receiving lifecycle events after disposal.
        owner.lifecycle.removeObserver(observer)
    }
}
