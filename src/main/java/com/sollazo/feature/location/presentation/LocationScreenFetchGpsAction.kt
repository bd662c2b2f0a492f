/*
 * Invoking it delegates to fetchGpsLocation, which calls fetchGpsLocationForMapPicker on the view
 * model.
 */
package com.sollazo.feature.location.presentation

class LocationScreenFetchGpsAction(private val receiver: LocationViewModel) : Function0<Unit> {
    override fun invoke() {
        fetchGpsLocation()
    }

    fun fetchGpsLocation() {
        receiver.fetchGpsLocationForMapPicker()
    }
}
