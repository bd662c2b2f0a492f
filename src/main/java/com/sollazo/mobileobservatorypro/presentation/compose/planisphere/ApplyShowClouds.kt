/*
 * Handles the show-clouds toggle: the UI state changes first, then the ShowClouds checkbox item
 * receives the same flag.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyShowClouds(newShowClouds: Boolean) {
    mutableUiState.update { it.copy(showClouds = newShowClouds) }
    PreferenceItemCheckBox.ShowClouds.setCurrentValue(preferences, newShowClouds)
}
