package com.sollazo.feature.location.presentation

/** Handles move favorite in list event. */
private class MoveFavoriteHandler(private val receiver: LocationViewModel) : (Int, Int) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int) {
        // Both indices pass through unchecked, and equal indices are not filtered out.
        receiver.moveFavorite(fromIndex, toIndex)
    }
}
