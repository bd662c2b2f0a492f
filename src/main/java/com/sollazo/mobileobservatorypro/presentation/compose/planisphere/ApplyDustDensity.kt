/*
 * Handles a dust density change: the new value is copied into the UI state, then handed with
 * preferences to the DustDensity preference item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyDustDensity(newDustDensity: Float) {
    mutableUiState.update { it.copy(dustDensity = newDustDensity) }
    SkyViewPreferenceValueItem.DustDensity.setCurrentValue(preferences, newDustDensity)
}
