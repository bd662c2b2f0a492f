/*
 * For each debounced query, either starts a new search or clears the results. Any earlier search
 * held in horizonJob is cancelled first in both cases.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun LocationViewModel.onSearchQueryDebounced(query: String) {
    Timber.tag("LocationViewModel").d("Location search query debounced")
    val trimmedQuery = query.trim()
    when {
        // Example: " ab " trims to "ab" (length 2) and is searched, while "a" falls to the
        // clearing branch.
        trimmedQuery.length >= 2 -> {
            horizonJob?.cancel()
            horizonJob = viewModelScope.launch {
                performSearch(trimmedQuery)
            }
        }
        else -> {
            // Cancelling first keeps a slower earlier search from refilling cities after they are
            // cleared.
            horizonJob?.cancel()
            Timber.tag("LocationViewModel").d("Short query - clearing search results")
            mutableState.update { it.copy(cities = emptyList()) }
        }
    }
}
