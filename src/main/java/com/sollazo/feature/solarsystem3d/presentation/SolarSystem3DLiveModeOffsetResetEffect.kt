/*
 * Compose effect result whose dispose turns off dragging and the live-mode azimuth offset flag in
 * the view model's UI state, then logs. Any exception is logged instead of rethrown.
 */
package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SolarSystem3DLiveModeOffsetResetEffect(private val viewModel: SolarSystem3DViewModel) : DisposableEffectResult {
    override fun dispose() = try {
        viewModel.mutableUiState.update { it.copy(isDragEnabled = false, liveModeAzimuthOffset = false) }
        Timber.tag("SolarSystem3DViewModel").d("Live mode offset reset")
    } catch (e: Exception) {
        Timber.tag("SolarSystem3DViewModel").e(e, "Failed to reset live mode offset")
    }
}
