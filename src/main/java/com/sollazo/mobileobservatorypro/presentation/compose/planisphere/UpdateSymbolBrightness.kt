/*
 * Sets the deep-sky symbol brightness: the value goes into uiState first, then into the
 * planisphere store through DeepSkySymbolBrightness, which seeds the initial state.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PlanisphereDeepSkySettingsViewModel.updateSymbolBrightness(brightness: Float) {
    viewModelScope.launch {
        uiState.update { it.copy(symbolBrightness = brightness) }
        SkyViewPreferenceValueItem.DeepSkySymbolBrightness.setCurrentValue(preferences, brightness)
    }
}
