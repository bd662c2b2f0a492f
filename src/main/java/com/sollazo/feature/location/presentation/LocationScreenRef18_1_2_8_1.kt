/*
 * Forwards each location it receives to the view model's recomputeSkyQualityFromMap, keeping no
 * state besides that view model.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

private class LocationScreenRef18_1_2_8_1(
    private val receiver: LocationViewModel,
) : Function1<UserLocation, Unit> {
    override fun invoke(location: UserLocation) {
        receiver.recomputeSkyQualityFromMap(location)
    }
}
