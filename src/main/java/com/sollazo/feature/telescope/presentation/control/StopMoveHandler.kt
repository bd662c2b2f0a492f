/*
 * A callback that passes a Direction to stopMove on the view model synchronously, without
 * launching a coroutine.
 */
package com.sollazo.feature.telescope.presentation.control

import com.sollazo.core.telescope.model.Direction

private class StopMoveHandler(
    private val viewModel: TelescopeControlViewModel,
) : (Direction) -> Unit {
    override fun invoke(direction: Direction) {
        viewModel.stopMove(direction)
    }
}
