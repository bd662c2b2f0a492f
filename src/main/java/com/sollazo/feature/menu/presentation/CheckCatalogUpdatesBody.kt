/*
 * Asks the catalog update repository for pending updates, optionally forcing a refresh, and stores
 * the count in the UI state. If the check throws, the previous count is kept and the error is
 * logged.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Checks for catalog updates and stores the number of available updates.
 */
internal suspend fun ObservatoryDashboardViewModel.checkCatalogUpdatesBody(forceRefresh: Boolean) {
    try {
        Timber.tag(TAG).d("Checking for catalog updates (forceRefresh=$forceRefresh)")
        val updateInfo = catalogUpdateRepository.checkForUpdates(forceRefresh)

        _uiState.update {
            it.copy(catalogUpdateCount = updateInfo.updateCount)
        }

        Timber.tag(TAG).d("Catalog update check complete: ${updateInfo.updateCount} updates available")
    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Failed to check catalog updates")
    }
}
