/*
 * Calls the view model's resetSearchState each time it is invoked.
 */
package com.sollazo.feature.location.presentation

private class LocationScreenRef18_2_1(
    private val receiver: LocationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.resetSearchState()
    }
}
