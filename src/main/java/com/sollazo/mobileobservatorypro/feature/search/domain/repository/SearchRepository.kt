package com.sollazo.mobileobservatorypro.feature.search.domain.repository

import com.sollazo.mobileobservatorypro.DatePosition

/**
 * Every call suspends, so callers must run it inside a coroutine. Each returns Any?, so the
 * interface fixes no result type and callers must check or cast what comes back.
 */
interface SearchRepository {

    suspend fun searchObjectsByName(query: String): Any?
    suspend fun findSearchResults(query: String): Any?
    suspend fun searchWithFilter(objectTypes: String, visibleOnly: Boolean): Any?
    suspend fun getSearchSuggestions(query: String): Any?
    suspend fun searchAtDatePosition(query: String, datePosition: DatePosition): Any?
    suspend fun findSearchResultsAtDatePosition(query: String, datePosition: DatePosition): Any?
    suspend fun getSearchResultsAtDatePosition(query: String, datePosition: DatePosition): Any?
    suspend fun setSearchFilterEnabled(enabled: Boolean): Any?
    suspend fun loadSearchPreset(preset: String): Any?
    suspend fun deleteSearchHistoryItem(query: String): Any?
    suspend fun clearSearchHistory(): Any?
}
