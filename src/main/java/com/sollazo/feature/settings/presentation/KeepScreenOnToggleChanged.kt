/*
 * Writes the keep-screen-on choice under the preferenceKeepScreenOn key in the default shared
 * preferences, then updates the UI state; one try covers both steps.
 */
package com.sollazo.feature.settings.presentation

import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.setKeepScreenOnToggleChanged(enabled: Boolean) {
    try {
        val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        // apply() updates memory at once and writes to disk in the background, so disk errors
        // never reach this catch.
        preferences.edit()
            .putBoolean("preferenceKeepScreenOn", enabled)
            .apply()
        mutableUiState.update { it.copy(keepScreenOn = enabled) }
        Timber.i("Keep screen on ${if (enabled) "enabled" else "disabled"}")
    } catch (e: Exception) {
        Timber.e(e, "Error updating keep screen on setting")
    }
}
