/*
 * Saves the chosen start screen, then updates UI state and closes the sheet. On failure it only
 * logs.
 */
package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.saveDefaultStartScreen(startScreen: String) {
    try {
        preferences.setDefaultStartScreen(startScreen)
        // Runs only after the save returns, so a failed save leaves the state and the sheet
        // unchanged.
        mutableUiState.update {
            it.copy(
                defaultStartScreen = startScreen,
                showStartScreenBottomSheet = false
            )
        }
        Timber.i("Default start screen changed to $startScreen")
    } catch (e: Exception) {
        Timber.e(e, "Error updating default start screen setting")
    }
}
