/*
 * A disposable-effect result whose dispose does nothing, so no cleanup runs.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.runtime.DisposableEffectResult

class SunScreenDisposeEffect : DisposableEffectResult {
    override fun dispose() = Unit
}
