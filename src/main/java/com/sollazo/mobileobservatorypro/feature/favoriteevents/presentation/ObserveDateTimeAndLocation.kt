/*
 * Copies the position manager's date-time label and location name into UI state as each LiveData
 * changes. Each collect suspends for as long as its flow emits.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.update

internal suspend fun FavoriteEventsViewModel.observeDateTime() {
	// The flow emits the current value first, if one is set.
	jdPositionManager.dateTimeLiveData.asFlow().collect { dateTime ->
		_uiState.update { it.copy(dateTimeLabel = dateTime) }
	}
}

internal suspend fun FavoriteEventsViewModel.observeLocation() {
	jdPositionManager.locationLiveData.asFlow().collect { location ->
		_uiState.update { it.copy(locationName = location) }
	}
}
