/*
 * Marks alignment as finished by setting the UI state's alignment state to Complete.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.feature.telescope.presentation.alignment.AlignmentState
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel

import kotlinx.coroutines.flow.update

internal fun completeAlignmentFunction(viewModel: AlignmentViewModel) {
    // The copy changes only the state field, so every other UI state field is kept.
    viewModel.mutableUiState.update { it.copy(state = AlignmentState.Complete) }
}
