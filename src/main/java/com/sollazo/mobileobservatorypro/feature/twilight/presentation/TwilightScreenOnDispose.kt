/*
 * Cleanup for the twilight screen's disposable effect. When the effect is disposed, it marks the
 * view model's screen as not visible, cancels any running calculation job, clears that job
 * reference, and logs the cancellation.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

// Stops pending twilight calculations once the screen leaves composition.
internal class TwilightScreenOnDispose(private val model: TwilightViewModel) : DisposableEffectResult {
    override fun dispose() {
        model.screenVisible = false

        model.calculationJob?.cancel()
        model.calculationJob = null
        Timber.tag("TwilightViewModel").d("Screen hidden - cancelled twilight calculations")
    }
}
