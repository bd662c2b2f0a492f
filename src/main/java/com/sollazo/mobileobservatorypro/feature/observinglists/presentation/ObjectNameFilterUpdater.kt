/*
 * Stores the given text unchanged as objectNameFilter in the view model's UI state; no trimming or
 * validation happens here.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class ObjectNameFilterUpdater(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (String) -> Unit {
    override fun invoke(objectNameFilter: String) {
        viewModel.uiState.update { state ->
            state.copy(objectNameFilter = objectNameFilter)
        }
    }
}
