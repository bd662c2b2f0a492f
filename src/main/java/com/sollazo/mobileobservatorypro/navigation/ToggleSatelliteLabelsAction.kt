/*
 * Flips whether satellite labels are shown in the solar-system UI state, writing the new value to
 * preferences only when the current preset is not EarthSatellites. Exceptions from either branch
 * are caught and logged, so a failed toggle never reaches the caller.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ToggleSatelliteLabelsAction(
    private val receiver: SolarSystem3DViewModel
) : () -> Unit {
    override fun invoke() {
        val uiState = receiver.mutableUiState
        try {
            // The negated value is taken from the state before either branch runs, so both
            // branches set the same flag, e.g. false turns into true.
            val newValue = !uiState.value.showSatelliteLabels
            // Under EarthSatellites the label flag changes and nothing is saved; otherwise it
            // changes and it is persisted.
            if (receiver.scenePreset == SolarSystem3DScenePreset.EarthSatellites) {
                uiState.update { state ->
                    state.copy(showSatelliteLabels = newValue)
                }
            } else {
                uiState.update { state -> state.copy(showSatelliteLabels = newValue) }
                val editor = receiver.preferences.edit()
                editor.putBoolean("ShowEarthSatelliteLabelsNewSolarSystemOpenGLView", newValue)
                editor.apply()
            }
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to toggle satellite labels")
        }
    }
}
