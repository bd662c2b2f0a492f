/*
 * Lists the user actions the overview screen feeds in. They are retrying, picking one of three
 * preset objects, changing the search text, or choosing a search result with its full data.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult

sealed interface SatelliteDatabaseOverviewEvent {
    data object Retry : SatelliteDatabaseOverviewEvent
    data object IssDetailsSelected : SatelliteDatabaseOverviewEvent
    data object HubbleDetailsSelected : SatelliteDatabaseOverviewEvent
    data object TiangongDetailsSelected : SatelliteDatabaseOverviewEvent
    data class SearchQueryChanged(val query: String) : SatelliteDatabaseOverviewEvent
    data class SearchResultSelected(val result: SatelliteSearchResult) : SatelliteDatabaseOverviewEvent
}
