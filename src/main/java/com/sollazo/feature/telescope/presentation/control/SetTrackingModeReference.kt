/*
 * Adapts TelescopeControlViewModel.setTrackingMode to a function value taking a TrackingMode,
 * passing each mode straight through unchanged.
 */
package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.TrackingMode

internal class SetTrackingModeReference(receiver: TelescopeControlViewModel) : (TrackingMode) -> Unit {
    private val receiver = receiver

    override fun invoke(mode: TrackingMode) {
        receiver.setTrackingMode(mode)
    }
}
