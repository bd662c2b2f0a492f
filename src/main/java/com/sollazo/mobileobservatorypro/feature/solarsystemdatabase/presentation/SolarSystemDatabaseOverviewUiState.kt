/*
 * Screen state starts loading with no overview or error, on the Overview tab, and the view model
 * replaces it with copies.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview

data class SolarSystemDatabaseOverviewUiState(
    val isLoading: Boolean = true,
    val overview: SolarSystemDatabaseOverview? = null,
    val hasError: Boolean = false,
    val selectedTab: SolarSystemDatabaseTab = SolarSystemDatabaseTab.Overview,
)
