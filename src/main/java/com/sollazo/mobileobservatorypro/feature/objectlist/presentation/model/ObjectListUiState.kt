/*
 * Holds the immutable state of the object list screen and works out which items it shows.
 * getDisplayedObjects chooses between global search results and the local list. When global search
 * is active, it returns searchResults unless they are empty while a search is still running;
 * otherwise it falls back to filteredObjects, then objects. Without global search, it keeps the
 * local items that matchRank accepts for searchQuery and orders them by score.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchCriteria
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchStats
import java.util.Locale

/**
 * A null filteredObjects makes getDisplayedObjects fall back to objects, while an empty list is
 * shown as empty.
 */
data class ObjectListUiState(
    val objects: List<ObjectListItem> = emptyList(),
    val originalObjects: List<ObjectListItem> = emptyList(),
    val filteredObjects: List<ObjectListItem>? = null,
    val objectListType: ObjectListType = ObjectListType.PopularObjects,
    val columnConfiguration: ColumnConfiguration = ColumnConfiguration.RiseSet,
    val availableColumnConfigurations: List<ColumnConfiguration> = listOf(ColumnConfiguration.RiseSet),
    val dateTime: String = "",
    val location: String = "",
    val isLoading: Boolean = true,
    val isCalculating: Boolean = false,
    val isFiltering: Boolean = false,
    val isFirstLoad: Boolean = true,
    val error: String? = null,
    val noticeMessage: String? = null,
    val skyAreaSearchCriteria: SkyAreaSearchCriteria? = null,
    val skyAreaSearchStats: SkyAreaSearchStats? = null,
    val reloadGeneration: Int = 0,
    val searchQuery: String = "",
    val searchResults: List<ObjectListItem> = emptyList(),
    val searchResultsGeneration: Int = 0,
    val isGlobalSearchEnabled: Boolean = false,
    val isGlobalSearchInProgress: Boolean = false,
    val isSearchMode: Boolean = false,
    val isSelectionMode: Boolean = false,
    val selectedObjectIds: Set<String> = emptySet(),
    val showSelectionActionsSheet: Boolean = false
) {
    /**
     * originalIndex breaks ties between equal scores, so matches keep their order from the base
     * list.
     */
    private data class LocalSearchMatch(
        val item: ObjectListItem,
        val score: Int,
        val originalIndex: Int
    )

    companion object {
        /**
         * Splits text into words at any run of characters that are neither letters nor digits, so
         * "ngc-224" yields "ngc" and "224".
         */
        private val separatorRegex = "[^\\p{L}\\p{N}]+".toRegex()

        /**
         * Ranks how well [text] matches [query]; lower is better:
         * 0 exact, 1 prefix, 2 prefix of a word, 3 substring, null no match.
         */
        fun matchRank(query: String, text: String?): Int? {
            if (text.isNullOrBlank()) return null
            // Trimming and lowercasing with Locale.ROOT makes matching ignore case and surrounding
            // spaces, whatever the device locale.
            val rawQuery = query.trim().lowercase(Locale.ROOT)
            val rawText = text.trim().lowercase(Locale.ROOT)
            if (rawQuery.isEmpty() || rawText.isEmpty()) return null
            if (rawText == rawQuery) return 0
            if (rawText.startsWith(rawQuery)) return 1
            // For query "and" and text "Great Andromeda", the whole text does not start with
            // "and", but the word "andromeda" does, giving rank 2.
            if (rawText.split(separatorRegex).any { token -> token.startsWith(rawQuery) }) return 2
            if (rawText.contains(rawQuery)) return 3
            return null
        }
    }

    fun getDisplayedObjects(): List<ObjectListItem> {
        if (isGlobalSearchActive()) {
            // While a global search is still running with no results, the local list stays
            // visible; once it finishes, empty results are shown as empty.
            return searchResults.takeIf { it.isNotEmpty() || !isGlobalSearchInProgress }
                ?: filteredObjects ?: objects
        }
        val baseList = filteredObjects ?: objects
        val normalizedQuery = searchQuery.trim()
        if (normalizedQuery.isEmpty()) return baseList

        // Name matches get even scores and subtitle matches odd ones, so a name match wins at equal rank.
        return baseList
            .mapIndexedNotNull { index, item ->
                val nameRank = matchRank(normalizedQuery, item.name)?.times(2)
                // A name prefix (rank 1) scores 2 and a subtitle prefix scores 3, while a name
                // substring scores 6, so a better subtitle match still sorts first.
                val subtitleRank = matchRank(normalizedQuery, item.subtitle)?.times(2)?.plus(1)
                val bestRank = listOfNotNull(nameRank, subtitleRank).minOrNull() ?: return@mapIndexedNotNull null
                LocalSearchMatch(item, bestRank, index)
            }
            .sortedWith(compareBy<LocalSearchMatch> { it.score }.thenBy { it.originalIndex })
            .map { it.item }
    }

    /**
     * A blank query turns global search off even when it is enabled.
     */
    fun isGlobalSearchActive(): Boolean = isGlobalSearchEnabled && searchQuery.isNotBlank()
}
