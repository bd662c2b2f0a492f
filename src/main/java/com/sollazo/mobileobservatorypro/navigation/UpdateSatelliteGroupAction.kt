/*
 * Replaces the solar-system satellite settings with ones computed for a chosen group, then writes
 * the whole settings object through SolarSystem3DSatelliteSettings.saveToPreferences.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.DispatchingLambda

class UpdateSatelliteGroupAction(
    private val receiver: SolarSystem3DViewModel
) : (SolarSystem3DSatelliteGroup) -> Unit {
    override fun invoke(group: SolarSystem3DSatelliteGroup) {
        // Derives the new satellite settings for the chosen group
        val transform = DispatchingLambda(group, 24)
        val uiState = receiver.mutableUiState
        try {
            // If the transform returns anything other than satellite settings, the cast throws and
            // the catch logs it, leaving the state unchanged.
            val settings =
                transform.invoke(uiState.value.satelliteSettings) as SolarSystem3DSatelliteSettings
            // State is updated before saving, so a failure while saving keeps the new settings in
            // the UI without storing them.
            uiState.update { state -> state.copy(satelliteSettings = settings) }
            val editor = receiver.preferences.edit()
            SolarSystem3DSatelliteSettings.saveToPreferences(editor, settings)
            editor.apply()
        } catch (e: Exception) {
            Timber.tag("SolarSystem3DViewModel").e(e, "Failed to update Solar System 3D satellite settings")
        }
    }
}
