/*
 * Handles an observer elevation change by updating the UI state first and then writing the value
 * through the ObserverElevation preference item.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.skyview.SkyViewPreferenceValueItem
import kotlinx.coroutines.flow.update

internal fun PlanisphereAtmosphereSettingsViewModel.applyObserverElevation(newObserverElevation: Float) {
    mutableUiState.update { it.copy(observerElevation = newObserverElevation) }
    SkyViewPreferenceValueItem.ObserverElevation.setCurrentValue(preferences, newObserverElevation)
}
