/*
 * Turns a map tap's latitude and longitude into a coroutine in the view model's scope that calls
 * its selectLocationFromMapTap, so invoke returns without waiting for that call.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class LocationScreenRef18_5_4_1(
    private val receiver: LocationViewModel,
) : Function2<Double, Double, Unit> {
    override fun invoke(latitude: Double, longitude: Double) {
        selectLocationFromMapTap(lat = latitude, lng = longitude)
    }

    fun selectLocationFromMapTap(lat: Double, lng: Double) {
        receiver.viewModelScope.launch {
            receiver.selectLocationFromMapTap(lat = lat, lng = lng)
        }
    }
}
