/*
 * Handles a haze brightness change: updates that field of the UI state, then hands the same value
 * to the HazeBrightness preference item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyHazeBrightness(newHazeBrightness: Float) {
    mutableUiState.update { it.copy(hazeBrightness = newHazeBrightness) }
    SkyViewPreferenceValueItem.HazeBrightness.setCurrentValue(preferences, newHazeBrightness)
}
