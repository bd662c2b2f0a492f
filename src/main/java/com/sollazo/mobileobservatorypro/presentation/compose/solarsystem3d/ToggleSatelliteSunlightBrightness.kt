/*
 * Flips the satellite sunlight brightness flag. It reads the current flag, writes its negation
 * into the view model's UI state, then stores the same boolean in the view model's shared
 * preferences under a fixed key.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleSatelliteSunlightBrightness(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // The negated value is computed once and reused for both the state and the preference,
            // so the two writes agree.
            val show = !viewModel.mutableUiState.value.showSatelliteSunlightBrightness
            viewModel.mutableUiState.update { state ->
                state.copy(
                    showSatelliteSunlightBrightness = show,
                )
            }
            // The edit extension applies the change without committing synchronously, and it runs
            // only if the state update did not throw.
            viewModel.preferences.edit {
                putBoolean(
                    "SatelliteSunlightBrightnessNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // Logged under the view model's tag, and the exception is swallowed.
            Timber.tag("SolarSystem3DViewModel").e(
                e,
                "Failed to toggle satellite sunlight brightness",
            )
        }
    }
}
