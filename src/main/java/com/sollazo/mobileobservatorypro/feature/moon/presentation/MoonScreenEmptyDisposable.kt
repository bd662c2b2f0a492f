/*
 * Disposal result that does nothing, for effects that need no cleanup.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.runtime.DisposableEffectResult

class MoonScreenEmptyDisposable : DisposableEffectResult {

    override fun dispose() = Unit
}
