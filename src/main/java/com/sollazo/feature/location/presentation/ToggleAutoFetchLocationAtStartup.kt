package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun LocationViewModel.toggleAutoFetchLocationAtStartup(enabled: Boolean) {
    // Preferences are written before the UI state, so a failed save leaves the shown toggle
    // unchanged and is only logged.
    try {
        // 1. Save to Preferences
        preferences.setAutoFetchLocationAtStartup(enabled)

        // 2. Update UI State
        mutableState.update { it.copy(autoFetchLocationAtStartup = enabled) }

        Timber.tag("LocationViewModel").d("Auto-fetch location setting: $enabled")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to update auto-fetch location setting")
    }
}
