/*
 * On dispose, zeroes both live-mode azimuth and altitude offsets in the view model's UI state, so
 * a later live session starts from zero offsets.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.feature.skyview.SkyViewViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Resets the live-mode offsets when the screen is disposed.
 */
class LiveModeOffsetResetDisposable(
    private val model: SkyViewViewModel
) : DisposableEffectResult {
    override fun dispose() {
        try {
            model.mutableUiState.update {
                it.copy(liveModeAzimuthOffset = 0f, liveModeAltitudeOffset = 0f)
            }
            Timber.tag("SkyViewViewModel").d("Live mode offset reset")
        } catch (exception: Exception) {
            Timber.tag("SkyViewViewModel").e(exception, "Failed to reset live mode offset")
        }
    }
}
