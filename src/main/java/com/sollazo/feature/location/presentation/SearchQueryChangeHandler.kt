package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Handles search query change events.
 */
private class SearchQueryChangeHandler(private val receiver: LocationViewModel) : (String) -> Unit {
    /**
     * An unchanged query keeps the current results and flags. Only a real change cancels
     * horizonJob and clears results, loading, unavailable reason and partial state.
     */
    override fun invoke(query: String) {
        Timber.tag("LocationViewModel").d("Location search query updated")
        val previousQuery = receiver.searchQuery.value
        val queryChanged = previousQuery != query
        if (queryChanged) receiver.horizonJob?.cancel()
        receiver.searchQuery.value = query
        receiver.mutableState.update {
            it.copy(
                searchQuery = query,
                searchResults = if (queryChanged) emptyList() else it.searchResults,
                isSearching = if (queryChanged) false else it.isSearching,
                searchUnavailableReason = if (queryChanged) null else it.searchUnavailableReason,
                isSearchPartial = if (queryChanged) false else it.isSearchPartial
            )
        }
    }
}
