/*
 * Callback that clears presetNameError and userAreaPresetOne in one state update; unlike
 * ResetPresetNameError, it leaves presetNameChecked unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlinx.coroutines.flow.update

internal class ResetPresetNameErrorAndPresetOne(private val viewModel: SearchViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.update { state ->
            state.copy(presetNameError = null, userAreaPresetOne = null)
        }
    }
}
