/*
 * Sets the deep-sky magnitude limit: the value goes into uiState first, then into the planisphere
 * store through DeepSkyMagnitudeLimit, which the view model reads when it is built.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PlanisphereDeepSkySettingsViewModel.updateMagnitudeLimit(magnitudeLimit: Float) {
    viewModelScope.launch {
        uiState.update { it.copy(magnitudeLimit = magnitudeLimit) }
        SkyViewPreferenceValueItem.DeepSkyMagnitudeLimit.setCurrentValue(preferences, magnitudeLimit)
    }
}
