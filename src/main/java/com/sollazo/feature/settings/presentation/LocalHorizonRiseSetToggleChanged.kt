/*
 * Saves the choice to use the local horizon for rise and set times, then copies it into the
 * settings UI state. The UI state only changes after the preference write succeeds.
 */
package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.setLocalHorizonRiseSetToggleChanged(enabled: Boolean) {
    try {
        preferences.setUseLocalHorizonRiseSet(enabled)
    } catch (e: Exception) {
        Timber.e(e, "Error updating local horizon rise/set setting")
        // Returning here keeps the UI from showing a value that was never stored.
        return
    }
    try {
        mutableUiState.update { it.copy(useLocalHorizonRiseSet = enabled) }
        Timber.i("Local horizon rise/set ${if (enabled) "enabled" else "disabled"}")
    } catch (e: Exception) {
        Timber.e(e, "Error updating local horizon rise/set setting")
    }
}
