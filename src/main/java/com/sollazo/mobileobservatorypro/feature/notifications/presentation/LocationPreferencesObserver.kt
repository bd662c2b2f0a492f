/*
 * Keeps the auto-fetch setting and the current location name in the view model's UI state,
 * updating both whenever either flow changes.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Observes the auto-fetch location setting and the current location name.
 */
internal class LocationPreferencesObserver(
    private val viewModel: NotificationsViewModel,
) {
    suspend fun observe() {
        // combine waits until both flows have emitted, then pairs each new value with the other's
        // latest.
        combine(
            viewModel.locationRepository.observeAutoFetchLocationAtStartup(),
            viewModel.locationRepository.observeCurrentLocation(),
        ) { enabled, location -> enabled to location?.name }
            .collectLatest { (autoFetchEnabled, locationName) ->
                viewModel._uiState.update {
                    // A null location sets a null name; all other state fields are kept.
                    it.copy(
                        isAutoFetchLocationEnabled = autoFetchEnabled,
                        currentLocationName = locationName,
                    )
                }
            }
    }
}
