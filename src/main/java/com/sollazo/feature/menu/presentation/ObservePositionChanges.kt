/*
 * Launches updateDynamicContent in viewModelScope without waiting for it, then forces a celestial
 * object recalculation, logging rather than rethrowing its failures.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.observePositionChanges() {
    try {
        viewModelScope.launch(exceptionHandler) {
            updateDynamicContent()
        }
        updateCelestialObjectInfo(forceRecalculate = true)
    } catch (e: Exception) {
        Timber.tag("ObservatoryDashboardViewModel").e(e, "Failed to observe position changes")
    }
}
