/*
 * Stores the 24-hour time format choice in two places: first through the preferences object, then
 * under the preference24Hour key in the default shared preferences. Only after that does it update
 * the UI state.
 */
package com.sollazo.feature.settings.presentation

import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.setTimeFormatToggleChanged(enabled: Boolean) {
    try {
        preferences.setUse24HourFormat(enabled)
    } catch (e: Exception) {
        Timber.e(e, "Error updating time format setting")
        // If the first write fails, the shared preference and the UI state both stay unchanged.
        return
    }
    try {
        // A failure here still leaves the first store updated while the UI state keeps its old
        // value.
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext)
        sharedPrefs.edit()
            .putBoolean("preference24Hour", enabled)
            .apply()
        mutableUiState.update { it.copy(use24HourFormat = enabled) }
        Timber.i("Time format changed to ${if (enabled) "24-hour" else "12-hour"}")
    } catch (e: Exception) {
        Timber.e(e, "Error updating time format setting")
    }
}
