/*
 * Keeps the UI state's item list in step with the repository for listId and merges each emission
 * with the items already shown. Inside one state update, current items are indexed by composite
 * key, and each incoming item either takes over the existing item's computed display fields or is
 * used as it is. The merged list is then read back from the state and, depending on the sort
 * option, passed to the astronomical calculation.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Observes the items of the list and puts them into the UI state.
 *
 * Each new item that matches an item already in the state (by composite key)
 * keeps the calculated fields of that existing item. When the current sort
 * option needs astronomical data, that data is calculated for the new items.
 */
internal suspend fun ObservingListDetailViewModel.observeItems() {
    // collect suspends the caller while the repository flow keeps emitting, and it handles the
    // emissions one after another.
    observingListsRepository.getItemsForListFlow(listId)
        .collect { items ->
            Timber.tag("ObservingListDetailVM")
                .d("Received ${items.size} items for list $listId")
            // update may run this lambda more than once if the state changes at the same time, so
            // the lambda only builds a new state. If current items share a composite key,
            // associateBy keeps the last one.
            _uiState.update { state ->
                val existingItemsMap = state.items.associateBy { it.compositeKey }
                val preservedItems = items.map { newItem ->
                    val existing = existingItemsMap[newItem.compositeKey]
                    // Example: an item with key K is shown with altitude 42.0 and then arrives
                    // edited. The copy takes the repository's fields but keeps altitude 42.0.
                    if (existing != null) {
                        newItem.copy(
                            visibilityBar = existing.visibilityBar,
                            dynamicIconName = existing.dynamicIconName,
                            yearly = existing.yearly,
                            altitude = existing.altitude,
                            azimuth = existing.azimuth,
                            current = existing.current,
                            peakTime = existing.peakTime,
                            windowText = existing.windowText,
                            windowStateText = existing.windowStateText,
                            targetCarouselIndex = existing.targetCarouselIndex,
                            riseTime = existing.riseTime,
                            setTime = existing.setTime,
                            transitTime = existing.transitTime,
                            transitAltitude = existing.transitAltitude,
                            magnitude = existing.magnitude,
                            distance = existing.distance,
                            phase = existing.phase,
                            illumination = existing.illumination,
                            elongation = existing.elongation,
                            constellation = existing.constellation,
                            rightAscension = existing.rightAscension,
                            declination = existing.declination,
                            riseText = existing.riseText,
                            setText = existing.setText,
                            transitText = existing.transitText,
                            altitudeText = existing.altitudeText,
                            azimuthText = existing.azimuthText,
                            magnitudeText = existing.magnitudeText,
                        )
                    } else {
                        newItem
                    }
                }
                // isLoading turns false on the first emission, even when the list is empty.
                state.copy(items = preservedItems, isLoading = false)
            }
            // This reads the state after the update, so it passes the whole merged list and not
            // only the new items.
            if (ObservingListDetailViewModel.needsAstronomicalData(_uiState.value.sortOption)) calculateAstronomicalData(_uiState.value.items)
        }
}
