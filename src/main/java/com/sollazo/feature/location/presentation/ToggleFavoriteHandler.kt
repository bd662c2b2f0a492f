/*
 * Wraps the view model as a UserLocation callback; each call delegates synchronously to
 * toggleFavorite with the same location.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Handles favorite toggle event.
 */
private class ToggleFavoriteHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.toggleFavorite(location)
    }
}
