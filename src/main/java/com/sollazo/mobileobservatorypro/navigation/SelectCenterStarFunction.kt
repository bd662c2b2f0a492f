/*
 * Moves alignment from picking a star to centering it, carrying the target's name and coordinates.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.feature.telescope.presentation.alignment.AlignmentState
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel

import kotlinx.coroutines.flow.update

internal fun selectCenterStarFunction(viewModel: AlignmentViewModel, target: GotoTarget) {
    val pick = viewModel.uiState.value.state
    // Outside PickStar the call is ignored; the star number carries over, so picking star 2 gives
    // CenterStar with star number 2.
    if (pick is AlignmentState.PickStar) {
        viewModel.mutableUiState.update { s -> s.copy(state = AlignmentState.CenterStar(pick.starNumber, target.name, target.raHours, target.decDegrees)) }
    }
}
