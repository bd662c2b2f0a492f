/*
 * Launches removeRecentLocation for the given location in the view model's scope, so invoke
 * returns before the removal finishes.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.launch

/** Handles remove recent location event. */
private class RemoveRecentLocationHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        // The coroutine is cancelled if the view model is cleared first.
        receiver.viewModelScope.launch { removeRecentLocation(location, receiver) }
    }
}
