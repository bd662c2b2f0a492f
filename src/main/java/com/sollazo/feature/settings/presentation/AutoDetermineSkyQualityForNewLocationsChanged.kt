/*
 * Saves the choice of automatically finding sky quality for new locations, then copies it into the
 * settings UI state. The UI state only changes after the preference write succeeds.
 */
package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.setAutoDetermineSkyQualityForNewLocationsChanged(enabled: Boolean) {
    try {
        preferences.setAutoDetermineSkyQualityForNewLocations(enabled)
    } catch (e: Exception) {
        Timber.e(e, "Error updating automatic sky-quality default setting")
        // Returning here keeps the UI from showing a value that was never stored.
        return
    }
    try {
        mutableUiState.update { it.copy(autoDetermineSkyQualityForNewLocations = enabled) }
        Timber.i("Automatic sky-quality default ${if (enabled) "enabled" else "disabled"}")
    } catch (e: Exception) {
        Timber.e(e, "Error updating automatic sky-quality default setting")
    }
}
