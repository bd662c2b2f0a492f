/*
 * Compose effect result that, on dispose, shows the navigation bars again through the window's
 * insets controller. It does this only when a window is present and restoreBars is true; otherwise
 * dispose does nothing.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class SolarSystem3DSystemBarsRestoreEffect(
    private val window: Window?,
    private val restoreBars: Boolean,
    private val view: View
) : DisposableEffectResult {
    override fun dispose() {
        if (window != null && restoreBars) {
            @Suppress("DEPRECATION")
            WindowInsetsControllerCompat(window, view).show(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
