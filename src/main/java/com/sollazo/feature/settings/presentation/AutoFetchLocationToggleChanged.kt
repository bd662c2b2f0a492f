/*
 * Saves the auto-fetch-location-at-startup choice, then copies it into the settings UI state. The
 * UI state only changes after the preference write succeeds.
 */
package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.setAutoFetchLocationToggleChanged(enabled: Boolean) {
    try {
        preferences.setAutoFetchLocationAtStartup(enabled)
    } catch (e: Exception) {
        Timber.e(e, "Error updating auto-fetch location setting")
        // Returning here keeps the UI from showing a value that was never stored.
        return
    }
    try {
        mutableUiState.update { it.copy(autoFetchLocationAtStartup = enabled) }
        Timber.i("Auto-fetch location ${if (enabled) "enabled" else "disabled"}")
    } catch (e: Exception) {
        Timber.e(e, "Error updating auto-fetch location setting")
    }
}
