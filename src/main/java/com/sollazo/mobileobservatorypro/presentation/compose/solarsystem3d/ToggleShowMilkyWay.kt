/*
 * Toggles Milky Way visibility. It negates the current flag in the UI state and saves the new
 * value as a boolean preference.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowMilkyWay(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // For example, if the flag is true, false is both shown and saved.
            val show = !viewModel.mutableUiState.value.showMilkyWay
            viewModel.mutableUiState.update { state ->
                state.copy(showMilkyWay = show)
            }
            // Runs after the state update, so the screen changes even if this save fails.
            viewModel.preferences.edit {
                putBoolean(
                    "ShowMilkyWayNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // Exceptions are logged and dropped.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show milky way")
        }
    }
}
