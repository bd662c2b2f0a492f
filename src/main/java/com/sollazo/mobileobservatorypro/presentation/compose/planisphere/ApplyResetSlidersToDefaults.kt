/*
 * Resets the six atmosphere sliders: one atomic update puts the defaults into the UI state, then
 * each matching preference item gets the same value. The checkbox fields keep their current
 * values.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyResetSlidersToDefaults() {
    mutableUiState.update { current ->
        current.copy(
            hazeBrightness = 25.0f,
            dustDensity = 0.0f,
            ozoneConcentration = 1.0f,
            groundAlbedo = 0.0f,
            multiScattering = 0.0f,
            observerElevation = 0.0f,
        )
    }
    // These literals repeat the ones in the copy above, so change both together or the screen and
    // the stored settings will no longer match.
    SkyViewPreferenceValueItem.HazeBrightness.setCurrentValue(preferences, 25.0f)
    SkyViewPreferenceValueItem.DustDensity.setCurrentValue(preferences, 0.0f)
    SkyViewPreferenceValueItem.OzoneConcentration.setCurrentValue(preferences, 1.0f)
    SkyViewPreferenceValueItem.GroundAlbedo.setCurrentValue(preferences, 0.0f)
    SkyViewPreferenceValueItem.MultiScatteringIntensity.setCurrentValue(preferences, 0.0f)
    SkyViewPreferenceValueItem.ObserverElevation.setCurrentValue(preferences, 0.0f)
}
