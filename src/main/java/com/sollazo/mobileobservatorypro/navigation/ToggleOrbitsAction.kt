/*
 * Flips showOrbits in the solar-system UI state and saves the new value under its preference key;
 * failures are logged, not thrown.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ToggleOrbitsAction(
    private val receiver: SolarSystem3DViewModel
) : () -> Unit {
    override fun invoke() {
        val uiState = receiver.mutableUiState
        try {
            // Computing the value once keeps the UI state and the stored preference equal, e.g.
            // true becomes false in both.
            val newValue = !uiState.value.showOrbits
            uiState.update { state -> state.copy(showOrbits = newValue) }
            val editor = receiver.preferences.edit()
            editor.putBoolean("ShowOrbitsNewSolarSystemOpenGLView", newValue)
            editor.apply()
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle show orbits")
        }
    }
}
