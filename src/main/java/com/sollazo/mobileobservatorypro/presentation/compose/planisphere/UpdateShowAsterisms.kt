/*
 * Switches asterisms on or off by copying the flag into uiState and then saving it through the
 * ShowAsterisms item in the planisphere store.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PlanisphereDeepSkySettingsViewModel.updateShowAsterisms(enabled: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(showAsterisms = enabled) }
        PreferenceItemCheckBox.ShowAsterisms.setCurrentValue(preferences, enabled)
    }
}
