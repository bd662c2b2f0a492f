/*
 * Collects into one immutable value what the Moon presentation shows: loading flags, error text,
 * sky position, phase text, daily data with column headers, calendar days, event selection with
 * its sky-view bitmaps, terminator features and display toggles.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.graphics.Bitmap
import com.sollazo.designsystem.component.CelestialCalendarDay
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.MoonDayData

/**
 * Every property has a default, so MoonUiState() starts with both loading flags true and
 * isMoonPositionReady false. As a data class, it can be changed through copy. Sun colongitude is
 * kept twice, as nullable text and as a raw Double. moonLocationFovDeg defaults to 35/60, about
 * 0.583.
 */
data class MoonUiState(
    val isLoading: Boolean = true,
    val isLoadingCalendar: Boolean = true,
    val error: String? = null,
    val moonRADeg: Float = 0f,
    val moonDecDeg: Float = 0f,
    val isMoonPositionReady: Boolean = false,
    val phaseName: String? = null,
    val illuminatedFraction: String? = null,
    val moonDayData: List<MoonDayData> = emptyList(),
    val columnHeaders: List<String> = emptyList(),
    val eventsState: ObjectEventsUiState = ObjectEventsUiState("Moon", true),
    val selectedEvent: EventUiModel? = null,
    val eventSkyViewBitmap: Bitmap? = null,
    val eventSkyViewBaseBitmap: Bitmap? = null,
    val isRenderingSkyView: Boolean = false,
    val showTimeSelectionDialog: Boolean = false,
    val timeSelectionOptions: TimeSelectionOptions? = null,
    val calendarDays: List<CelestialCalendarDay> = emptyList(),
    val calendarSubtitle: String = "",
    val terminatorFeatures: List<LunarFeatureIllumination> = emptyList(),
    val sunColongitudeDeg: String? = null,
    val sunColongitudeRawDeg: Double = 0.0,
    val isTerminatorNextEventsLoading: Boolean = false,
    val wDeg: Float = 0f,
    val moonAngularDiameterDeg: Float = 0f,
    val showMoonFeatures: Boolean = true,
    val showLandingSites: Boolean = true,
    val moonLocationBitmap: Bitmap? = null,
    val moonLocationFovDeg: Float = 35f / 60f
)
