/*
 * Immutable state for the twilight screen: event lists per day, the date range, headers, loading
 * and error status, and diagram settings. The defaults describe a first load in progress with no
 * data, no error and no date position.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.model

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.BlueHourEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.GoldenHourEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.SunEventTimes

/**
 * When passed to TwilightDiagramViewUpdater, a diagramRefreshGeneration above the updater's stored
 * value forces one diagram update. Raising it by one is enough, and repeating a value has no
 * effect.
 */
data class TwilightUiState(
    val sunEvents: List<SunEventTimes> = emptyList(),
    val blueHourEvents: List<BlueHourEventTimes> = emptyList(),
    val goldenHourEvents: List<GoldenHourEventTimes> = emptyList(),
    val dateRange: DateRangeOption = DateRangeOption.DEFAULT,
    val columnHeaders: List<String> = emptyList(),
    val isLoading: Boolean = true,
    val isFirstLoad: Boolean = true,
    val error: String? = null,
    val dateTime: String = "",
    val location: String = "",
    val diagramCenterOnMidnight: Boolean = true,
    val diagramRefreshGeneration: Long = 0L,
    val showDiagramFullscreen: Boolean = false,
    val currentDatePosition: DatePosition? = null
)
