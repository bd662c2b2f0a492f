/*
 * Carries everything the Sun screen shows as one immutable value. Solar imagery, today's rise,
 * set, transit and position figures, solar activity readings, space weather alerts, event and
 * sky-view data, and nested states for sunspot history, X-ray flux, aurora and the
 * equation-of-time chart all live in this one object. Most values are already formatted strings,
 * so the screen displays them without converting. Each field has a default, so a bare instance is
 * the starting screen: overall loading on, the SDO visible source selected, every text field null
 * and every list empty.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import android.graphics.Bitmap
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.data.model.SpaceWeatherAlert
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState

/**
 * As a data class it is changed through copy(), which builds a new instance with only the named
 * fields replaced and keeps every other value. The nested eventsState default already names the
 * object "Sun" and starts with its own loading flag set, separate from isLoading. The sunspot
 * history, X-ray flux and aurora parts default to their own empty states rather than null. The
 * equation-of-time chart data is the only nested part that can be null, and it has its own loading
 * flag.
 */
data class SunUiState(
    // Общее состояние экрана
    val isLoading: Boolean = true,
    val isMainImageLoading: Boolean = false,
    val error: String? = null,
    val selectedSource: SunSource = SunSource.SDOVisible,

    // Данные для изображений
    val mainImage: Bitmap? = null,
    val previews: List<SunImagePreviewUi> = emptyList(),
    val imageTimestamp: String? = null,

    // Данные по "Сегодня"
    val riseTime: String? = null,
    val riseAzimuth: String? = null,
    val setTime: String? = null,
    val setAzimuth: String? = null,
    val transitTime: String? = null,
    val transitAltitude: String? = null,
    val localHorizonRiseTime: String? = null,
    val localHorizonRiseAzimuth: String? = null,
    val localHorizonSetTime: String? = null,
    val localHorizonSetAzimuth: String? = null,
    val hasLocalHorizon: Boolean = false,
    val currentAltitude: String? = null,
    val currentAzimuth: String? = null,
    val currentRA: String? = null,
    val currentDec: String? = null,
    val equationOfTime: String? = null,

    // Данные о событиях на экране
    val eventsState: ObjectEventsUiState = ObjectEventsUiState(objectName = "Sun", isLoading = true),

    // Данные по солнечной активности
    val sunspotNumber: String? = null,
    val visibleSunspots: String? = null,
    val radioFlux: String? = null,
    val xRayFlux: String? = null,
    val xRayFlares: String? = null,
    val isSolarActivityLoading: Boolean = false,
    val spaceWeatherAlerts: List<SpaceWeatherAlert> = emptyList(),
    val isAlertsLoading: Boolean = false,

    // Данные для просмотра событий и выбора времени
    val selectedEvent: EventUiModel? = null,
    val eventSkyViewBitmap: Bitmap? = null,
    val eventSkyViewBaseBitmap: Bitmap? = null,
    val isRenderingSkyView: Boolean = false,
    val showTimeSelectionDialog: Boolean = false,
    val timeSelectionOptions: TimeSelectionOptions? = null,

    // Данные о текущем состоянии
    val solarActivityLevel: SolarActivityLevel? = null,   // Уровень солнечной активности
    val currentTwilightState: TwilightState? = null, // Текущее состояние сумерек
    val timeUntilSunrise: String? = null,               // Время до восхода
    val timeUntilSunset: String? = null,                 // Время до заката
    val statusText: String? = null,                 // Текстовое описание состояния

    // Данные для "ИСТОРИИ СОЛНЕЧНЫХ ПЯТЕН"
    val sunspotHistoryState: SunspotHistoryUiState = SunspotHistoryUiState(),

    // Данные для "ГРАФИКА РЕНТГЕНОВСКОГО ПОТОКА"
    val xrayFluxState: XrayFluxUiState = XrayFluxUiState(),

    // Данные для "ПОЛЯРНЫХ СИЯНИЙ"
    val auroraState: AuroraUiState = AuroraUiState(),

    //  Данные для "УРАВНЕНИЕ ВРЕМЕНИ"
    val equationOfTimeChartData: EquationOfTimeChartData? = null,
    val isEquationOfTimeLoading: Boolean = false
)
