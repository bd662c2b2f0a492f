/*
 * Adapts TelescopeControlViewModel.startFocus to a function value taking a FocusDirection, passing
 * each direction straight through unchanged.
 */
package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.FocusDirection

internal class StartFocusReference(receiver: TelescopeControlViewModel) :
    (FocusDirection) -> Unit {
    private val receiver = receiver

    override fun invoke(direction: FocusDirection) {
        receiver.startFocus(direction)
    }
}
