/*
 * Runs one city search and writes the loading flag, the results and the error into mutableState.
 * onSearchQueryDebounced starts it inside horizonJob. On cancellation the results are left as they
 * were and the cancellation is rethrown. Any other failure empties the city list and sets
 * SERVICE_UNAVAILABLE.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun LocationViewModel.performSearch(searchQuery: String) {
    val currentState = mutableState

    try {
        Timber.tag("LocationViewModel").d("Performing location search")

        // Show loading state
        currentState.update { it.copy(isLoading = true) }

        val result = searchCitiesByNameUseCase.search(
            query = searchQuery,
            localeTag = currentSearchLocaleTag(),
            fallbackCountryCode = currentCountryCode(),
        )

        // This check runs after the call returns, so results are not applied even if the use case
        // ignored the cancellation.
        if (!coroutineContext.isActive) {
            Timber.tag("LocationViewModel").d("Location search was cancelled")
            // If horizonJob is active, it is a newer search that owns the spinner, so isLoading
            // stays as it is. Otherwise the spinner is turned off.
            currentState.update { if (horizonJob?.isActive == true) it else it.copy(isLoading = false) }
            return
        }

        if (result.locations.isNotEmpty()) {
            Timber.tag("LocationViewModel").d("Location search completed with results")
        } else {
            Timber.tag("LocationViewModel").d("Location search completed with no results")
        }

        // Update UI with search results
        currentState.update { state -> state.applySearchResult(result) }
    } catch (e: CancellationException) {
        Timber.tag("LocationViewModel").d("Location search was cancelled")
        currentState.update { if (horizonJob?.isActive == true) it else it.copy(isLoading = false) }
        // The exception is rethrown so the cancellation propagates instead of being treated as a
        // search failure.
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Location search failed")
        // A failed search clears any earlier results, so old cities are never shown next to the
        // error.
        currentState.update {
            it.copy(
                isLoading = false,
                cities = emptyList(),
                searchError = LocationServiceUnavailableReason.SERVICE_UNAVAILABLE,
            )
        }
    }
}
