/*
 * Switches minor planets on or off: uiState changes first, and then UiHelpers saves the flag under
 * the key the view model reads at construction.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.UiHelpers

internal fun PlanisphereDeepSkySettingsViewModel.updateShowMinorPlanets(enabled: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(showMinorPlanets = enabled) }
        UiHelpers.putBooleanPref(
            preferences,
            "v4_preferenceShowMinorPlanets",
            enabled
        )
    }
}
