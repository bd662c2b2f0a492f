package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.LocationPriority
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun LocationViewModel.selectLocationPriority(priority: LocationPriority) {
    try {
        // This is an exhaustive when, so a new LocationPriority entry will not compile until it is
        // mapped here.
        val priorityString = when (priority) {
            LocationPriority.WIFI_THEN_GPS -> "wifi_then_gps"
            LocationPriority.WIFI_ONLY -> "wifi_only"
            LocationPriority.GPS_ONLY -> "gps_only"
        }
        preferences.setLocationPriority(priorityString)
        // The state and dialog change only after the preference write succeeds.
        _state.update { it.copy(locationPriority = priority, showLocationPriorityDialog = false) }
        Timber.tag("LocationViewModel").d("Location priority changed to $priority")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to update location priority setting")
    }
}
