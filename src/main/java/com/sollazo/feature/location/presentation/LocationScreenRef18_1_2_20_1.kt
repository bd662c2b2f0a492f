/*
 * Passes a location to setAsHomeLocation inside a new coroutine in the view model's scope, so
 * invoke returns before that call finishes.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.launch

private class LocationScreenRef18_1_2_20_1(
    private val receiver: LocationViewModel,
) : Function1<UserLocation, Unit> {
    override fun invoke(location: UserLocation) {
        receiver.viewModelScope.launch {
            receiver.setAsHomeLocation(location)
        }
    }
}
