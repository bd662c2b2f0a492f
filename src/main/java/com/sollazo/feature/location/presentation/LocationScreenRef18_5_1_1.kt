/*
 * Handles a change to the map picker's search text by storing the raw text, clearing earlier
 * results unless the text is unchanged, and then either stopping or relaunching the search. Every
 * call cancels the current coordinateEntryJob, so only the newest query's coroutine keeps running.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private class LocationScreenRef18_5_1_1(
    private val receiver: LocationViewModel,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val query = text.trim()
        // Previous results are kept only while the query text is unchanged
        val isSameQuery = receiver.mutableState.value.mapPickerSearchQuery == text
        // The untrimmed text is stored, and the comparison above also uses untrimmed text, so
        // adding a trailing space counts as a change and drops the earlier results.
        receiver.mutableState.update { dialogState ->
            dialogState.copy(
                mapPickerSearchQuery = text,
                mapPickerSearchResults = if (isSameQuery) dialogState.mapPickerSearchResults else emptyList(),
                isMapPickerSearching = if (isSameQuery) dialogState.isMapPickerSearching else false,
                mapPickerSearchUnavailableReason = if (isSameQuery) dialogState.mapPickerSearchUnavailableReason else null,
                isMapPickerSearchPartial = if (isSameQuery) dialogState.isMapPickerSearchPartial else false,
            )
        }
        // With fewer than two characters after trimming, such as "a ", results and flags are
        // cleared even when the text was unchanged.
        if (query.length < 2) {
            receiver.coordinateEntryJob?.cancel()
            receiver.mutableState.update { dialogState ->
                dialogState.copy(
                    mapPickerSearchResults = emptyList(),
                    isMapPickerSearching = false,
                    mapPickerSearchUnavailableReason = null,
                    isMapPickerSearchPartial = false,
                )
            }
        } else {
            receiver.coordinateEntryJob?.cancel()
            receiver.coordinateEntryJob = receiver.viewModelScope.launch {
                // fromRecompute is true here, while the explicit search action passes false.
                receiver.startMapPickerSearch(query = query, fromRecompute = true)
            }
        }
    }
}
