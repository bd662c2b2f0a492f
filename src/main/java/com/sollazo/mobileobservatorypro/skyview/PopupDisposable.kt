/*
 * Clears the popup view model's dismissal callback and center-object detector when the Compose
 * effect ends; with a null view model it does nothing.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposable effect result for popup cleanup.
 */
class PopupDisposable(
    private val centerObjectPopupViewModel: CelestialObjectPopupViewModel?
) : DisposableEffectResult {
    override fun dispose() {
        centerObjectPopupViewModel?.onPopupDismissed = null
        centerObjectPopupViewModel?.centerObjectDetector = null
    }
}
