/*
 * Opens the 3D solar system view for a favorite event at the selected jd, then clears pending
 * state; any exception is logged instead of propagating.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.navigateToSolarSystem3DForSelectedTime(jd: Double, entity: FavoriteEventEntity) {
	try {
		Timber.tag("FavoriteEventsVM").d("Navigating to Solar System 3D with selected JD: $jd for ${entity.title}")
		navigateToSolarSystem3DInternal(entity, jd)
		// Skipped when navigation throws, so pending state survives a failure.
		resetPendingState()
	} catch (e: Exception) {
		Timber.tag("FavoriteEventsVM").e(e, "Error navigating to Solar System 3D for selected time")
	}
}
