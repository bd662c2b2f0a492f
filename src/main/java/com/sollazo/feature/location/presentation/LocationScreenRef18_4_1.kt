/*
 * Calls the view model's reopenCoordinateEntryFromMap each time it is invoked, taking no
 * arguments.
 */
package com.sollazo.feature.location.presentation

private class LocationScreenRef18_4_1(
    private val receiver: LocationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.reopenCoordinateEntryFromMap()
    }
}
