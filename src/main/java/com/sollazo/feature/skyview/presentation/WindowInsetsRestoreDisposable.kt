/*
 * On dispose, shows the navigation bars again through a WindowInsetsControllerCompat, but only
 * when restoring was requested at construction.
 */
package com.sollazo.feature.skyview.presentation

import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows the navigation bars again when leaving the sky view.
 */
class WindowInsetsRestoreDisposable(
    private val window: Window?,
    private val shouldRestoreInsets: Boolean,
    private val view: View
) : DisposableEffectResult {
    override fun dispose() {
        // A null window skips restoring whatever the flag says.
        window?.let { activeWindow ->
            if (shouldRestoreInsets) {
                WindowInsetsControllerCompat(activeWindow, view).show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }
}
