package com.sollazo.feature.skyview.presentation

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

/**
 * Resets the navigation bar color to transparent when the sky view exits.
 */
class NavigationBarColorResetDisposable(
    private val window: Window?
) : DisposableEffectResult {
    override fun dispose() {
        // Zero is fully transparent ARGB; a null window leaves the color untouched.
        window?.let { activeWindow ->
            activeWindow.navigationBarColor = 0
        }
    }
}
