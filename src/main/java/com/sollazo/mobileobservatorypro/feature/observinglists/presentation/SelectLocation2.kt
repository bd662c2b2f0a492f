/*
 * Handles a picked location as a one-argument callback. It writes the location into uiState,
 * clears the query, results and error, and keeps the old Bortle class when none resolves. Only
 * after that write does it recompute the session time range and start the async follow-up.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private class SelectLocation2(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function1<UserLocation, Unit> {
    override fun invoke(p1: UserLocation) {
        selectLocation(p1)
    }

    private fun selectLocation(location: UserLocation) {
        receiver.uiState.update { it: ObservingPlanGeneratorUiState ->
            it.copy(
                selectedLocation = location,
                isSearchingLocations = true,
                locationQuery = "",
                searchResults = emptyList(),
                // Falls back to the current Bortle class when the location has none.
                bortleClass = ObservingPlanGeneratorViewModel.Companion.resolveBortleClass(location)
                    ?: it.bortleClass,
                errorMessage = null,
            )
        }
        receiver.recomputeSessionTimeRange()
        // launch returns at once, so onLocationSelected may finish after invoke returns, and it is
        // cancelled when viewModelScope ends.
        receiver.viewModelScope.launch { receiver.onLocationSelected(location) }
    }
}
