/*
 * Handles the elevation-from-location toggle: the Boolean is copied into the UI state, then
 * written through the SetElevationFromLocation checkbox item with preferences.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applySetElevationFromLocation(newSetElevationFromLocation: Boolean) {
    mutableUiState.update { it.copy(setElevationFromLocation = newSetElevationFromLocation) }
    PreferenceItemCheckBox.SetElevationFromLocation.setCurrentValue(preferences, newSetElevationFromLocation)
}
