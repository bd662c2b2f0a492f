/*
 * Adapts TelescopeControlViewModel.park to a no-argument function value, called on each invoke.
 */
package com.sollazo.feature.telescope.presentation.control

internal class ParkReference(receiver: TelescopeControlViewModel) : () -> Unit {
    private val receiver = receiver

    override fun invoke() {
        receiver.park()
    }
}
