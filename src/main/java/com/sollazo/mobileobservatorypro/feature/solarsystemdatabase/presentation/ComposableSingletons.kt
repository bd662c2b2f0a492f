package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.runtime.Composable

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseContextSnapshot
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseGroup
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseGroupCount
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview

// Sample screen content with a fixed overview, used for previews
internal val solarSystemDatabaseScreenPreviewContent: @Composable () -> Unit = {
    SolarSystemDatabaseScreen(
        SolarSystemDatabaseOverviewUiState(
            isLoading = false,
            overview = SolarSystemDatabaseOverview(
                10,
                emptyList(),
                listOf(
                    SolarSystemDatabaseGroupCount(SolarSystemDatabaseGroup.Star, 1),
                    SolarSystemDatabaseGroupCount(SolarSystemDatabaseGroup.MajorPlanet, 7),
                    SolarSystemDatabaseGroupCount(SolarSystemDatabaseGroup.NaturalSatellite, 1),
                    SolarSystemDatabaseGroupCount(SolarSystemDatabaseGroup.DwarfPlanet, 1),
                ),
                SolarSystemDatabaseContextSnapshot("2026-04-28", 8, 5, 1400000, 4000),
            ),
        ),
        { },
        { },
        { },
    )
}
