/*
 * Keeps the recent-location list in state in step with stored recent locations and the current
 * location, hiding entries that sit at the current coordinates.
 */
package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.math.absoluteValue

private suspend fun LocationViewModel.observeRecentLocations() {
    val currentLocationFlow = mutableState.map { it.currentLocation }

    // combine recomputes whenever either source emits, pairing it with the latest value of the
    // other.
    combine(
        getRecentLocationsUseCase.repository.observe(),
        currentLocationFlow
    ) { locations, currentLocation ->
        // Hide recent entries that sit at the current location's coordinates
        val filteredLocations = if (currentLocation != null) {
            locations.filterNot { loc ->
                val latDiff = (loc.latitude - currentLocation.latitude).absoluteValue
                val lonDiff = (loc.longitude - currentLocation.longitude).absoluteValue
                // Both axes must differ by under 0.001, so an entry 0.0005 off in latitude but
                // 0.002 off in longitude stays listed.
                latDiff < 0.001 && lonDiff < 0.001
            }
        } else {
            locations
        }
        // The unfiltered size and current id travel along only for the log line below.
        Triple(filteredLocations, locations.size, currentLocation?.id)
    }
        .collectLatest { (filteredLocations, originalSize, currentId) ->
            mutableState.update { it.copy(recentLocations = filteredLocations) }
            Timber.tag("LocationViewModel").d("Updated recent locations: ${filteredLocations.size} locations (${originalSize} before filtering, currentId=$currentId)")
        }
}
