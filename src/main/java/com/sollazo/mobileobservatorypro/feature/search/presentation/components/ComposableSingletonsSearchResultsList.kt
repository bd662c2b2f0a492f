package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.runtime.Composable
import kotlin.collections.emptyList

/**
 * Holds the Compose lambda bodies used by [SearchResultsList].
 */
internal object ComposableSingletonsSearchResultsList {
    /** Standalone body of the search-results-list preview function. */
    val searchResultsListPreviewContent: @Composable() () -> Unit = { SearchResultsList(results = emptyList(), isLoading = false, onClick = {}) }
}
