/*
 * Wraps the view model as a UserLocation callback; each call delegates synchronously to
 * computeHorizonForLocation with the same location object.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Handles compute horizon from location event.
 */
private class ComputeHorizonHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.computeHorizonForLocation(location)
    }
}
