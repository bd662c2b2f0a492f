/*
 * Immutable state for a Saturn moons screen. It groups display text, computed moon positions,
 * spiral and event data, view transforms, and loading or error flags. As a data class, it is
 * changed through copy() and compared by value.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.model

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay

/**
 * The defaults describe the first render: loading is on, there are no moon positions or error yet,
 * zoom is 1 with no pan, and both orientation flags start true.
 */
data class SaturnMoonsUiState(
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
    val saturnAltitude: Double = 0.0,
    val sunAltitude: Double = 0.0,
    val resetTrigger: Int = 0,
)
