/*
 * Stores the chosen filter in the shared UI state, then re-applies filtering and sorting.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import kotlinx.coroutines.flow.update

private fun ObservationLogsViewModel.onFilterChange(filter: LogFilter) {
    mutableUiState.update { it.copy(filter = filter) }
    applyFiltersAndSort()
}
