/*
 * Runs one city search for the map picker within the given scope, optionally after a 300 ms
 * debounce, and shows it in _uiState. It sets the searching flag and clears any
 * service-unavailable state. It then queries searchCitiesByNameUseCase for up to 10 results using
 * the current locale and country, and passes the result to applySearchResultToState. Cancellation
 * is logged and rethrown; any other failure empties the results and records SERVICE_UNAVAILABLE
 * without showing the dialog.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun LocationViewModel.startMapPickerSearch(
    debounce: Boolean,
    query: String,
    scope: CoroutineScope
) {
    try {
        if (debounce) {
            // The delay suspends here, so cancelling this coroutine during the pause ends the
            // search before any state changes.
            delay(300)
        }
        // Skips the search when the scope is no longer active, so a query that has been replaced
        // never sets the searching flag.
        if (!scope.isActive) return
        _uiState.update {
            it.copy(
                isSearchingCity = true,
                locationServiceUnavailableReason = null,
                showLocationServiceUnavailableDialog = false
            )
        }

        Timber.tag("LocationViewModel").d("Searching map picker locations")

        val result =
            searchCitiesByNameUseCase.search(
                query = query,
                limit = 10,
                localeTag = currentSearchLocaleTag(),
                countryCode = currentCountryCode()
            )

        _uiState.update {
            it.applySearchResultToState(result)
        }
        Timber.tag("LocationViewModel").d("Map picker search completed")
    } catch (e: CancellationException) {
        Timber.tag("LocationViewModel").d("Map picker search cancelled")
        throw e
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Map picker search failed")
        _uiState.update {
            it.copy(
                isSearchingCity = false,
                citySearchResults = emptyList(),
                showLocationServiceUnavailableDialog = false,
                locationServiceUnavailableReason = LocationServiceUnavailableReason.SERVICE_UNAVAILABLE
            )
        }
    }
}
