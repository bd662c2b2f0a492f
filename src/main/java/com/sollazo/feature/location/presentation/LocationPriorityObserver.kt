package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.LocationPriority
import kotlinx.coroutines.flow.update
import timber.log.Timber

class LocationPriorityObserver(private val viewModel: LocationViewModel) {
    suspend fun observe() {
        // A failure is logged and ends observation. The last priority stays in state.
        try {
            viewModel.preferences.locationPriorityKey()
                .collect { priorityKey ->
                    // Unknown keys fall back to Wi-Fi first, then GPS
                    val priority = when (priorityKey) {
                        "wifi_only" -> LocationPriority.WIFI_ONLY
                        "gps_only" -> LocationPriority.GPS_ONLY
                        else -> LocationPriority.WIFI_THEN_GPS
                    }
                    // update applies the copy atomically, so this write cannot overwrite fields
                    // that other observers change concurrently.
                    viewModel.mutableState.update { it.copy(locationPriority = priority) }
                    Timber.tag("LocationViewModel").d("Location priority setting updated: $priority")
                }
        } catch (e: Exception) {
            Timber.tag("LocationViewModel").e(e, "Failed to observe location priority setting")
        }
    }
}
