/*
 * Searches locations for the typed query after a short pause and writes up to 12 results into UI
 * state. The running flag is cleared on both success and failure.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.trim

internal suspend fun ObservingPlanGeneratorViewModel.searchLocations(query: String) {
    // Debounce typing before searching.
    delay(250)
    try {
        val locations = searchCitiesUseCase.search(query.trim(), limit = 12).locations
        _uiState.update { it.copy(locationSearchResults = locations, isLocationSearchRunning = false) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("ObservingPlanGeneratorVM").e(e, "Failed searching locations")
        _uiState.update { it.copy(locationSearchResults = emptyList(), isLocationSearchRunning = false) }
    }
}
