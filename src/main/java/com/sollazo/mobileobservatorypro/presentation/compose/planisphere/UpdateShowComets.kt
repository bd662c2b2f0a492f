/*
 * Switches comets on or off: uiState changes first, and then UiHelpers saves the flag under the
 * same key the view model reads when it is built.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.UiHelpers

internal fun PlanisphereDeepSkySettingsViewModel.updateShowComets(enabled: Boolean) {
    viewModelScope.launch {
        uiState.update { it.copy(showComets = enabled) }
        UiHelpers.putBooleanPref(
            preferences,
            "v4_preferenceShowCometsNew",
            enabled
        )
    }
}
