/*
 * Wraps the view model as a UserLocation callback; each call delegates synchronously to
 * recomputeSkyQualityFromMap with the same location.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Handles recompute sky quality event.
 */
private class RecomputeSkyQualityHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.recomputeSkyQualityFromMap(location)
    }
}
