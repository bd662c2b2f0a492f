/*
 * Wraps the view model as a UserLocation callback; each call delegates synchronously to
 * openCoordinateEntryForEdit with the same location object.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Handles location edit event.
 */
private class EditLocationHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.openCoordinateEntryForEdit(location)
    }
}
