/*
 * Adapts TelescopeControlViewModel.syncToCoordinates to a two-Double function value, passing right
 * ascension hours and declination degrees unchanged.
 */
package com.sollazo.feature.telescope.presentation.control

internal class SyncToCoordinatesReference(receiver: TelescopeControlViewModel) : (Double, Double) -> Unit {
    private val receiver = receiver

    override fun invoke(raHours: Double, decDegrees: Double) {
        receiver.syncToCoordinates(raHours, decDegrees)
    }
}
