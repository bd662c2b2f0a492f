/*
 * Toggles whether constellation art is shown. The current flag is negated, pushed into the UI
 * state, then saved as a boolean preference so the choice survives restarts.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowConstellationArts(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // Read before the update so the same value feeds both the state copy and the stored
            // preference.
            val show = !viewModel.mutableUiState.value.showConstellationArts
            viewModel.mutableUiState.update { state ->
                state.copy(showConstellationArts = show)
            }
            // This key must stay in step with whatever reads it at startup, or the toggle will
            // reset.
            viewModel.preferences.edit {
                putBoolean(
                    "ShowConstellationArtsNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // Any exception is logged, not rethrown.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show constellation arts")
        }
    }
}
