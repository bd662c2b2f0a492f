/*
 * Launches setAsHomeLocation for the given location in the view model's coroutine scope; invoke
 * returns without waiting for it.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.launch

/** Handles set-as-home-location event. */
private class SetHomeLocationHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        // Because viewModelScope is used, the work stops if the view model is cleared before it
        // completes.
        receiver.viewModelScope.launch { setAsHomeLocation(location, receiver) }
    }
}
