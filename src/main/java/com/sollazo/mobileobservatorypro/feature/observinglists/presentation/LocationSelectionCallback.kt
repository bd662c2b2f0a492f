/*
 * Wraps a location-selection lambda in a named function class that passes each selected location
 * unchanged to the wrapped callback.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation

private class LocationSelectionCallback(
    private val onSelect: (UserLocation) -> Unit,
) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        onSelect(location)
    }
}
