/*
 * On dispose, sets the visibility state to false and the held value to null, so the paired UI
 * closes with no stale value kept.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ResetStatesDisposable<T>(
    private val visibleState: MutableState<Boolean>,
    private val valueState: MutableState<T?>,
) : DisposableEffectResult {
    override fun dispose() {
        visibleState.value = false
        valueState.value = null
    }
}
