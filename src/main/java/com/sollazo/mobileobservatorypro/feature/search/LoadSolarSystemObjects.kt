/*
 * Fetches the solar system objects from the search repository through setSearchFilterEnabled with
 * pendingToggle and stores the list in the UI state. A failure is only logged.
 */
package com.sollazo.mobileobservatorypro.feature.search

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SearchViewModelImpl.loadSolarSystemObjects() {
    try {
        val solarSystemObjects = searchRepository.setSearchFilterEnabled(pendingToggle)
        mutableUiState.update { it.copy(solarSystemObjects = solarSystemObjects) }
        Timber.tag("SearchViewModelImpl").d("Loaded ${solarSystemObjects.size} solar system objects")
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error loading solar system objects")
    }
}
