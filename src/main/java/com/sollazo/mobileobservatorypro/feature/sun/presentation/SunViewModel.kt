/*
 * Drives the Sun screen from one MutableStateFlow of SunUiState, which the code here writes only
 * through update, so concurrent writers keep each other's fields. On creation and on each date
 * change, refreshAll computes rise, set, transit, current position, twilight and equation of time
 * off the main thread, then queues an event recalculation. The image, sunspot, X-ray, alert and
 * aurora loads run once on IO, and the activity level and status line are rebuilt after the
 * sunspot, flux and alert loads finish. Event recalculations pass through a conflated channel, a
 * 200 ms debounce and a generation counter, so older requests are cancelled or marked superseded.
 * Event detail and time selection end in a one-shot navigation event.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.data.model.SpaceWeatherAlert
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.AuroraService
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.SpaceWeatherAlertsService
import com.sollazo.mobileobservatorypro.data.service.SunImageTimestampService
import com.sollazo.mobileobservatorypro.data.service.SunspotHistoryService
import com.sollazo.mobileobservatorypro.data.service.XrayFluxService
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimePoint
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.matchesSelectedTime
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.events.loadEventsOfYear
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import kotlinx.coroutines.flow.first
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Hilt creates this view model with its dependencies, and construction starts all loading in init,
 * so the screen needs no call before uiStateFlow begins to fill.
 */
@HiltViewModel
@Suppress("LargeClass")
class SunViewModel
@Inject
constructor(
    @param:ApplicationContext internal val appContext: Context,
    internal val jdPositionManager: JDPositionManager,
    internal val dynamicImageService: DynamicImageService,
    private val eventsRepository: EventsRepository,
    internal val spaceWeatherAlertsService: SpaceWeatherAlertsService,
    internal val xrayFluxService: XrayFluxService,
    internal val sunspotHistoryService: SunspotHistoryService,
    internal val auroraService: AuroraService,
    internal val sunImageTimestampService: SunImageTimestampService,
    private val eventSkyViewRenderService: EventSkyViewRenderService,
    private val eventCenteringManager: EventCenteringManager,
    private val dateFormats: DateFormats,
    private val calculateEventTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    private val horizonCoordinator: HorizonCoordinator,
    private val preferences: MobileObservatoryPreferences,
) : ViewModel() {
    // Mutable state backing uiStateFlow
    internal val _uiState = MutableStateFlow(SunUiState())

    /** Single source of truth for the sun screen. */
    val uiStateFlow: StateFlow<SunUiState> = _uiState.asStateFlow()

    // One-shot events for the UI.
    private val _eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    // This is backed by a BUFFERED channel, so a navigation event sent while nothing collects
    // waits in the buffer instead of being lost. receiveAsFlow hands each event to a single
    // collector, which suits one-shot navigation rather than state.
    val eventFlow: Flow<NavigationEvent> = _eventChannel.receiveAsFlow()

    // Date and time LiveData directly from JDPositionManager
    val dateLiveData = jdPositionManager.formattedDateView
    // This is the manager's locationTextView, taken as it stands. Every value it emits makes
    // observeTimeChanges queue an event recalculation.
    val timeLiveData = jdPositionManager.locationTextView

    // Job references to cancel pending async work
    private var pendingValue: Double? = null
    private var loaded: Boolean = false
    // Handle of the latest refreshAll coroutine. refreshAll cancels it before starting another, so
    // a superseded load stops at its ensureActive check instead of writing.
    private var refreshJob: Job? = null

    // Generation counter for coalescing event calculations
    private val generation = AtomicInteger(0)
    // Handle of the running performEventCalculation job. The request collector cancels it before
    // launching the next one.
    private var calculationJob: Job? = null
    // CONFLATED keeps only the newest unread request, so trySend does not fail while the channel
    // is open, and a burst of requests leaves just the last one for the collector.
    private val requestChannel = Channel<SunEventCalculationRequest>(Channel.CONFLATED)
    // Volatile, so a read on one thread sees a write made on another. performEventCalculation
    // drops a request entirely while this is true and does not keep it for later.
    @Volatile
    private var paused = false

    // refreshAll starts the basics load at once, and the observers below may call it again. The
    // space-weather jobs run in parallel. The request collector is attached last, which does no
    // harm because the conflated channel holds the newest request until it is read.
    init {
        // Initial data load
        refreshAll()

        // Observe date changes to refresh data
        observeDateChanges()

        // Observe time changes
        observeTimeChanges()

        // The images and the space weather are live data: loaded once, whatever the date shown.
        viewModelScope.launch(Dispatchers.IO) { loadSunImages() }
        // The activity level and status line are built again once the sunspot number, X-ray flux and alerts are in.
        viewModelScope.launch(Dispatchers.IO) {
            // joinAll waits for all three loads, so the level is computed once, from whatever
            // sunspot number, flare data and alerts the state holds after they finish, instead of
            // from partial data.
            joinAll(launch { loadSunspotHistoryData() }, launch { loadXrayFluxData() }, launch { loadSpaceWeatherAlerts() })
            val level = computeActivityLevel()
            // The status line uses the same state passed to update, with the level computed just
            // before. While sunspotNumber is still null, the level is null and buildSolarStatus
            // falls back to the loading text.
            _uiState.update { it.copy(solarActivityLevel = level, statusText = buildSolarStatus(level, it.sunspotNumber, it.visibleSunspots, it.flareClass24h(), it.spaceWeatherAlerts.size)) }
        }
        viewModelScope.launch(Dispatchers.IO) { loadAuroraData() }

        // Observe event calculation requests with debouncing
        viewModelScope.launch {
            // debounce emits a request only after 200 ms pass with no newer one. For example, a
            // date change followed 50 ms later by a time change yields a single calculation, for
            // the second request.
            requestChannel
                .receiveAsFlow()
                .debounce(200) // Wait 200ms after last request before processing
                .collectLatest { request ->
                    calculationJob?.cancel()
                    // launch here uses the outer collector coroutine's scope, so the collectLatest
                    // block returns at once. It is the explicit cancel of calculationJob, not
                    // collectLatest, that stops an older calculation still running.
                    calculationJob = launch { performEventCalculation(request) }
                }
        }
    }

    // Cancels any basics load in flight, loads the basics for the current date on
    // Dispatchers.Default, clears the screen-level loading flag and queues an event recalculation.
    // When the manager has no datePosition, the basics are skipped but the flag is still cleared.
    // The recalculation request then reports the location as not initialized.
    private fun refreshAll() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // The load works on the value returned by copy(), read once here at launch time,
            // rather than on the manager's property.
            jdPositionManager.datePosition?.copy()?.let { withContext(Dispatchers.Default) { loadSunBasics(it) } }
            _uiState.update { it.copy(isLoading = false) }
            // Passing null makes requestEventRecalculation read the manager's position again at
            // this point, after the basics load has finished.
            requestEventRecalculation(null)
        }
    }

    private fun observeDateChanges() {
        viewModelScope.launch {
            // If dateLiveData already holds a value, asFlow delivers it at once, so refreshAll
            // runs again right after init's call and cancels that first job. Later emissions each
            // restart the load the same way.
            dateLiveData.asFlow().collect { refreshAll() }
        }
    }

    // Each time change cancels the previously launched job, so a request that has not yet run is
    // dropped. The debounce and the generation counter further on collapse the requests that do
    // get through.
    private fun observeTimeChanges() {
        var pendingNotificationRefresh: Job? = null
        viewModelScope.launch {
            timeLiveData.asFlow().collect {
                // Only the latest time change triggers a recalculation
                pendingNotificationRefresh?.cancel()
                pendingNotificationRefresh = launch { requestEventRecalculation(null) }
            }
        }
    }

    /** Shows [source]'s image as the main one. */
    fun onSunSourceSelected(source: SunSource) {
        // The loading flag is set on the caller's thread before the IO work starts, so the screen
        // can show progress for the newly selected source at once.
        _uiState.update { it.copy(selectedSource = source, isMainImageLoading = true) }
        viewModelScope.launch(Dispatchers.IO) { selectSunSource(source) }
    }

    /** Shows the aurora oval of [hemisphere]. */
    fun onAuroraHemisphereSelected(hemisphere: AuroraHemisphere) {
        // Only the hemisphere changes. The Kp chart data and the error in auroraState are kept.
        _uiState.update { it.copy(auroraState = it.auroraState.copy(selectedHemisphere = hemisphere)) }
    }

    // Loads the Kp index series of the aurora card.
    private suspend fun loadAuroraData() {
        // Marks the Kp chart as loading and clears any earlier error before the fetch.
        _uiState.update { it.copy(auroraState = it.auroraState.copy(isKpLoading = true, kpError = null)) }
        // Any exception from the fetch becomes null, which the update below treats as no data.
        val data = try { auroraService.fetchKpIndexData() } catch (e: Exception) { null }
        // On failure, the previous kpChartData is kept and the no-data message is set. On success,
        // the new data replaces it and the error is cleared.
        _uiState.update {
            it.copy(
                auroraState = it.auroraState.copy(
                    isKpLoading = false,
                    kpChartData = data ?: it.auroraState.kpChartData,
                    kpError = if (data == null) appContext.getString(R.string.kp_index_no_data) else null,
                ),
            )
        }
    }

    // Loads the active space-weather alerts; the activity level and the status line count them.
    private suspend fun loadSpaceWeatherAlerts() {
        _uiState.update { it.copy(isAlertsLoading = true) }
        // A failed fetch yields an empty list. The activity level and status line then count zero
        // alerts, the same as a successful fetch that returns none.
        val alerts = try { spaceWeatherAlertsService.fetchAlerts() } catch (e: Exception) { emptyList() }
        _uiState.update { it.copy(isAlertsLoading = false, spaceWeatherAlerts = alerts) }
    }

    // Clears only the screen-level isLoading flag. The aurora, alert, image and events loading
    // flags are untouched.
    fun resetLoadingFlag() {
        _uiState.update { it.copy(isLoading = false) }
    }

    /** Opens [event]'s detail and renders the sky at its time. */
    fun showEventDetail(event: EventUiModel) {
        // The detail opens at once with the render flag set. The bitmaps follow when the render
        // below returns.
        _uiState.update { it.copy(selectedEvent = event, isRenderingSkyView = true) }
        viewModelScope.launch {
            // When the event has no first object id, the render is skipped and render stays null.
            // The flag is still cleared, and both bitmaps are set to null.
            val render = event.celestialObject1Id?.let { objectId ->
                try {
                    // Renders a 512 by 450 image at the event's peak Julian day from the current
                    // JD position. The display and base bitmaps are stored separately below.
                    eventSkyViewRenderService.renderEventSkyView(
                        event.peakJd(), objectId, event.celestialObject2Id, event.eventType, event.eventTypeInt,
                        jdPositionManager.getJDPosition(), event.isVisible, width = 512, height = 450,
                    )
                } catch (e: Exception) {
                    Timber.tag("SunViewModel").e(e, "Failed to render event sky view")
                    null
                }
            }
            _uiState.update { it.copy(isRenderingSkyView = false, eventSkyViewBitmap = render?.displayBitmap, eventSkyViewBaseBitmap = render?.bitmap) }
        }
    }

    /** Closes the event's detail. */
    fun hideEventDetail() {
        // Clears only the selected event. Bitmaps from an earlier render stay in the state until
        // the next showEventDetail replaces them.
        _uiState.update { it.copy(selectedEvent = null) }
    }

    /** Offers the times at which the event with [eventId] can be shown in the sky view. */
    fun showTimeSelectionDialog(eventId: String) {
        viewModelScope.launch {
            // Searches every day group for the id. If none matches, or the position below is null,
            // the coroutine returns and no dialog opens.
            val event = _uiState.value.eventsState.dayGroups.flatMap { it.events }.firstOrNull { it.id == eventId } ?: return@launch
            val position = jdPositionManager.getCurrentDatePosition() ?: return@launch
            // A flat horizon counts as none, as for the rise and set times.
            val horizon = if (preferences.useLocalHorizonRiseSet.first()) {
                horizonCoordinator.currentHorizon.value?.takeIf { !it.flat }
            } else {
                null
            }
            // The use case receives a null horizon when the local-horizon preference is off or the
            // current horizon is flat.
            val options = calculateEventTimeOptionsUseCase.calculate(event, position, horizon)
            _uiState.update { it.copy(showTimeSelectionDialog = true, timeSelectionOptions = options) }
        }
    }

    /** Opens the sky view at [jd], centred on the event the time was chosen for. */
    fun openSkyViewAt(jd: Double) {
        // Without options stored by showTimeSelectionDialog, the call does nothing.
        val options = _uiState.value.timeSelectionOptions ?: return
        viewModelScope.launch {
            jdPositionManager.setJD(jd)
            // The Julian day is set and the centering is stored before the navigation event goes
            // out, so both are in place first. forceIllustrationDisplay is true when jd does not
            // match the options' selected time.
            eventCenteringManager.setPendingCentering(
                EventCenteringDetails(
                    celestialObject1Id = options.celestialObjectId,
                    celestialObject2Id = options.celestialObjectId2,
                    eventType = options.eventType,
                    jd = jd,
                    forceIllustrationDisplay = !options.matchesSelectedTime(jd),
                )
            )
            _uiState.update { it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null, selectedEvent = null) }
            // send suspends only while the BUFFERED channel is full. The dialog state above is
            // already cleared when the navigation event is sent.
            _eventChannel.send(NavigationEvent.NavigateToSkyView)
        }
    }

    // Closes the time selection dialog and drops its options. The error field itself is untouched.
    fun resetErrorFlag() {
        _uiState.update { it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null) }
    }

    // Reads _uiState.value at call time. Checks run from strongest to weakest, and the first match
    // wins. It returns null when sunspotNumber is missing or not an integer, such as "12.5", even
    // with an X flare. Otherwise, an X flare class or any ALERT gives EXTREME. "160" gives
    // VERY_HIGH, and so does any M flare. "120" gives HIGH, and so does "40" with a C flare. "80"
    // gives MODERATE. "40" with no flare gives LOW, or MODERATE when a WARNING alert is active.
    private fun computeActivityLevel(): SolarActivityLevel? {
        val state = _uiState.value
        val sfiStr = state.sunspotNumber ?: return null
        val sfiVal = sfiStr.toIntOrNull() ?: return null
        val xRay = state.flareClass24h()
        val alerts = state.spaceWeatherAlerts
        if (xRay != null && xRay.contains("X")) return SolarActivityLevel.EXTREME
        if (alerts.any { it.severity == SpaceWeatherAlert.Severity.ALERT }) {
            return SolarActivityLevel.EXTREME
        }
        // An M-class flare or a number above 150 gives VERY_HIGH. Exactly 150 falls through to
        // HIGH.
        if ((xRay != null && xRay.contains("M")) || sfiVal > 150) return SolarActivityLevel.VERY_HIGH
        if ((xRay != null && xRay.contains("C")) || sfiVal >= 100) return SolarActivityLevel.HIGH
        // Only numbers below 50 can give LOW. Numbers from 50 to 99, with no C, M or X flare and
        // no ALERT, give MODERATE.
        if (sfiVal < 50) {
            return if (alerts.any { it.severity == SpaceWeatherAlert.Severity.WARNING }) {
                SolarActivityLevel.MODERATE
            } else {
                SolarActivityLevel.LOW
            }
        }
        return SolarActivityLevel.MODERATE
    }

    // Returns the loading text until both the level and sfi are known. Otherwise, the text names
    // the level, the visible-sunspot count, sfi, the flare class when there is one, and the active
    // alert count. An ssn that is null or not an integer counts as 0 for its plural.
    private fun buildSolarStatus(
        level: SolarActivityLevel?,
        sfi: String?,
        ssn: String?,
        xRay: String?,
        alertCount: Int,
    ): String =
        if (level != null && sfi != null) {
            val levelStr =
                when (level) {
                    SolarActivityLevel.LOW -> appContext.getString(R.string.solar_activity_level_low)
                    SolarActivityLevel.MODERATE ->
                        appContext.getString(R.string.solar_activity_level_moderate)
                    SolarActivityLevel.HIGH -> appContext.getString(R.string.solar_activity_level_high)
                    SolarActivityLevel.VERY_HIGH ->
                        appContext.getString(R.string.solar_activity_level_very_high)
                    SolarActivityLevel.EXTREME ->
                        appContext.getString(R.string.solar_activity_level_extreme)
                }
            val ssnCount = ssn?.toIntOrNull() ?: 0
            val ssnStr =
                appContext.resources.getQuantityString(R.plurals.sunspots_visible, ssnCount, ssnCount)
            val alertsStr =
                appContext.resources.getQuantityString(
                    R.plurals.solar_alerts_active,
                    alertCount,
                    alertCount,
                )
            val noFlaresStr = appContext.getString(R.string.no_flares)
            // A flare class equal to the localized no-flares text counts as no flares. So does
            // null, which flareClass24h returns when no flare was counted in 24 hours.
            val hasFlares = xRay != null && xRay != noFlaresStr
            if (hasFlares) {
                appContext.getString(
                    R.string.solar_status_with_flares,
                    levelStr,
                    ssnStr,
                    sfi,
                    xRay,
                    alertsStr,
                )
            } else {
                appContext.getString(
                    R.string.solar_status_no_flares,
                    levelStr,
                    ssnStr,
                    sfi,
                    alertsStr,
                )
            }
        } else {
            appContext.getString(R.string.solar_status_loading)
        }

    // eventType: 0 = regular rise/set, 1 = always above the horizon, 2 = always below it
    private fun buildSunriseSunsetTexts(
        sunriseEvent: RiseSetEvent?,
        sunsetEvent: RiseSetEvent?,
        localHours: Double,
    ): Pair<String?, String?> {
        // The events are in local hours, so the time now is too. For example, 18:00 gives 18.0.
        val jdFraction = localHours

        // For a regular event, the wait is the event time minus the time now, wrapped into 0 to 24
        // hours. For example, a sunrise at 6.5 seen at 18.0 gives -11.5, wrapped to 12.5 and shown
        // as 12 h 30 min. Minutes truncate, so 1.999 h shows 1 h 59 min.
        val sunriseText =
            when {
                sunriseEvent != null && sunriseEvent.eventType == 0 -> {
                    val hrs = sunriseEvent.time - jdFraction
                    val adjusted = if (hrs < 0) hrs + 24 else hrs
                    appContext.getString(
                        R.string.time_until_sunrise,
                        adjusted.toInt(),
                        ((adjusted - adjusted.toInt()) * 60).toInt(),
                    )
                }
                // Events of type 1 or 2 have no time to count down, so the always-up or
                // always-down text is shown. Any other type, or a null event, gives null.
                sunriseEvent?.eventType == 1 ->
                    appContext.getString(R.string.sun_always_up)
                sunriseEvent?.eventType == 2 ->
                    appContext.getString(R.string.sun_always_down)
                else -> null
            }

        // The sunset text follows the same rules as the sunrise text. For example, a sunset at
        // 19.25 seen at 18.0 gives 1.25, shown as 1 h 15 min.
        val sunsetText =
            when {
                sunsetEvent != null && sunsetEvent.eventType == 0 -> {
                    val hrs = sunsetEvent.time - jdFraction
                    val adjusted = if (hrs < 0) hrs + 24 else hrs
                    appContext.getString(
                        R.string.time_until_sunset,
                        adjusted.toInt(),
                        ((adjusted - adjusted.toInt()) * 60).toInt(),
                    )
                }
                sunsetEvent?.eventType == 1 ->
                    appContext.getString(R.string.sun_always_up)
                sunsetEvent?.eventType == 2 ->
                    appContext.getString(R.string.sun_always_down)
                else -> null
            }

        return sunriseText to sunsetText
    }

    // Altitude of a regular rise/set event, in degrees
    private fun formatAltitude(event: RiseSetEvent?): String? {
        // Returns null for a missing event or for type 1 or 2. Otherwise, it converts radians to
        // degrees with one decimal, using the default locale's separator. For example, 1.0 rad
        // gives 57.3°.
        if (event == null || event.eventType != 0) return null
        val altitudeDegrees = Math.toDegrees(event.altitude)
        return String.format(Locale.getDefault(), "%.1f°", altitudeDegrees)
    }

    // Splits the circle into eight 45° sectors centred on the cardinal and intercardinal points.
    // For example, 100° lies between 67.5 and 112.5 and reads "100.0° E". 350° reads N, because N
    // covers both ends of the circle.
    private fun formatAzimuth(event: RiseSetEvent?): String? {
        if (event == null || event.eventType != 0) return null
        val azimuthDegrees = Math.toDegrees(event.azimuth)
        val cardinal =
            when {
                azimuthDegrees < 22.5 || azimuthDegrees >= 337.5 -> "N"
                azimuthDegrees < 67.5 -> "NE"
                azimuthDegrees < 112.5 -> "E"
                azimuthDegrees < 157.5 -> "SE"
                azimuthDegrees < 202.5 -> "S"
                azimuthDegrees < 247.5 -> "SW"
                azimuthDegrees < 292.5 -> "W"
                azimuthDegrees < 337.5 -> "NW"
                else -> "N"
            }
        return String.format(Locale.getDefault(), "%.1f° %s", azimuthDegrees, cardinal)
    }

    // Types 1 and 2 give the always-above or always-below text instead of a time. Any other type
    // gives null, as a null event does.
    private fun formatRiseSetTime(event: RiseSetEvent?): String? {
        if (event == null) return null
        return when (event.eventType) {
            0 -> dateFormats.formatHours(event.time)
            1 -> appContext.getString(R.string.AlwaysAboveHorizon)
            2 -> appContext.getString(R.string.AlwaysBelowHorizon)
            else -> null
        }
    }

    // Loads the Sun's rise/set times, current position, twilight state and activity summary
    // into the UI state.
    private suspend fun loadSunBasics(position: DatePosition) {
        // Everything is computed first and written in a single update, so the rise, set, position
        // and twilight fields of one load change together.
        try {
            // Get actual Sun object using CelestialObjectFactory
            val candidateSun = CelestialObjectFactory.createCelestialObjectAtDate(
                appContext,
                "ID10SolarSystem0",
                position
            )
            // If the factory returns something other than a SunObject, sun is null. Every rise,
            // set and transit value then becomes null, and the equatorial coordinates are not
            // computed.
            val sun = candidateSun as? SunObject

            // Calculate rise, set, and meridian times
            val riseTime = sun?.calculateRise(position)
            val setTime = sun?.calculateSet(position)
            val highestTime = sun?.calculateCulmination(position)

            // first() reads the preference's current value once. A later change takes effect on
            // the next refresh.
            val useLocalHorizon = preferences.useLocalHorizonRiseSet.first()
            // Only non-flat horizons are used for local-horizon rise/set
            val horizon = if (useLocalHorizon) horizonCoordinator.currentHorizon.value?.takeIf { !it.flat } else null

            // Local-horizon rise and set are computed only when a sun object exists and a non-flat
            // horizon was found. hasLocalHorizon below reflects the horizon check alone.
            val localHorizonRiseSet = if (sun != null && horizon != null) {
                LocalHorizonRiseSetCalculator.computeRiseSet(sun, position, horizon)
            } else {
                null
            }

            // update(position) runs before equatorialCoordinates is read, so the coordinates
            // belong to this position.
            val sunCoords = sun?.let {
                it.update(position)
                it.equatorialCoordinates
            }
            // horizontalCoords is filled only when sunCoords exists. Otherwise, it keeps whatever
            // Coordinates3D() starts with.
            val horizontalCoords = Coordinates3D()
            if (sunCoords != null) {
                Ephemeris.setHorizontalFromCoords(
                    position,
                    sunCoords,
                    horizontalCoords,
                    ObjectCoordinatesManager.altitudeRefractionCalculator
                )
            }

            // Determine twilight state based on altitude
            val altitudeDegrees = Math.toDegrees(horizontalCoords.y)

            // Each bound is exclusive. For example, -8° is above -12 but not above -6, so it is
            // NAUTICAL_TWILIGHT. Exactly -6° also gives NAUTICAL_TWILIGHT.
            val twilightState = when {
                altitudeDegrees > 0.0 -> TwilightState.DAY
                altitudeDegrees > -6.0 -> TwilightState.CIVIL_TWILIGHT
                altitudeDegrees > -12.0 -> TwilightState.NAUTICAL_TWILIGHT
                altitudeDegrees > -18.0 -> TwilightState.ASTRONOMICAL_TWILIGHT
                else -> TwilightState.NIGHT
            }

            // Time of sunrise and sunset calculation
            val (sunriseText, sunsetText) = buildSunriseSunsetTexts(riseTime, setTime, position.dateTime.millisOfDay / 3.6E6)

            // equationOfTime returns hours, which formatTimeOffset turns into signed minutes and
            // seconds.
            val equationOfTimeText = formatTimeOffset(SunObject.equationOfTime(position))

            // Checks for cancellation before writing. A load cancelled by a newer refreshAll while
            // it computed does not overwrite the state with values for the old date.
            currentCoroutineContext().ensureActive()
            _uiState.update {
                val activityLevel = computeActivityLevel()
                // Sunspot, flare and alert values come from the state being replaced, so the summary
                // reflects whatever the space weather loads have stored, even while this load ran.
                val currentActivityInfo = buildSolarStatus(
                    level = activityLevel,
                    sfi = it.sunspotNumber,
                    ssn = it.visibleSunspots,
                    xRay = it.flareClass24h(),
                    alertCount = it.spaceWeatherAlerts.size
                )
                it.copy(
                    riseTime = formatRiseSetTime(riseTime),
                    riseAzimuth = formatAzimuth(riseTime),
                    setTime = formatRiseSetTime(setTime),
                    setAzimuth = formatAzimuth(setTime),
                    transitTime = formatRiseSetTime(highestTime),
                    transitAltitude = formatAltitude(highestTime),
                    localHorizonRiseTime = localHorizonRiseSet?.rise?.let(::formatRiseSetTime),
                    localHorizonRiseAzimuth = localHorizonRiseSet?.rise?.let(::formatAzimuth),
                    localHorizonSetTime = localHorizonRiseSet?.set?.let(::formatRiseSetTime),
                    localHorizonSetAzimuth = localHorizonRiseSet?.set?.let(::formatAzimuth),
                    hasLocalHorizon = horizon != null,
                    currentAltitude = String.format(Locale.getDefault(), "%.1f°", Math.toDegrees(horizontalCoords.y)),
                    currentAzimuth = formatCompassAzimuth(horizontalCoords),
                    currentRA = formatRightAscension(sunCoords),
                    currentDec = formatDeclination(sunCoords),
                    equationOfTime = equationOfTimeText,
                    currentTwilightState = twilightState,
                    timeUntilSunrise = sunriseText,
                    timeUntilSunset = sunsetText,
                    solarActivityLevel = activityLevel,
                    statusText = currentActivityInfo,
                    error = null
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled refresh ends as cancelled and does not show
            // its message as a screen error. Any other exception clears isLoading and stores the
            // message.
            if (e is CancellationException) throw e
            Timber.tag("SunViewModel").e(e, "Failed to load Sun basics")
            _uiState.update {
                it.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    // Queues an event calculation for the given position, or for the manager's current position
    // when null. Each queued request takes a new generation number. A missing position sets an
    // error message instead and leaves the generation unchanged.
    fun requestEventRecalculation(datePosition: DatePosition?) {
        val position = datePosition ?: jdPositionManager.datePosition?.copy()
        if (position == null) {
            _uiState.update {
                it.copy(
                    eventsState =
                        it.eventsState.copy(
                            isLoading = false,
                            progress = null,
                            errorMessage = appContext.getString(R.string.location_not_initialized),
                        ),
                )
            }
            return
        }

        // Incrementing before sending marks every older request, even one already running, as
        // superseded. A calculation holding generation 5 sees 6 here, and its superseded check
        // returns true.
        val newGen = generation.incrementAndGet()
        Timber.tag("SunViewModel").d("Incremented generation to $newGen, enqueueing recalculation")
        requestChannel.trySend(
            SunEventCalculationRequest(
                generation = newGen,
                datePosition = position,
            ),
        )
    }

    private suspend fun performEventCalculation(request: SunEventCalculationRequest) {
        if (paused) {
            Timber.tag("SunViewModel").d("Skipping event calculation - screen is paused")
            return
        }
        val requestGeneration = request.generation
        val datePosition = request.datePosition
        val calculationStartMs = System.currentTimeMillis()
        Timber.tag("SunViewModel").d(
            "Starting event calculation generation $requestGeneration (JD=${datePosition.jd})",
        )
        // A new ObjectEventsUiState replaces the previous one rather than copying it. Fields not
        // named here take the class's defaults instead of their previous values.
        _uiState.update { state ->
            state.copy(
                eventsState =
                    ObjectEventsUiState(
                        objectName = appContext.getString(R.string.Sun),
                        isLoading = true,
                        progress = null,
                        errorMessage = null,
                    ),
            )
        }
        try {
            // The callback receives a change function and applies it to the newest eventsState
            // inside update, so other state written meanwhile is kept. superseded compares this
            // request's generation with the counter. applied only decides whether the elapsed time
            // is logged.
            val applied = loadEventsOfYear(
                "ID10SolarSystem0",
                datePosition,
                eventsRepository,
                appContext,
                superseded = { requestGeneration != generation.get() },
            ) { change -> _uiState.update { it.copy(eventsState = change(it.eventsState)) } }
            if (applied) {
                val elapsedMs = System.currentTimeMillis() - calculationStartMs
                Timber.tag("SunViewModel").d(
                    "Event calculation generation $requestGeneration finished in $elapsedMs ms",
                )
            }
        } catch (expected: CancellationException) {
            Timber.tag("SunViewModel").e(expected, "Event calculation generation $requestGeneration cancelled")
            // A cancelled run resets loading and progress only when it is still the newest
            // generation. If a newer request exists, the state is left alone, because this reset
            // would otherwise clear the loading flag the newer run set.
            _uiState.update { state ->
                if (requestGeneration == generation.get()) {
                    state.copy(
                        eventsState = state.eventsState.copy(isLoading = false, progress = null),
                    )
                } else {
                    state
                }
            }
        }
    }

    override fun onCleared() {
        // Cancel pending async work
        // viewModelScope is cancelled after this method returns anyway. The explicit cancels cover
        // the jobs held in fields.
        calculationJob?.cancel()
        refreshJob?.cancel()
    }

    companion object {
        /** List of available sun image sources */
        val sunSources: List<SunSource> =
            listOf(
                SunSource.SDOVisible,
                SunSource.SDOPassband1,
                SunSource.SDOPassband2,
                SunSource.SDOPassband3,
                SunSource.SDOPassband4,
                SunSource.SDOPassband5,
                SunSource.SunspotDiagram,
            )

        /**
         * Builds equation-of-time chart data for every calendar day of the year of [datePosition].
         */
        fun buildEquationOfTimeChart(datePosition: DatePosition): EquationOfTimeChartData {
            val dt = datePosition.dateTime
            val year = dt.year
            // Gregorian rule: a year divisible by 4 is leap unless it is divisible by 100, but
            // divisible by 400 is leap again. This picks 366 or 365 points.
            val isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
            val totalDays = if (isLeap) 366 else 365

            // The loop sets each step date on the object returned by copy(). The selected-day
            // value further on is read from datePosition instead.
            val sharedPosition = datePosition.copy()
            val allPoints = ArrayList<EquationOfTimePoint>(totalDays)
            for (dayOfYear in 1..totalDays) {
                // Each day is taken at 12:00, counted from 1 January, with plusDays handling month
                // ends. For example, day 32 falls on the first day of February.
                val stepDate = DateTime(year, 1, 1, 12, 0, 0).plusDays(dayOfYear - 1)
                sharedPosition.setDateTime(
                    stepDate.year,
                    stepDate.monthOfYear,
                    stepDate.dayOfMonth,
                    stepDate.hourOfDay,
                    stepDate.minuteOfHour,
                    stepDate.secondOfMinute,
                )
                // equationOfTime returns hours, so multiplying by 60 gives minutes. For example,
                // 0.25 h becomes 15.0.
                val minutes = SunObject.equationOfTime(sharedPosition) * 60.0
                allPoints.add(EquationOfTimePoint(dayOfYear, stepDate.monthOfYear, minutes))
            }

            val selectedDay = dt.dayOfYear
            // The selected value uses datePosition at its own time of day, not the 12:00 used for
            // the yearly points, so it need not equal that day's point.
            val selectedMinutes = SunObject.equationOfTime(datePosition) * 60.0

            return EquationOfTimeChartData(
                yearlyValues = allPoints,
                currentDayOfYear = selectedDay,
                currentValue = selectedMinutes,
            )
        }

        /**
         * Formats the right ascension as hours and minutes.
         *
         * @param coords Sun coordinates with X=RA (radians)
         * @return Formatted string or null if coords is null
         */
        fun formatRightAscension(coords: Coordinates3D?): String? {
            if (coords == null) return null
            // Converts radians to degrees, then to hours at 15 degrees per hour. Both parts
            // truncate. For example, 1.0 rad is 57.30°, or 3.820 h, shown as "03h 49m".
            val raHours = Math.toDegrees(coords.x) / 15.0
            val raH = raHours.toInt()
            val raMin = ((raHours - raH) * 60).toInt()
            return String.format(Locale.getDefault(), "%02dh %02dm", raH, raMin)
        }

        /** Format declination as degrees and arcminutes. */
        fun formatDeclination(coords: Coordinates3D?): String? {
            if (coords == null) return null
            val decDegrees = Math.toDegrees(coords.y)
            // toInt truncates toward zero, so the sign comes from decDegrees rather than decD.
            // Without that, -0.5° would give decD 0 and lose its minus; it prints "-0° 30'". As
            // another example, -0.2 rad is -11.46°, shown as "-11° 27'".
            val decD = decDegrees.toInt()
            val decM = ((Math.abs(decDegrees) - Math.abs(decD)) * 60).toInt()
            val sign = if (decDegrees >= 0) "+" else "-"
            return String.format(Locale.getDefault(), "%s%d° %02d'", sign, Math.abs(decD), decM)
        }

        /**
         * Formats azimuth angle with cardinal direction.
         *
         * @param coords Sun coordinates with X=azimuth (radians)
         * @return Formatted string like "187° S"
         */
        fun formatCompassAzimuth(coords: Coordinates3D): String {
            val azimuthDegrees = Math.toDegrees(coords.x)
            val cardinal =
                when {
                    azimuthDegrees < 22.5 || azimuthDegrees >= 337.5 -> "N"
                    azimuthDegrees < 67.5 -> "NE"
                    azimuthDegrees < 112.5 -> "E"
                    azimuthDegrees < 157.5 -> "SE"
                    azimuthDegrees < 202.5 -> "S"
                    azimuthDegrees < 247.5 -> "SW"
                    azimuthDegrees < 292.5 -> "W"
                    azimuthDegrees < 337.5 -> "NW"
                    else -> "N"
                }
            // %.0f rounds the degrees, while the sector test uses the exact value. For example,
            // 187.4° prints "187° S".
            return String.format(Locale.getDefault(), "%.0f° %s", azimuthDegrees, cardinal)
        }

        /**
         * Formats the time offset between solar time and local clock time, in minutes and seconds.
         *
         * @param equationOfTimeHours Equation of time in decimal hours (`1.0` = 60 minutes)
         * @return Formatted string such as "+3m 21s" or "-14m 05s"
         */
        fun formatTimeOffset(equationOfTimeHours: Double): String {
            // Converts to whole seconds, truncating toward zero. The sign comes from totalSeconds
            // because minutes can be 0. For example, -0.2375 h is -855 s, giving minutes -14 and
            // seconds 15, so "-14m 15s". -0.01 h is -36 s and prints "-0m 36s".
            val totalSeconds = (equationOfTimeHours * 3600.0).toInt()
            val minutes = totalSeconds / 60
            val seconds = abs(totalSeconds % 60)
            val sign = if (totalSeconds >= 0) "+" else "-"
            return String.format(Locale.getDefault(), "%s%dm %02ds", sign, abs(minutes), seconds)
        }
    }

    /** Internal request for event calculation processing */
    private data class SunEventCalculationRequest(
        val generation: Int,
        val datePosition: DatePosition,
    )

    /** The class of the X-ray card's strongest flare of the last 24 hours, or null when it saw none. */
    private fun SunUiState.flareClass24h(): String? =
        xrayFluxState.chartData?.analysis24h?.takeIf { it.flareCount > 0 }?.maxClassification
}
