/*
 * Copies the auto-remove-past-events preference into UI state on each emission, and runs
 * past-event cleanup whenever it emits true.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import kotlinx.coroutines.flow.update

internal suspend fun FavoriteEventsViewModel.observeAutoRemovePastEvents() {
	preferences.autoRemovePastFavoriteEvents.collect { enabled ->
		_uiState.update { it.copy(autoRemovePastEvents = enabled) }
		if (enabled) {
			cleanupPastEvents()
		}
	}
}
