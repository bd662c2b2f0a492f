/*
 * Toggles label visibility. It negates the current flag, writes it into the UI state, then saves
 * it as a boolean preference.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowLabels(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // A single computed value keeps the state and the saved preference equal.
            val show = !viewModel.mutableUiState.value.showLabels
            viewModel.mutableUiState.update { state ->
                state.copy(showLabels = show)
            }
            // Skipped if the state update throws, since both steps share one try block.
            viewModel.preferences.edit {
                putBoolean(
                    "ShowLabelsNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // Failure is only logged, so a caller cannot tell whether the toggle took effect.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show labels")
        }
    }
}
