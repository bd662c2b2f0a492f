/*
 * Turns the always-show-faint-deep-sky setting on or off: the coroutine first copies it into
 * uiState, then saves it through its checkbox item in the planisphere store.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("unused")
internal fun PlanisphereDeepSkySettingsViewModel.updateAlwaysShowFaintDeepSky(enabled: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(alwaysShowFaintDeepSky = enabled) }
        PreferenceItemCheckBox.AlwaysShowFaintDeepSky.setCurrentValue(preferences, enabled)
    }
}
