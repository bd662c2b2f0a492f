/*
 * DisposableEffectResult whose dispose shows the status bars again and sets the window to fit
 * system windows. If no window was given, dispose does nothing.
 */
package com.sollazo.feature.events.presentation.components

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

private class HideStatusBarDisposable(
    private val window: Window?,
) : DisposableEffectResult {
    override fun dispose() {
        window?.let { win ->
            val controller = WindowInsetsControllerCompat(win, win.decorView)
            controller.show(WindowInsetsCompat.Type.statusBars())
            WindowCompat.setDecorFitsSystemWindows(win, true)
        }
    }
}
