/*
 * Mirrors the date-position manager's date-time text into the UI state, suspending while the
 * LiveData flow is collected.
 */
package com.sollazo.mobileobservatorypro.feature.search

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModelImpl.observeDateTime() {
    jdPositionManager.dateTimeText.asFlow().collectLatest { dateTime ->
        mutableUiState.update { it.copy(dateTime = dateTime) }
    }
}
