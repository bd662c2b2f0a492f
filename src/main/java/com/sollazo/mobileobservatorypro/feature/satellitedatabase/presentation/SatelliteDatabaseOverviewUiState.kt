/*
 * Holds an immutable snapshot of the overview screen. It starts loading with no data and tracks
 * the database load and the search apart, each with its own error text.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult

data class SatelliteDatabaseOverviewUiState(
    val isLoading: Boolean = true,
    val overview: SatelliteDatabaseOverview? = null,
    val errorMessage: String? = null,
    val searchQuery: String = "",
    val isSearching: Boolean = false,
    val searchResults: List<SatelliteSearchResult> = emptyList(),
    val searchErrorMessage: String? = null,
)
