/*
 * Toggles the sun flare effect. It negates the current flag, writes it into the UI state and saves
 * it as a boolean preference.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.core.content.edit
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class ToggleShowSunFlare(private val viewModel: SolarSystem3DViewModel) {
    operator fun invoke() {
        try {
            // The negation is computed once, so both writes receive the same value.
            val show = !viewModel.mutableUiState.value.showSunFlare
            viewModel.mutableUiState.update { state ->
                state.copy(showSunFlare = show)
            }
            // The stored key reads as solar flare while the state field is named sun flare; both
            // refer to this one setting.
            viewModel.preferences.edit {
                putBoolean(
                    "ShowSolarFlareNewSolarSystemOpenGLView",
                    show,
                )
            }
        } catch (e: Exception) {
            // Failures are logged and not passed to the caller.
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show sun flare")
        }
    }
}
