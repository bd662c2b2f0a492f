/*
 * No-argument callback that sets userAreaPresetTwo to null in the shared UI state.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlinx.coroutines.flow.update

internal class ClearUserAreaPresetTwo(private val viewModel: SearchViewModelImpl) : () -> Unit {
    override fun invoke() {
        // update reapplies the copy if another writer changes the state concurrently.
        viewModel.mutableUiState.update { state ->
            state.copy(userAreaPresetTwo = null)
        }
    }
}
