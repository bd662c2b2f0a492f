/*
 * Holds the web pages screen state. By default the lists are empty, labels are shown and loading
 * is true.
 */
package com.sollazo.feature.webpages.presentation

import com.sollazo.feature.webpages.domain.model.WebPage

data class WebPagesUiState(val webPages: List<WebPage> = emptyList(), val filteredWebPages: List<WebPage> = emptyList(), val showLabels: Boolean = true, val searchQuery: String = "", val isLoading: Boolean = true, val isRefreshing: Boolean = false)
