/*
 * Starts a search for the current trimmed search query and stores the new coroutine in horizonJob,
 * cancelling the job held there before.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class LocationScreenRef18_1_2_2_1(
    private val receiver: LocationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val query = receiver.mutableState.value.searchQuery.trim()
        // A query shorter than two characters after trimming, such as " a ", starts nothing and
        // leaves any running job alone.
        if (query.length >= 2) {
            receiver.horizonJob?.cancel()
            receiver.horizonJob = receiver.viewModelScope.launch {
                receiver.performSearch(query)
            }
        }
    }
}
