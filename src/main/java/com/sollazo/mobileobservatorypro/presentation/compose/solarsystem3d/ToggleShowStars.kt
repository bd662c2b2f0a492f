/*
 * Toggles star visibility. It negates the flag in the UI state and saves the new value as a
 * boolean preference.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowStars(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // This one value drives both writes, so the displayed state and the stored preference
            // match.
            val show = !viewModel.mutableUiState.value.showStars
            viewModel.mutableUiState.update { state ->
                state.copy(showStars = show)
            }
            // Saved only after the state copy succeeds, and both steps share one try block.
            viewModel.preferences.edit {
                putBoolean(
                    "ShowStarsNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // A thrown exception is logged and swallowed.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show stars")
        }
    }
}
