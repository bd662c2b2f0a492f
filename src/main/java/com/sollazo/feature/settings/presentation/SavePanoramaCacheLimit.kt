/*
 * Saves the panorama cache limit, then updates UI state and closes the sheet. On failure it only
 * logs.
 */
package com.sollazo.feature.settings.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.savePanoramaCacheLimit(limit: Int) {
    try {
        preferences.setPanoramaCacheLimit(limit)
        // Runs only after the save returns, so a failed save leaves the shown limit and the sheet
        // unchanged.
        mutableUiState.update {
            it.copy(
                panoramaCacheLimit = limit,
                showPanoramaCacheLimitBottomSheet = false
            )
        }
        Timber.i("Panorama cache limit changed to $limit")
    } catch (e: Exception) {
        Timber.e(e, "Error updating panorama cache limit setting")
    }
}
