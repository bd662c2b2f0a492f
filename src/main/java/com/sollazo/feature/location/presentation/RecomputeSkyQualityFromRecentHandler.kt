/*
 * Implements the UserLocation function type so that every invocation passes its location directly
 * to the view model's recomputeSkyQualityFromMap method.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/** Handles recompute sky quality event. */
private class RecomputeSkyQualityFromRecentHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.recomputeSkyQualityFromMap(location)
    }
}
