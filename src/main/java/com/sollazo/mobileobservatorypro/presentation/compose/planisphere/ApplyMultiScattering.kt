/*
 * Handles a multi-scattering change; the UI state field is multiScattering, while the preference
 * item written afterwards is MultiScatteringIntensity.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyMultiScattering(newMultiScatteringIntensity: Float) {
    mutableUiState.update { it.copy(multiScattering = newMultiScatteringIntensity) }
    SkyViewPreferenceValueItem.MultiScatteringIntensity.setCurrentValue(preferences, newMultiScatteringIntensity)
}
