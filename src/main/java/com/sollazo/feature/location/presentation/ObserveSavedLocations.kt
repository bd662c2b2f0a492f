/*
 * Mirrors stored saved locations into state, flagging the one whose id matches the current
 * location and moving it first while the rest keep their order.
 */
package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun LocationViewModel.observeSavedLocations() {
    // The current id is read once per emitted list, so changing only the current location does not
    // re-mark or re-sort.
    getSavedLocationsUseCase.repository.observeAll().collectLatest { locations ->
        val currentId = mutableState.value.currentLocation?.id
        // Mark the current location and list it first
        val sorted = locations.map { it.copy(isCurrent = it.id == currentId) }
            .sortedByDescending { it.isCurrent }
        mutableState.update { it.copy(savedLocations = sorted) }
        Timber.tag("LocationViewModel").d("Updated saved locations: ${locations.size} locations")
    }
}
