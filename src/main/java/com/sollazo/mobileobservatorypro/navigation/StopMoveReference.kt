package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.core.telescope.model.Direction
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel

/**
 * Adapts TelescopeControlViewModel.stopMove into a (Direction) -> Unit function object, so a
 * callback can stop motion in the one direction it is given.
 */
private class StopMoveReference(
    private val receiver: TelescopeControlViewModel,
) : (Direction) -> Unit {
    override fun invoke(p1: Direction) {
        receiver.stopMove(p1)
    }
}
