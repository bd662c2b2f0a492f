/*
 * Runs an explicit map picker search for the trimmed query, cancelling any running
 * coordinateEntryJob first; a query under two characters after trimming is ignored.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class LocationScreenRef18_5_3_1(
    private val receiver: LocationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val query = receiver.mutableState.value.mapPickerSearchQuery.trim()
        if (query.length >= 2) {
            receiver.coordinateEntryJob?.cancel()
            receiver.coordinateEntryJob = receiver.viewModelScope.launch {
                // fromRecompute is false here, unlike the search started while typing, which
                // passes true.
                receiver.startMapPickerSearch(query = query, fromRecompute = false)
            }
        }
    }
}
