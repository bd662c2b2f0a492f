package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions

// =============================================================================
// Models
// =============================================================================

data class GalileanSatellitesUiState(
    val dateTime: String = "",
    val location: String = "",
    val selectedTab: Int = 0,
    val moonPositions: MoonPositions? = null,
    val currentDatePosition: DatePosition? = null,
    val spiralData: List<MoonPositions> = emptyList(),
    val eventDays: List<MoonEventDay> = emptyList(),
    val orientationEW: Boolean = true,
    val orientationNS: Boolean = true,
    val zoomFactor: Float = 1f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val showEvents: Boolean = true,
    val showSpiralVisibility: Boolean = false,
    val isLoading: Boolean = true,
    val isSearchingEvents: Boolean = false,
    val spiralIsLoading: Boolean = false,
    val error: String? = null,
    val jupiterAltitude: Double = 0.0,
    val sunAltitude: Double = 0.0,
    val resetTrigger: Int = 0,
    val showCurrentPositionInfoBanner: Boolean = true,
    val showSpiralInfoBanner: Boolean = true
)
