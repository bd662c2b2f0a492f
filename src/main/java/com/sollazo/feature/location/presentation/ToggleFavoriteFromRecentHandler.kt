/*
 * Implements the UserLocation function type so that every invocation passes its location directly
 * to the view model's toggleFavorite method.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/** Handles favorite toggle event. */
private class ToggleFavoriteFromRecentHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.toggleFavorite(location)
    }
}
