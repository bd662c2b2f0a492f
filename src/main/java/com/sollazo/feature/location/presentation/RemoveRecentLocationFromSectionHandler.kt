/*
 * Turns a UserLocation callback into a coroutine launch that calls removeRecentLocation with the
 * location and the view model.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.launch

/** Handles remove recent location event. */
private class RemoveRecentLocationFromSectionHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        // Launching in viewModelScope lets invoke return at once and ties the removal to the view
        // model, cancelling it when cleared.
        receiver.viewModelScope.launch {
            removeRecentLocation(location, receiver)
        }
    }
}
