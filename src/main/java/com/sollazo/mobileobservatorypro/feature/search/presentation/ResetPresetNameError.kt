/*
 * Callback that clears presetNameError and sets presetNameChecked to false in one state update, so
 * observers never see only one change.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlinx.coroutines.flow.update

internal class ResetPresetNameError(private val viewModel: SearchViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.update { state ->
            state.copy(presetNameError = null, presetNameChecked = false)
        }
    }
}
