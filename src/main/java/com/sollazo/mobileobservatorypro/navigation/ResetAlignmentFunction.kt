/*
 * Restarts alignment from its first step and drops every synced star.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.telescope.presentation.alignment.AlignmentState
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel

import kotlinx.coroutines.flow.update

internal fun resetAlignmentFunction(viewModel: AlignmentViewModel) {
    // With alignment modes supported, the user picks a mode again; otherwise the flow goes
    // straight to picking star 1.
    val state: AlignmentState = if (viewModel.uiState.value.supportsAlignmentModes) AlignmentState.SelectMode else AlignmentState.PickStar(1)
    viewModel.mutableUiState.update { s -> s.copy(state = state, syncedStars = emptyList()) }
}
