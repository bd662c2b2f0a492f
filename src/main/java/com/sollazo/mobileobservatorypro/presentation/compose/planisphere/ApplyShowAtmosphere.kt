/*
 * Handles the show-atmosphere toggle by updating the UI state and then passing the flag to the
 * ShowAtmosphere checkbox item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyShowAtmosphere(newShowAtmosphere: Boolean) {
    mutableUiState.update { it.copy(showAtmosphere = newShowAtmosphere) }
    PreferenceItemCheckBox.ShowAtmosphere.setCurrentValue(preferences, newShowAtmosphere)
}
