/*
 * Handles a ground albedo change by copying the value into the UI state and then passing it to the
 * GroundAlbedo preference item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyGroundAlbedo(newGroundAlbedo: Float) {
    mutableUiState.update { it.copy(groundAlbedo = newGroundAlbedo) }
    SkyViewPreferenceValueItem.GroundAlbedo.setCurrentValue(preferences, newGroundAlbedo)
}
