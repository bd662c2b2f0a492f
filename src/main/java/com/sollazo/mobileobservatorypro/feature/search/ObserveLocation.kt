/*
 * Mirrors the date-position manager's location text into the UI state, suspending while the
 * LiveData flow is collected.
 */
package com.sollazo.mobileobservatorypro.feature.search

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModelImpl.observeLocation() {
    jdPositionManager.locationText.asFlow().collectLatest { location ->
        mutableUiState.update { it.copy(location = location) }
    }
}
