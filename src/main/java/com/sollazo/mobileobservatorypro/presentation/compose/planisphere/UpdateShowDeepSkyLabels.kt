/*
 * Switches deep-sky labels on or off: uiState is updated first, and then the flag is saved through
 * the ShowDeepSkyLabels item in the planisphere store.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PlanisphereDeepSkySettingsViewModel.updateShowDeepSkyLabels(enabled: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(showDeepSkyLabels = enabled) }
        PreferenceItemCheckBox.ShowDeepSkyLabels.setCurrentValue(preferences, enabled)
    }
}
