package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

class AutoFetchSettingObserver(private val viewModel: LocationViewModel) {
    suspend fun observe() {
        // A failure in the flow is logged and not rethrown, which ends observation. The state
        // keeps the last value it received.
        try {
            viewModel.preferences.autoFetchLocationAtStartup().collect { enabled ->
                viewModel.mutableState.update {
                    it.copy(autoFetchLocationAtStartup = enabled)
                }
                Timber.tag("LocationViewModel").d("Auto-fetch location setting updated: $enabled")
            }
        } catch (e: Exception) {
            Timber.tag("LocationViewModel").e(e, "Failed to observe auto-fetch location setting")
        }
    }
}
