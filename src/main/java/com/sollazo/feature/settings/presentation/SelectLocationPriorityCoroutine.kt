/*
 * Maps a LocationPriority to its stored string, saves it, then updates UI state and closes the
 * bottom sheet. On an exception it only logs, so the sheet stays open.
 */
package com.sollazo.feature.settings.presentation

import com.sollazo.core.domain.model.LocationPriority
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Updates the location priority preference and the UI state. */
internal suspend fun selectLocationPriorityCoroutine(
    viewModel: SettingsViewModel,
    priority: LocationPriority,
) {
    try {
        // The when is exhaustive, so a new enum constant fails compilation until it gets a string
        // here.
        val apiValue =
            when (priority) {
                LocationPriority.WIFI_THEN_GPS -> "wifi_then_gps"
                LocationPriority.WIFI_ONLY -> "wifi_only"
                LocationPriority.GPS_ONLY -> "gps_only"
            }
        viewModel.preferences.setLocationPriority(apiValue)
        viewModel.mutableUiState.update {
            it.copy(locationPriority = priority, showLocationPriorityBottomSheet = false)
        }
        Timber.i("Location priority changed to $priority")
    } catch (e: Exception) {
        Timber.e(e, "Error updating location priority setting")
    }
}
