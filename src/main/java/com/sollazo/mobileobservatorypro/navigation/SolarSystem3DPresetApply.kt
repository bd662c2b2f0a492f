/*
 * Switches the solar-system scene to a given preset as a suspending action: the default preset
 * reloads the stored settings, and any other preset rewrites the current UI state through its
 * applyTo.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SolarSystem3DPresetApply(
    private val model: SolarSystem3DViewModel,
    private val preset: SolarSystem3DScenePreset
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Re-applying the current preset does nothing, so repeated calls do not reset the state.
        if (model.scenePreset != preset) {
            model.scenePreset = preset
            if (preset == SolarSystem3DScenePreset.Default) {
                model.loadSettings()
            } else {
                model.mutableUiState.update(preset::applyTo)
            }
        }
    }
}
