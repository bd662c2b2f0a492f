/*
 * Watches the current location and restarts the sky highlights refresh when a relevant field
 * changes. Each non-null location is reduced to a DashboardLocationRefreshKey, so
 * distinctUntilChanged drops repeats. A new key cancels any running observerJob and launches a
 * replacement in viewModelScope.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.observeCurrentLocationChangesAction() {
    locationRepository.observeCurrentLocation()
        .map { location ->
            location?.let {
                DashboardLocationRefreshKey(
                    it.latitude,
                    it.longitude,
                    it.altitude,
                    it.timeZone,
                    it.name,
                    it.isManual,
                )
            }
        }
        .distinctUntilChanged()
        .collect { key ->
            if (key == null) {
                // Null locations are skipped, which leaves the current job running.
                return@collect
            }
            Timber.tag(DASHBOARD_VIEWMODEL_TAG).d("Location changed - refreshing dashboard sky highlights")
            observerJob?.cancel()
            observerJob = viewModelScope.launch(exceptionHandler) {
                requestLocationTriggeredSkyHighlightsRefreshAction()
            }
        }
}
