/*
 * Disposal result that resets the view model's live-mode offset whenever the effect that returned
 * it is disposed.
 */
package com.sollazo.feature.augmented.presentation

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel

class ResetOffsetDisposable(
    private val viewModel: AugmentedSkyViewViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.resetLiveModeOffset()
    }
}
