/*
 * On disposal, shows the system bars again, but only when a window exists and the bars were marked
 * hidden when this object was created.
 */
package com.sollazo.feature.augmented.presentation

import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

class RestoreSystemBarsDisposable(
    private val window: Window?,
    private val systemBarsHidden: Boolean,
    private val view: View
) : DisposableEffectResult {
    
    override fun dispose() {
        if (window != null && systemBarsHidden) {
            WindowInsetsControllerCompat(window, view).show(2)
        }
    }
}
