/*
 * Keeps the UI state's recent-location list in step with the repository's stored list and merges
 * in the current selection. Each emitted list goes to applyRecentLocations. That function adds the
 * selected location in front when no recent entry matches it, then caps the result at ten entries.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

private fun ObservingPlanGeneratorViewModel.applyRecentLocations(recent: List<UserLocation>) {
    _uiState.update { state ->
        val selected = state.selectedLocation
        // Put the selected location in front unless it already appears among the recent ones.
        val mergedRecent = if (selected != null &&
            recent.none {
                // Two points match when both latitude and longitude differ by less than 0.0001.
                // For example, 45.12345 and 45.12350 differ by 0.00005 and count as the same
                // place.
                abs(it.latitude - selected.latitude) < 0.0001 &&
                    abs(it.longitude - selected.longitude) < 0.0001
            }
        ) {
            listOf(selected) + recent
        } else {
            recent
        }
        // The cap applies after prepending, so an added selection pushes the tenth recent entry
        // out.
        state.copy(recentLocations = mergedRecent.take(10))
    }
}

internal suspend fun ObservingPlanGeneratorViewModel.observeRecentLocations() {
    // Suspends until the flow completes, applying each emitted list in turn.
    locationRepository.observeLocationList()
        .collectLatest { recent -> applyRecentLocations(recent) }
}
