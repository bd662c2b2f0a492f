/*
 * Switches deep-sky objects on or off, copying the flag into uiState before saving it through the
 * ShowDeepSky item in the planisphere store.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PlanisphereDeepSkySettingsViewModel.updateShowDeepSky(enabled: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(showDeepSky = enabled) }
        PreferenceItemCheckBox.ShowDeepSky.setCurrentValue(preferences, enabled)
    }
}
