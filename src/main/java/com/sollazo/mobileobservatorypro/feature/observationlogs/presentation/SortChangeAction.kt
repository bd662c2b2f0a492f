/*
 * Callable that stores a chosen sort in the view model's UI state, then re-applies filtering and
 * sorting.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import kotlinx.coroutines.flow.update

private class SortChangeAction(
    private val viewModel: ObservationLogsViewModel,
) : (LogSort) -> Unit {
    override fun invoke(sort: LogSort) {
        viewModel.mutableUiState.update { it.copy(sort = sort) }
        viewModel.applyFiltersAndSort()
    }
}
