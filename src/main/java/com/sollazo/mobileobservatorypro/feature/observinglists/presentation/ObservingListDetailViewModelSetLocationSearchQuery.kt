/*
 * Waits 300 ms, searches cities for the query and publishes the results, clearing the searching
 * flag on success and on failure.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal suspend fun ObservingListDetailViewModel.setLocationSearchQuery(query: String) {
    try {
        // Debounce typing before searching
        delay(300L)
        val searchResult = citySearchUseCase.search(query)
        _uiState.update {
            it.copy(
                locationSearchResults = searchResult.locations,
                isSearchingLocations = false
            )
        }
    } catch (e: CancellationException) {
        // Cancelling during the delay throws this exception, and it must not be treated as a
        // failed search.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObservingListDetailVM").w(e, "Location search failed")
        // The earlier results stay in place; only the flag is reset.
        _uiState.update { it.copy(isSearchingLocations = false) }
    }
}
