/*
 * Passes a tab index unchanged to the view model's selectTab.
 */
package com.sollazo.feature.location.presentation

private class LocationScreenRef18_1_2_9_1(
    private val receiver: LocationViewModel,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        receiver.selectTab(index)
    }
}
