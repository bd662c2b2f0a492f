/*
 * Cleanup handle for a disposable effect: on dispose it logs that the screen left and cancels the
 * view model's calculation.
 */
package com.sollazo.feature.events.presentation

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

class EventsScreenDisposable(
    private val model: EventsScreenViewModel
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("EventsScreen").d("Screen disappeared - cancelling calculations")
        model.cancelCalculation()
    }
}
