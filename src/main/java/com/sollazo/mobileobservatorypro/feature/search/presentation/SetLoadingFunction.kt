/*
 * Marks the search UI state as loading and clears the preset name error together in one atomic
 * StateFlow update.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlinx.coroutines.flow.update

class SetLoadingFunction(
    private val viewModel: SearchViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.mutableUiState.update { it.copy(isLoading = true, presetNameError = null) }
    }
}
