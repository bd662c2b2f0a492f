package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import androidx.compose.runtime.Composable

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteCount
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseCoverage
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview

// Preview content: the overview screen filled with sample database statistics
internal val satelliteDatabaseOverviewPreviewContent: @Composable () -> Unit = {
    SatelliteDatabaseOverviewScreen(
        SatelliteDatabaseOverviewUiState(
            isLoading = false,
            overview = SatelliteDatabaseOverview(
                2207,
                listOf(
                    SatelliteCount("LEO", 1460),
                    SatelliteCount("GEO", 561),
                    SatelliteCount("MEO", 130),
                    SatelliteCount("Elliptical", 56),
                ),
                59,
                473,
                emptyList(),
                emptyList(),
                SatelliteDatabaseCoverage("2026-04-27", 15596, 1301, 8.3, 58.9, 10238, 0),
            ),
        ),
        {},
        {},
        {},
        {},
    )
}
