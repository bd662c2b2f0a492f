/*
 * Stores a location search query in uiState and restarts the search job, so only the latest
 * query's search runs.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SetLocationSearchQueryRef(
    private val receiver: ObservingPlanGeneratorViewModel
) : Function1<String, Unit>  {
   override fun invoke(query: String) {

        receiver.uiState.update { it.copy(
            locationSearchQuery = query,
            locationSearchLoading = query.isNotBlank(),
            locationSearchResults = if (query.isBlank()) emptyList() else it.locationSearchResults,
        ) }
        // The previous search is cancelled first; a blank query then stops here without launching
        // another.
        receiver.loadJob?.cancel()
        if (query.isBlank()) return
        receiver.loadJob = receiver.viewModelScope.launch {
            runLocationSearch(receiver, query)
        }
    }

}
