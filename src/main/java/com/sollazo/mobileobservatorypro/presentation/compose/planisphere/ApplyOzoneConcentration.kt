/*
 * Handles an ozone concentration change: the UI state copy is updated first, then the value goes
 * to the OzoneConcentration preference item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyOzoneConcentration(newOzoneConcentration: Float) {
    mutableUiState.update { it.copy(ozoneConcentration = newOzoneConcentration) }
    SkyViewPreferenceValueItem.OzoneConcentration.setCurrentValue(preferences, newOzoneConcentration)
}
