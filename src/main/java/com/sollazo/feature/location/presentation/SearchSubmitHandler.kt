package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles search submit event — triggers a text search for the trimmed query.
 */
private class SearchSubmitHandler(private val receiver: LocationViewModel) : () -> Unit {
    override fun invoke() {
        val query = receiver.mutableState.value.searchQuery.trim()
        // Trimmed queries under two characters start nothing; for example, " a " becomes "a" and
        // is ignored.
        if (query.length >= 2) {
            // The previous job is cancelled first, so only the newest search runs.
            receiver.horizonJob?.cancel()
            receiver.horizonJob = receiver.viewModelScope.launch {
                performSearch(receiver, query)
            }
        }
    }
}
