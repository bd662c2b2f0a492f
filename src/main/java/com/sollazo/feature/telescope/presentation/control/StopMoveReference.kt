/*
 * Adapts TelescopeControlViewModel.stopMove to a function value taking a Direction, passing each
 * direction straight through.
 */
package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.Direction

internal class StopMoveReference(receiver: TelescopeControlViewModel) : (Direction) -> Unit {
    private val receiver = receiver

    override fun invoke(direction: Direction) {
        receiver.stopMove(direction)
    }
}
