/*
 * Passes a from and to index pair unchanged to the view model's moveFavorite.
 */
package com.sollazo.feature.location.presentation

private class LocationScreenRef18_1_2_21_1(
    private val receiver: LocationViewModel,
) : Function2<Int, Int, Unit> {
    override fun invoke(from: Int, to: Int) {
        receiver.moveFavorite(from, to)
    }
}
