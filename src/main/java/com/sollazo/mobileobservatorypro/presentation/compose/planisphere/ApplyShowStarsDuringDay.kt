/*
 * Handles the stars-during-day toggle by copying the flag into the UI state, then handing it to
 * the ShowStarsDuringDay checkbox item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyShowStarsDuringDay(newShowStarsDuringDay: Boolean) {
    mutableUiState.update { it.copy(showStarsDuringDay = newShowStarsDuringDay) }
    PreferenceItemCheckBox.ShowStarsDuringDay.setCurrentValue(preferences, newShowStarsDuringDay)
}
