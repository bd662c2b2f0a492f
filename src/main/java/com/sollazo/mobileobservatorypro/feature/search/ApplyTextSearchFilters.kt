/*
 * Passes a text search query straight to the view model's performSearch.
 */
package com.sollazo.mobileobservatorypro.feature.search

internal suspend fun SearchViewModelImpl.applyTextSearchFilters(query: String) {
    performSearch(query)
}
