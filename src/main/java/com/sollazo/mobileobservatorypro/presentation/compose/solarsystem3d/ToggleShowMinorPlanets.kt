/*
 * Toggles minor planet visibility. The current flag is read, negated, written into the UI state,
 * then saved under a fixed preference key.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowMinorPlanets(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // The value is taken from the state snapshot at call time, and the negation is reused
            // for both the state and the preference.
            val show = !viewModel.mutableUiState.value.showMinorPlanets
            viewModel.mutableUiState.update { state ->
                state.copy(showMinorPlanets = show)
            }
            // The preference key has to match the key read at startup for the choice to persist.
            viewModel.preferences.edit {
                putBoolean(
                    "ShowMinorPlanetsNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // Errors are logged under the view model's tag and not rethrown.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show minor planets")
        }
    }
}
