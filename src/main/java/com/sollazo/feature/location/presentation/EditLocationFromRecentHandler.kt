/*
 * Implements the UserLocation function type so every invocation passes its location directly to
 * the view model's openCoordinateEntryForEdit method.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/** Handles location edit event. */
private class EditLocationFromRecentHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.openCoordinateEntryForEdit(location)
    }
}
