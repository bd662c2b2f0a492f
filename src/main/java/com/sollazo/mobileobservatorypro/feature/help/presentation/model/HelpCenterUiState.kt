/*
 * Holds the help center screen's state as one immutable snapshot: query text, direct actions,
 * matching and featured entries, an optional suggested query, recent and favorite queries, and
 * display flags. The defaults describe an empty query that shows featured entries with no search
 * running.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation.model

import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

data class HelpCenterUiState(
    val query: String = "",
    val directActions: List<HelpDirectAction> = emptyList(),
    val entries: List<HelpEntry> = emptyList(),
    val featuredEntries: List<HelpEntry> = emptyList(),
    val didYouMeanQuery: String? = null,
    val recentQueries: List<String> = emptyList(),
    val favoriteQueries: List<String> = emptyList(),
    val isCurrentQueryFavorite: Boolean = false,
    val isShowingFeatured: Boolean = true,
    val showNoResultsMessage: Boolean = false,
    val isSearching: Boolean = false
)
