/*
 * Sends a favorite event to the sky view at the selected jd, then clears pending state; failures
 * are logged, not thrown.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.navigateToSkyViewForSelectedTime(jd: Double, entity: FavoriteEventEntity) {
	try {
		Timber.tag("FavoriteEventsVM").d("Navigating to SkyView with selected JD: $jd for ${entity.title}")
		val state = _uiState.value
		// True only when time selection options exist and the jd fails to match them; with no
		// options it is false.
		val isOutsideRange = state.timeSelectionOptions != null &&
			!matchesSelectedTime(state.timeSelectionOptions, jd)
		navigateToSkyView(entity, jd, isOutsideRange)
		// Runs only if navigation did not throw, so a failure leaves pending state in place.
		resetPendingState()
	} catch (e: Exception) {
		Timber.tag("FavoriteEventsVM").e(e, "Error navigating to SkyView for selected time")
	}
}
