/*
 * When the effect leaves composition, stops the sky view's auto-popup manager and unlinks the
 * popup view model from it.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

internal class AutoPopupDisposable(
    private val components: AugmentedSkyViewComponents,
    private val model: CelestialObjectPopupViewModel?
) : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("AugmentedSkyViewOpenGLContent")
        Timber.d("Stopping auto-popup manager on dispose")
        components.skyView.autoPopupManager?.stop()
        // The dismissal callback is cleared before the manager is detached; a null model skips
        // both steps.
        model?.onPopupDismissed = null
        model?.setAutoPopupManager(null)
    }
}
