/*
 * Acts as a UserLocation callback whose invoke hands the received location straight to the view
 * model's computeHorizonForLocation method.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/** Handles compute horizon event. */
private class ComputeHorizonFromSectionHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.computeHorizonForLocation(location)
    }
}
