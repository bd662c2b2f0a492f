/*
 * Runs for the life of viewModelScope and passes settled search text on to onSearchQueryDebounced.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal fun LocationViewModel.observeSearchQuery() {
    viewModelScope.launch {
        // A query passes only after searchQuery stays unchanged for 300 ms, so fast typing yields
        // a single call.
        @OptIn(FlowPreview::class)
        searchQuery
            .debounce(300)
            .collectLatest { query ->
                onSearchQueryDebounced(query)
            }
    }
}
