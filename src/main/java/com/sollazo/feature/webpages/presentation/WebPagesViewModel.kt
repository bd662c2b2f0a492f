/*
 * Builds the web-pages list state by joining the repository's pages and label preference with the
 * search query, filtering the pages by that query and publishing each result as one
 * WebPagesUiState. Loading starts from init, so the collection runs in viewModelScope for the
 * ViewModel's whole lifetime. refresh and toggleLabels act on the repository; the new label
 * setting reaches the screen only when the preference flow emits it back through the same
 * pipeline.
 */
package com.sollazo.feature.webpages.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.webpages.domain.model.WebPage
import com.sollazo.feature.webpages.domain.repository.WebPagesRepository
import com.sollazo.feature.webpages.domain.usecase.SearchWebPagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WebPagesViewModel @Inject constructor(
    private val repository: WebPagesRepository,
    private val searchUseCase: SearchWebPagesUseCase
) : ViewModel() {

    /**
     * Each combined emission replaces this value as a whole, so fields changed with copy elsewhere
     * last only until the next emission.
     */
    private val _uiState = MutableStateFlow(WebPagesUiState())
    val uiState: StateFlow<WebPagesUiState> = _uiState.asStateFlow()

    /** The page the user picked; the screen opens it and sets this back to null. */
    val selection = MutableStateFlow<WebPageNavigationEvent?>(null)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    init {
        // combine emits nothing until each of its three sources has produced a first value, so the
        // state keeps its defaults until then.
        loadWebPages()
    }

    private fun loadWebPages() {
        viewModelScope.launch {
            combine(
                repository.getWebPages(),
                repository.getShowLabelsPreference(),
                searchQuery
            ) { pages, showLabels, query ->
                val filtered = if (query.isBlank()) {
                    pages
                } else {
                    // Lowercased and trimmed, so "  Moon " becomes "moon". The isBlank check above
                    // leaves a whitespace-only query unfiltered.
                    val normalizedQuery = query.lowercase().trim()
                    pages.filter { page ->
                        val title = try {
                            // A title that cannot be resolved becomes an empty string. The page
                            // can then still match through its description, URL or screenshot
                            // name, and the whole emission does not fail.
                            searchUseCase.context.getString(page.titleRes).lowercase()
                        } catch (e: Exception) { "" }

                        val description = try {
                            searchUseCase.context.getString(page.descriptionRes).lowercase()
                        } catch (e: Exception) { "" }

                        val url = page.url.lowercase()

                        val titleMatch = title.contains(normalizedQuery)
                        val descriptionMatch = description.contains(normalizedQuery)
                        val urlMatch = url.contains(normalizedQuery)

                        // Strips ".jpg" before matching, so "saturn.jpg" matches "saturn" and
                        // "sat" but does not match the query "jpg".
                        val screenshotMatch = page.screenshotName.lowercase()
                            .replace(".jpg", "").contains(normalizedQuery)

                        if (titleMatch || descriptionMatch || urlMatch || screenshotMatch) {
                            true
                        } else {
                            // Related keywords for common search terms, matched against title, description and URL
                            val keywords = mapOf(
                                "apod" to listOf("astronomy picture", "picture of the day", "nasa"),
                                "picture" to listOf("apod", "astronomy picture", "photo"),
                                "astronomy" to listOf("apod", "space", "nasa", "telescope"),
                                "space weather" to listOf("spaceweather", "solar", "aurora"),
                                "solar" to listOf("spaceweather", "sun", "activity", "ham"),
                                "aurora" to listOf("spaceweather", "space weather"),
                                "earth" to listOf("observatory", "nasa", "planet"),
                                "satellite" to listOf("earth", "observatory", "imagery"),
                                "lunar" to listOf("lpod", "moon", "photo"),
                                "moon" to listOf("lunar", "lpod"),
                                "lpod" to listOf("lunar photo", "moon"),
                                "telescope" to listOf("sky", "astronomy", "news"),
                                "news" to listOf("sky", "telescope", "astronomy", "universe today"),
                                "universe" to listOf("today", "space", "astronomy"),
                                "today" to listOf("universe", "news"),
                                "meteor" to listOf("ams", "american meteor society"),
                                "shooting star" to listOf("meteor", "ams"),
                                "fireball" to listOf("meteor", "ams")
                            )
                            // The keyword lookup needs an exact key. "moon" maps to ["lunar",
                            // "lpod"], so a page whose URL holds "lpod" matches even when "moon"
                            // appears nowhere in it. "moo" or "full moon" has no entry and yields
                            // false. The screenshot name is not part of this pool.
                            val contentPool = "$title $description $url"
                            keywords[normalizedQuery]?.any { contentPool.contains(it) } ?: false
                        }
                    }
                }

                // webPages keeps the full unfiltered list, filteredWebPages holds the matches, and
                // searchQuery carries the raw, untrimmed query.
                WebPagesUiState(
                    webPages = pages,
                    filteredWebPages = filtered,
                    showLabels = showLabels,
                    searchQuery = query,
                    false,
                    false
                )
            }.collect { state ->
                _uiState.value = state
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // The suspend sync runs between the two writes. A combined emission arriving during it
            // replaces the whole state, including this flag.
            _uiState.value = _uiState.value.copy(isLoading = true)
            repository.syncWebPages()
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    fun toggleLabels() {
        viewModelScope.launch {
            // Writes the inverse of the flag currently shown. The UI reflects the change only
            // after getShowLabelsPreference emits the new value and the combine rebuilds the
            // state.
            repository.setShowLabelsPreference(!_uiState.value.showLabels)
        }
    }
}
