/*
 * Forwards each tab index to the view model's selectTab, with no range check made here.
 */
package com.sollazo.feature.location.presentation

/** Handles tab selection event. */
private class SelectTabHandler(private val receiver: LocationViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.selectTab(index)
    }
}
