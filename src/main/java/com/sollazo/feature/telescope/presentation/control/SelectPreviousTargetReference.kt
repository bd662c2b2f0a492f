/*
 * Adapts TelescopeControlViewModel.selectPreviousTarget to a no-argument function value, called on
 * each invoke.
 */
package com.sollazo.feature.telescope.presentation.control

internal class SelectPreviousTargetReference(receiver: TelescopeControlViewModel) : () -> Unit {
    private val receiver = receiver

    override fun invoke() {
        receiver.selectPreviousTarget()
    }
}
