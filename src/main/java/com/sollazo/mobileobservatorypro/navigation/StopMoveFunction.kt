/*
 * Stops telescope motion in one direction by delegating to the control view model.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.core.telescope.model.Direction
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel

internal fun stopMoveFunction(viewModel: TelescopeControlViewModel, direction: Direction) {
    viewModel.stopMove(direction)
}
