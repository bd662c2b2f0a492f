/*
 * Builds and holds the state of the Moon screen, gathered into one MoonUiState flow. That state
 * covers the Moon's phase, lit fraction, sky position and rotation angle, the Sun's altitude over
 * each catalogued lunar feature, a three-day ephemeris table, a four-week phase and eclipse
 * calendar, and the year's Moon events. The init block turns JDPositionManager's LiveData into
 * flows. Date, time and place changes then drive loadMoonBasics, queueCalendarRecalculation and
 * requestEventCalculation. Each long computation runs in a coroutine stamped with a number from
 * its own counter (calendar, terminator, events), and it may clear its loading flag only while
 * that number is still the newest. This keeps a late, stale run from overriding a newer one.
 * Navigation requests leave through a buffered channel as one-shot events.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.feature.moon.domain.model.MoonDayData
import com.sollazo.mobileobservatorypro.astronomy.LocalHorizonRiseSetCalculator
import kotlin.math.abs
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.LunarFeature
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.presentation.events.loadEventsOfYear
import com.sollazo.mobileobservatorypro.astronomy.MoonPhysicalEphemeris
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.MutableDateTime
import timber.log.Timber
import android.graphics.Bitmap
import com.sollazo.designsystem.component.CelestialCalendarDay
import com.sollazo.designsystem.component.CelestialEventType
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse
import com.sollazo.mobileobservatorypro.astronomy.MoonPhase
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import unnamed.AstroMath

/**
 * Hilt supplies every constructor argument. Members marked internal rather than private can be
 * reached by other code in the module, such as MoonViewModelLoadOverlayPreferences1, which is
 * handed this instance.
 */
@HiltViewModel
class MoonViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val jdPositionManager: JDPositionManager,
    private val dynamicImageService: DynamicImageService,
    private val eventsRepository: EventsRepository,
    internal val eventSkyViewRenderService: EventSkyViewRenderService,
    internal val eventCenteringManager: EventCenteringManager,
    internal val calculateEventTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    internal val dateFormats: DateFormats,
    private val horizonCoordinator: HorizonCoordinator,
    internal val preferences: MobileObservatoryPreferences,
) : ViewModel() {

    companion object {
        private const val TAG = "MoonViewModel"
        private const val INITIAL_VALUE = 0
        /**
         * Quiet period the event request flow waits for. Worked: with requests sent at 0, 100 and
         * 250 ms, the first two are dropped because each is followed within 200 ms by another, and
         * the 250 ms request is calculated at 450 ms.
         */
        private const val DESCRIPTION_DEBOUNCE_MS = 200L

        /** Phase names by MoonObject.getPhaseIndex (0 new ... 7 waning crescent). */
        private val PHASE_NAMES = intArrayOf(
            R.string.moon_phase_new, R.string.moon_phase_waxing_crescent, R.string.moon_phase_first_quarter,
            R.string.moon_phase_waxing_gibbous, R.string.moon_phase_full, R.string.moon_phase_waning_gibbous,
            R.string.moon_phase_last_quarter, R.string.moon_phase_waning_crescent,
        )
    }

    // One-shot UI events
    internal val eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector. The BUFFERED channel holds events that
     * are sent while nothing is collecting.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Jobs are kept so that a new request, or onCleared, can cancel the run in progress.
     */
    private var refreshJob: Job? = null
    private var calendarJob: Job? = null
    private var terminatorJob: Job? = null

    // Pause and cached altitude
    internal var lastAltitude: Double? = null
    /**
     * Set to true once loadOverlayPreferences has finished, and also by onBackFromSkyView.
     */
    internal var overlaysLoaded = false
    @Volatile
    private var isPaused = false
    private var generation: Int = INITIAL_VALUE
    private var initialized = false

    /**
     * Formatted date text; any emission counts as a change of date or time and drives
     * recomputation.
     */
    val jdPositionLiveData = jdPositionManager.formattedDateView
    /**
     * Location text; an emission counts as a change of place and recomputes the Moon basics.
     */
    val positionLiveData = jdPositionManager.locationTextView

    // Canonical state source.
    internal val _uiState = MutableStateFlow(MoonUiState())
    val uiState: StateFlow<MoonUiState> = _uiState.asStateFlow()

    /**
     * Numbers calendar runs. queueCalendarRecalculation takes the next value, and loadCalendarData
     * stops as soon as the counter has moved past its own number.
     */
    private val calendarGeneration = AtomicInteger(0)
    /**
     * Numbers terminator enrichment runs, stamped by scheduleTerminatorEventEnrichment and handed
     * to enrichTerminatorEvents.
     */
    internal val terminatorGeneration = AtomicInteger(0)

    // Generation counter for event calculation requests
    private val generationCounter = AtomicInteger(0)

    // Request channel for debouncing rapid requests
    private val eventCalculationRequestChannel =
        Channel<MoonEventCalculationRequest>(Channel.CONFLATED)

    /**
     * First comes one full pass with the loading state shown, then the observers start. The event
     * request collector starts last. Requests only reach the conflated channel via trySend, so a
     * request sent before the collector runs stays there until it is read.
     */
    init {
        refreshAllDeferred()
        observeDateChanges()
        observeTimeChangesForBasics()
        loadOverlayPreferences()
        viewModelScope.launch {
            // CONFLATED keeps only the newest unread request, and debounce waits for a 200 ms
            // pause. collectLatest then cancels a calculation still in progress when a newer
            // request gets through.
            eventCalculationRequestChannel
                .receiveAsFlow()
                .debounce(DESCRIPTION_DEBOUNCE_MS)
                .collectLatest { request ->
                    performEventCalculation(request)
                }
        }
    }

    /**
     * Start-up pass: basics with the loading flag, then calendar, then events. It does nothing if
     * the manager has no position yet.
     */
    private fun refreshAllDeferred() {
        viewModelScope.launch {
            val position = jdPositionManager.datePosition?.copy() ?: return@launch
            loadMoonBasics(position, true)
            queueCalendarRecalculation(position)
            requestEventCalculation(position)
        }
    }

    /**
     * Each date/time emission queues a new calendar and a new event list. Emissions that arrive
     * while the manager has no position are skipped.
     */
    private fun observeDateChanges() {
        viewModelScope.launch {
            jdPositionLiveData.asFlow().collect {
                val position = jdPositionManager.datePosition?.copy() ?: return@collect
                queueCalendarRecalculation(position)
                requestEventCalculation(position)
            }
        }
    }

    /**
     * Two collectors, one for the date/time text and one for the location text. Both recompute the
     * basics without the loading state, so moving the time updates the figures in place.
     */
    private fun observeTimeChangesForBasics() {
        viewModelScope.launch {
            jdPositionLiveData.asFlow().collect {
                val position = jdPositionManager.datePosition?.copy() ?: return@collect
                loadMoonBasics(position, false)
            }
        }
        viewModelScope.launch {
            positionLiveData.asFlow().collect {
                val position = jdPositionManager.datePosition?.copy() ?: return@collect
                loadMoonBasics(position, false)
            }
        }
    }

    /**
     * overlaysLoaded is set only after MoonViewModelLoadOverlayPreferences1.run returns, so it
     * stays false if that call throws.
     */
    private fun loadOverlayPreferences() {
        viewModelScope.launch {
            MoonViewModelLoadOverlayPreferences1(this@MoonViewModel).run()
            overlaysLoaded = true
        }
    }

    /**
     * Computes the illumination of all lunar features and the sun's colongitude for the given position.
     */
    fun computeBaseTerminatorSnapshot(position: DatePosition): TerminatorSnapshot {
        return try {
            // One ephemeris set to the position serves every feature in the catalog.
            val ephemeris = MoonPhysicalEphemeris()
            ephemeris.setDate(position)
            val features =
                LunarFeature.catalog.map { feature ->
                    // Height of the Sun over the feature: the angle from the sub-solar point.
                    val sunAltitude =
                        ephemeris.computeAltitude(
                            Math.toRadians(feature.selenographicLonDeg),
                            Math.toRadians(feature.selenographicLatDeg),
                        )
                    // Only catalog data and the Sun's altitude in degrees are filled here. The
                    // next-event fields start as null and false, and are filled later by the
                    // terminator enrichment or carried over in loadMoonBasics.
                    LunarFeatureIllumination(
                        feature.name,
                        feature.type,
                        feature.selenographicLonDeg,
                        feature.selenographicLatDeg,
                        Math.toDegrees(sunAltitude),
                        null,
                        false,
                        null,
                        feature.lunar100Code,
                        feature.diameterKm,
                        feature.descriptionResId,
                    )
                }
            // The Sun's selenographic colongitude: 90 deg (morning terminator) minus the
            // sub-solar longitude, in 0..360.
            val sunColongitudeDeg = ((90.0 - Math.toDegrees(ephemeris.longitude.toDouble())) % 360.0 + 360.0) % 360.0
            // Sorting by name makes the list order independent of catalog order, and gives names
            // as the keys used for matching in loadMoonBasics.
            val sortedFeatures = features.sortedBy { it.name }
            // Worked colongitude: a sub-solar longitude of 120° gives 90 - 120 = -30, then -30 %
            // 360 = -30, then +360 = 330, then % 360 = 330, shown as "330.0°". A longitude of 30°
            // gives 60, and the final % 360 brings that 420 back to 60.
            val sunColongitude = String.format(Locale.US, "%.1f\u00b0", sunColongitudeDeg)
            TerminatorSnapshot(sortedFeatures, sunColongitude, sunColongitudeDeg)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to compute terminator features")
            // Any failure yields an empty feature list and no colongitude text, and the raw value
            // falls back to its 0.0 default.
            TerminatorSnapshot(emptyList(), null)
        }
    }

    /** Formats the altitude of a rise/set event in degrees, or null if the event has no defined time. */
    fun formatAltitude(event: RiseSetEvent): String? {
        return try {
            // Only an ordinary event (type 0) with a time has an altitude. Circumpolar states (1
            // and 2, as read in formatRiseSetTime) and timeless events give null.
            if (event.eventType != 0 || event.isNone()) {
                return null
            }
            // The altitude arrives in radians; for example 0.5236 rad is shown as "30.0°".
            String.format(Locale.US, "%.1f\u00b0", Math.toDegrees(event.altitude))
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "Error formatting altitude")
            null
        }
    }

    /** Formats the azimuth of a rise/set event in degrees with its compass direction. */
    fun formatAzimuth(event: RiseSetEvent): String? {
        // Same rule as formatAltitude: only a type-0 event with a defined time has an azimuth.
        if (event.eventType != 0 || event.isNone()) {
            return null
        }
        val azimuthDeg = Math.toDegrees(event.azimuth)
        var direction = "N"
        // Eight 45° sectors are centred on the compass points, and N takes both ends, below 22.5
        // and from 337.5. Worked: 100° is not under 67.5 but is under 112.5, giving "100.0° E";
        // 350° gives "350.0° N". A negative value is below 22.5 and also shows N.
        if (!(azimuthDeg < 22.5) && !(azimuthDeg >= 337.5)) {
            if (azimuthDeg < 67.5) {
                direction = "NE"
            } else if (azimuthDeg < 112.5) {
                direction = "E"
            } else if (azimuthDeg < 157.5) {
                direction = "SE"
            } else if (azimuthDeg < 202.5) {
                direction = "S"
            } else if (azimuthDeg < 247.5) {
                direction = "SW"
            } else if (azimuthDeg < 292.5) {
                direction = "W"
            } else if (azimuthDeg < 337.5) {
                direction = "NW"
            }
        }
        return String.format(Locale.US, "%.1f\u00b0 %s", azimuthDeg, direction)
    }

    /** Formats the time of a rise/set event, or the circumpolar state if the Moon never rises or sets. */
    fun formatRiseSetTime(position: DatePosition, event: RiseSetEvent?): String? {
        return try {
            // A null event gives null. Types 1 and 2 become the always-above and always-below
            // texts, and a type-0 event with a time becomes hours. Any other type, or a type-0
            // event without a time, gives null.
            if (event != null) {
                val status = event.eventType
                if (status != 0) {
                    if (status == 1) {
                        return appContext.getString(R.string.AlwaysAboveHorizon)
                    }
                    if (status == 2) {
                        return appContext.getString(R.string.AlwaysBelowHorizon)
                    }
                } else if (!event.isNone()) {
                    return dateFormats.formatHours(event.time)
                }
            }
            null
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "Error formatting rise/set time")
            null
        }
    }

    /** Formats the time of an event, or null if the event has no defined time. */
    fun formatEventTime(position: DatePosition, event: RiseSetEvent): String? {
        // Unlike formatRiseSetTime, circumpolar states give null here rather than text, so
        // calendar cells show nothing for them.
        if (event.eventType == 0 && !event.isNone()) {
            return dateFormats.formatHours(event.time)
        }
        return null
    }

    /** Opens [event]'s detail and renders the sky at its time. */
    fun showEventDetail(event: EventUiModel) {
        // The selection is stored at once, so the detail can appear while renderEventSkyView works
        // in its own coroutine.
        _uiState.update { it.copy(selectedEvent = event) }
        viewModelScope.launch { renderEventSkyView(event) }
    }

    /** Offers the times at which the event with [eventId] can be shown in the sky view. */
    fun showTimeSelectionDialog(eventId: String) {
        // loadTimeSelectionDialog fills the dialog state; resetProgressFlags closes the dialog and
        // clears it.
        viewModelScope.launch { loadTimeSelectionDialog(eventId) }
    }

    /** Opens the sky view at [jd], centred on the event the time was chosen for. */
    fun openSkyViewAt(jd: Double) {
        viewModelScope.launch { navigateToSkyView(jd) }
    }

    /** Back from the sky view opened at an event's time: the time goes back to where it was. */
    fun onBackFromSkyView() {
        // Without a saved value this does nothing. The saved value is cleared at the end, so a
        // second call does nothing.
        val savedJd = lastAltitude ?: return
        overlaysLoaded = true
        try {
            jdPositionManager.setJD(savedJd)
        } finally {
            // Launched from finally, so restoreTimeAfterSkyView is scheduled even if setJD throws.
            viewModelScope.launch { restoreTimeAfterSkyView() }
        }
        lastAltitude = null
    }

    /**
     * Clears the selected event.
     */
    fun resetErrorFlags() {
        // Only selectedEvent changes; every other field of the state is kept.
        _uiState.update { state -> state.copy(selectedEvent = null) }
    }

    /**
     * Closes the time selection dialog and clears its options.
     */
    fun resetProgressFlags() {
        _uiState.update { state ->
            state.copy(
                showTimeSelectionDialog = false,
                timeSelectionOptions = null,
            )
        }
    }

    /** Returns the active local horizon if local horizon rise/set is enabled and the horizon is not flat. */
    internal suspend fun getActiveLocalHorizon(): TopographicHorizon? {
        // Read local horizon setting from preferences
        val terminatorModeValue = preferences.useLocalHorizonRiseSet.first()
        val useLocalHorizon = terminatorModeValue
        // The preference read suspends until the flow yields a value. A flat horizon counts as
        // none, so only the ordinary rise and set apply.
        return if (useLocalHorizon) {
            // The horizon is read once per call, so a horizon that arrives later is only used on
            // the next call.
            val horizon = horizonCoordinator.currentHorizon.value
            if (horizon != null && !horizon.flat) horizon else null
        } else {
            null
        }
    }

    /**
     * Rise, transit and set (and over the local horizon, when one is in use), lit fraction, age and
     * libration for the day of [position] and the two after it. A day that fails is left out.
     */
    private suspend fun loadMoonDays(position: DatePosition): List<MoonDayData> {
        // The local horizon is read once and shared by all three days.
        val topoHorizon = getActiveLocalHorizon()
        // Relative day names only when the base date is today.
        val isToday = LocalDate(position.dateTime.zone) == position.dateTime.toDateTime().toLocalDate()
        // Each of days 0, 1 and 2 is computed from its own copy of the position, advanced by i
        // days. A failing day is dropped, so the list may hold fewer than three entries, and
        // labels still follow i, not the position in the list.
        return (0..2).mapNotNull { i ->
            try {
                val dayDp = position.copy()
                dayDp.add(DurationFieldType.days(), i)
                val dayMoon = MoonObject()
                dayMoon.update(dayDp)
                val libration = MoonPhysicalEphemeris()
                libration.setDate(dayDp)
                val rise = dayMoon.calculateRise(dayDp)
                val transit = dayMoon.calculateCulmination(dayDp)
                val set = dayMoon.calculateSet(dayDp)
                // After the rise, transit and set searches, the object is updated to dayDp once
                // more before the later reads of lit fraction, age and local horizon events.
                dayMoon.update(dayDp)
                // With a local horizon in use, rise and set over it are computed from noon of that
                // day; otherwise both local fields end up null.
                val local = topoHorizon?.let {
                    val noon = dayDp.copy()
                    noon.setTime(12, 0, 0, 0)
                    LocalHorizonRiseSetCalculator.computeRiseSet(dayMoon, noon, it)
                }
                // Day and month text in the default locale, for example "5 March" in English.
                val dateFormatted = DateTimeFormat.forPattern("d MMMM").withLocale(Locale.getDefault()).print(dayDp.dateTime)
                // Libration signs become N/S and E/W. For example, -3.4° of latitude shows as
                // "3.4° S"; exactly 0 counts as N or E.
                val latDeg = Math.toDegrees(libration.selenographicLatitude.toDouble())
                val lonDeg = Math.toDegrees(libration.selenographicLongitude.toDouble())
                // Today, tomorrow and in-two-days labels appear only when isToday; otherwise the
                // label is the date text. A lit fraction of 0.473 shows as "47%". The age uses the
                // default locale, so its decimal mark follows that locale.
                MoonDayData(
                    date = dayDp.dateTime,
                    dateLabel = if (isToday) appContext.getString(listOf(R.string.today, R.string.tomorrow, R.string.in_two_days)[i]) else dateFormatted,
                    dateFormatted = dateFormatted,
                    riseTime = formatRiseSetTime(dayDp, rise),
                    riseAzimuth = formatAzimuth(rise),
                    localRiseTime = formatRiseSetTime(dayDp, local?.rise),
                    transitTime = formatRiseSetTime(dayDp, transit),
                    transitAltitude = formatAltitude(transit),
                    setTime = formatRiseSetTime(dayDp, set),
                    setAzimuth = formatAzimuth(set),
                    localSetTime = formatRiseSetTime(dayDp, local?.set),
                    illuminatedFraction = String.format(Locale.US, "%.0f%%", dayMoon.illuminatedFraction() * 100),
                    moonAge = String.format(Locale.getDefault(), "%.1f ", dayMoon.getAgeInDays()) + appContext.getString(R.string.days),
                    librationLat = String.format(Locale.US, "%.1f° %s", abs(latDeg), if (latDeg >= 0.0) "N" else "S"),
                    librationLon = String.format(Locale.US, "%.1f° %s", abs(lonDeg), if (lonDeg >= 0.0) "E" else "W"),
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to calculate ephemeris for day offset $i")
                null
            }
        }
    }

    /**
     * Loads basic Moon data.
     */
    private suspend fun loadMoonBasics(position: DatePosition, setLoading: Boolean) {
        // setLoading is true only for the start-up pass. Later time or place changes update the
        // figures without clearing them behind a spinner.
        if (setLoading) {
            _uiState.update { state ->
                state.copy(
                    isLoading = true,
                    error = null,
                )
            }
        }

        // All computation runs on Dispatchers.Default. MutableStateFlow.update may rerun its
        // lambda when writes collide, so the lambdas below only build a new state from the old
        // one.
        withContext(Dispatchers.Default) {
            val snapshot = computeBaseTerminatorSnapshot(position)
            val moon = MoonObject()
            moon.update(position)
            val moonIllum = String.format(Locale.US, "%.0f%%", moon.illuminatedFraction() * 100)
            val jd = JDPosition(position)
            // The Moon's turn about its axis, which the feature markers are drawn by.
            val wDeg = AstroMath.periodicPhase(jd.jd, 2451545.5, 360.0, 27.321661547, 90.0 - 35.0).toFloat()
            _uiState.update { state ->
                // Keep the next sunrise or sunset already found for features still listed, until
                // the enrichment below finds them anew.
                val previous = state.terminatorFeatures.associateBy { it.name }
                // Worked: a feature named in both lists, whose old entry has nextEventDays set,
                // keeps its old next-event fields along with its new altitude. A feature new to
                // the list, or one whose old entry has no next event, is taken as computed.
                val features = snapshot.features.map { feature ->
                    val prev = previous[feature.name]
                    if (prev?.nextEventDays != null) {
                        LunarFeatureIllumination.withNextEvent(feature, prev.nextEventDays, prev.nextEventIsSunrise, prev.nextEventDateFormatted)
                    } else {
                        feature
                    }
                }
                // getPhaseIndex indexes PHASE_NAMES directly, so its value must lie within the
                // array's eight entries. isMoonPositionReady is set true by every successful pass
                // and never reset here.
                state.copy(
                    wDeg = wDeg,
                    phaseName = appContext.getString(PHASE_NAMES[moon.getPhaseIndex()]),
                    illuminatedFraction = moonIllum,
                    moonRADeg = Math.toDegrees(moon.equatorialCoordinates.x).toFloat(),
                    moonDecDeg = Math.toDegrees(moon.equatorialCoordinates.y).toFloat(),
                    isMoonPositionReady = true,
                    terminatorFeatures = features,
                    sunColongitudeDeg = snapshot.sunColongitude,
                    sunColongitudeRawDeg = snapshot.sunColongitudeRawDeg,
                )
            }
            // Enrichment gets the fresh snapshot features, not the merged ones. It is started
            // before the three-day table, so the two run side by side.
            scheduleTerminatorEventEnrichment(jd, snapshot.features)
            val days = loadMoonDays(position)
            // isLoading is cleared only after the day table is in. Passes without setLoading also
            // write false here, which has no visible effect.
            _uiState.update { state ->
                state.copy(isLoading = false, moonDayData = days, columnHeaders = days.map { it.dateLabel })
            }
        }
    }

    /**
     * Perform event calculation for the given generation.
     */
    private suspend fun performEventCalculation(request: MoonEventCalculationRequest) {
        // A paused screen drops the request outright; it is not kept to run on resume.
        if (isPaused) {
            Timber.tag(TAG).d("Skipping event calculation - screen is paused")
            return
        }
        val targetGeneration = request.generation
        val datePosition = request.datePosition
        val startTime = System.currentTimeMillis()
        Timber.tag(TAG)
            .d("Starting event calculation generation $targetGeneration (JD=${datePosition.jd})")

        // Each run starts from a fresh ObjectEventsUiState, so earlier results and errors vanish
        // while loading. loadEventsOfYear reports changes as functions from the old events state
        // to the new one. Each function is applied inside update, so concurrent changes are not
        // lost.
        try {
            // Set initial loading state
            _uiState.update { state ->
                state.copy(
                    eventsState =
                        ObjectEventsUiState(
                            objectName = appContext.getString(R.string.Moon),
                            isLoading = true,
                            progress = null,
                            errorMessage = null,
                            showLongDescription = true,
                        ),
                )
            }

            // Runs on a worker thread. Loading is cleared only if no newer request has been
            // numbered since this one: a superseded run must not hide the spinner of the run that
            // replaced it.
            loadEventsOfYear(
                "ID10SolarSystem1",
                datePosition,
                eventsRepository,
                appContext,
                superseded = { targetGeneration != generationCounter.get() },
            ) { change -> _uiState.update { it.copy(eventsState = change(it.eventsState)) } }
        } catch (e: CancellationException) {
            // Cancellation comes from collectLatest, when a newer request passes the debounce, or
            // from the scope being cleared.
            Timber.tag(TAG)
                .e(e, "Event calculation generation $targetGeneration cancelled")
            // Reset loading state
            _uiState.update { state ->
                if (targetGeneration == generationCounter.get()) {
                    state.copy(eventsState = state.eventsState.copy(isLoading = false, progress = null))
                } else {
                    state
                }
            }
        }
    }

    /**
     * Queues a calendar recalculation stamped with a new generation, cancelling any running one.
     */
    fun queueCalendarRecalculation(position: DatePosition?) {
        // A null argument falls back to the manager's position. With neither, nothing is queued
        // and isLoadingCalendar is left as it is.
        val datePosition = position ?: jdPositionManager.datePosition?.copy()
        if (datePosition == null) return
        // Numbering happens before the old job is cancelled, so the old run's isWarm check already
        // reports it as stale.
        val currentGeneration = calendarGeneration.incrementAndGet()
        Timber.tag(TAG).d("Queueing calendar recalculation, generation=$currentGeneration")
        calendarJob?.cancel()
        _uiState.update { state ->
            state.copy(isLoadingCalendar = true)
        }
        calendarJob =
            viewModelScope.launch(Dispatchers.Default) {
                loadCalendarData(currentGeneration, datePosition)
                // Only the newest run clears the flag. Worked: run 3 ending after run 4 was queued
                // leaves the spinner on for run 4.
                if (currentGeneration == calendarGeneration.get()) {
                    _uiState.update { state -> state.copy(isLoadingCalendar = false) }
                }
            }
    }

    /**
     * Starts event calculation for the current date.
     * Calculations are enqueued and debounced for performance.
     * @param datePosition Optional date position to use
     */
    fun requestEventCalculation(datePosition: DatePosition?) {
        // Use provided datePosition or fall back to jdPositionManager
        val datePosition = datePosition ?: jdPositionManager.datePosition?.copy()
        // Without any position, the event list shows an error instead of starting a calculation.
        if (datePosition == null) {
            _uiState.update { state ->
                state.copy(
                    eventsState =
                        state.eventsState.copy(
                            isLoading = false,
                            progress = null,
                            errorMessage = appContext.getString(R.string.location_not_initialized),
                        ),
                )
            }
            return
        }

        // The number is taken at request time, not at calculation time. A request dropped by
        // debounce still moves the counter, so any older run sees that it has been superseded.
        val targetGeneration = generationCounter.incrementAndGet()
        Timber.tag(TAG)
            .d("Incremented generation to $targetGeneration, enqueueing recalculation")

        val request =
            MoonEventCalculationRequest(
                generation = targetGeneration,
                datePosition = datePosition,
            )
        // On a conflated channel, trySend does not fail for lack of room; an unread older request
        // is replaced.
        eventCalculationRequestChannel.trySend(request)
    }

    /**
     * Schedules terminator event enrichment for the given features, cancelling any previous run.
     */
    private fun scheduleTerminatorEventEnrichment(
        jdPosition: JDPosition,
        features: List<LunarFeatureIllumination>,
    ) {
        // The number is taken and the old job cancelled before the new launch. The spinner is
        // switched on only when there are features to enrich, and switched off at once for an
        // empty list.
        val targetGeneration = terminatorGeneration.incrementAndGet()
        terminatorJob?.cancel()
        _uiState.update { it.copy(isTerminatorNextEventsLoading = features.isNotEmpty()) }
        terminatorJob =
            viewModelScope.launch(Dispatchers.Default) {
                // Checks again on start, so a run already overtaken by a newer schedule exits
                // before doing any work. enrichTerminatorEvents receives the number so it can
                // check for itself.
                if (targetGeneration != terminatorGeneration.get()) return@launch
                enrichTerminatorEvents(this, features, jdPosition, targetGeneration)
            }
    }

    private suspend fun loadCalendarData(generation: Int, datePosition: DatePosition) {
        val context = coroutineContext
        // isWarm is true while this coroutine is active and no newer calendar run has been queued.
        // It is checked before starting, before each phase, per day, and before publishing.
        val isWarm = { context.isActive && generation == calendarGeneration.get() }

        try {
            if (!isWarm()) {
                Timber.tag("MoonViewModel").d("Calendar calculation cancelled before start (gen=$generation)")
                return
            }
            val today = LocalDate(datePosition.dateTime)
            // Worked: a Wednesday (dayOfWeek 3) goes back 3 - 1 = 2 days to Monday, and a Monday
            // stays put. The calendar covers that Monday plus 0..27 days, four full weeks.
            val startOfWeek = today.minusDays(today.dayOfWeek - org.joda.time.DateTimeConstants.MONDAY)

            Timber.tag("MoonViewModel").d("Loading calendar data: today=$today, weekStart=$startOfWeek")

            val eventMap = java.util.LinkedHashMap<LocalDate, CelestialEventType>()
            val moonPhase = MoonPhase()
            // Phase and eclipse searches all start at the start of that Monday.
            val searchStart = datePosition.copy().apply {
                dateTime = startOfWeek.toDateTimeAtStartOfDay().toMutableDateTime()
            }

            // Fractions of the lunation in the order new, first quarter, full, last quarter. The
            // map is written in this order, so if two phases fell on one date, the later one in
            // the list would be kept.
            val eventTypesToFind = listOf(
                0.0 to CelestialEventType.NEW_MOON,
                0.25 to CelestialEventType.FIRST_QUARTER,
                0.5 to CelestialEventType.FULL_MOON,
                0.75 to CelestialEventType.LAST_QUARTER
            )

            eventTypesToFind.forEach { (phaseFraction, eventType) ->
                if (!isWarm()) {
                    Timber.tag("MoonViewModel").d("Calendar calculation cancelled during phase search (gen=$generation)")
                    return
                }

                // Find every occurrence of this phase within the 28-day window
                try {
                    var currentSearchStart = searchStart.copy()
                    // Up to five hits per phase. Each next search starts one day after the last
                    // hit, so the same hit is not found twice. Hits before the Monday are skipped,
                    // and the first hit after day 27 ends the search.
                    for (i in 0 until 5) {
                        val foundDate = moonPhase.computePhaseDate(phaseFraction, currentSearchStart, true)
                        val date = LocalDate(foundDate.dateTime)

                        if (date.isAfter(startOfWeek.plusDays(27))) break
                        if (!date.isBefore(startOfWeek)) {
                            eventMap[date] = eventType
                            Timber.tag("MoonViewModel").d("Found $eventType on $date")
                        }
                        currentSearchStart = foundDate.copy()
                        currentSearchStart.add(DurationFieldType.days(), 1)
                    }
                } catch (e: Exception) { Timber.tag("MoonViewModel").w(e, "Error finding $eventType phases") }
            }

            // Eclipses are kept apart from the phases and take precedence over them
            val eclipseDates = mutableMapOf<LocalDate, CelestialEventType>()
            try {
                // Only the first eclipse found from the Monday within 28 days is checked. One
                // outside the window, or a failing search, adds nothing to the map.
                val solarEclipse = SolarEclipse().findNextEclipse(appContext, 0, searchStart, 28.0)
                if (solarEclipse != null) {
                    val date = LocalDate(solarEclipse.datePosition.dateTime)
                    if (!date.isBefore(startOfWeek) && !date.isAfter(startOfWeek.plusDays(27))) {
                        eclipseDates[date] = CelestialEventType.SOLAR_ECLIPSE
                        Timber.tag("MoonViewModel").d("Found SOLAR_ECLIPSE on $date")
                    }
                }
            } catch (e: Exception) { Timber.tag("MoonViewModel").w(e, "Error finding solar eclipse") }

            try {
                // Same handling as the solar eclipse. A lunar eclipse overwrites a solar one found
                // on the same date, since it is stored second.
                val lunarEclipse = LunarEclipse().findEvent(appContext, 0, searchStart, 28.0)
                if (lunarEclipse != null) {
                    val date = LocalDate(lunarEclipse.datePosition.dateTime)
                    if (!date.isBefore(startOfWeek) && !date.isAfter(startOfWeek.plusDays(27))) {
                        eclipseDates[date] = CelestialEventType.LUNAR_ECLIPSE
                        Timber.tag("MoonViewModel").d("Found LUNAR_ECLIPSE on $date")
                    }
                }
            } catch (e: Exception) { Timber.tag("MoonViewModel").w(e, "Error finding lunar eclipse") }

            if (!isWarm()) {
                Timber.tag("MoonViewModel").d("Calendar calculation cancelled before building days (gen=$generation)")
                return
            }
            val days = mutableListOf<CelestialCalendarDay>()

            // Each of the 28 days is computed for local noon of its date.
            for (i in 0 until 28) {
                val date = startOfWeek.plusDays(i)
                try {
                    val current = datePosition.copy()
                    current.dateTime = date.toDateTimeAtStartOfDay().plusHours(12).toMutableDateTime()

                    val moon = MoonObject()
                    moon.update(current)

                    // A blank constellation name, or a failed lookup, leaves the constellation
                    // null without dropping the day.
                    val constellation = try {
                        DataBaseStarsHelper.getConstellationFor(appContext, moon).fullName.takeIf { it.isNotBlank() }
                    } catch (e: Exception) {
                        Timber.tag("MoonViewModel").w(e, "Failed to get constellation for $date")
                        null
                    }

                    if (!isWarm()) {
                        Timber.tag("MoonViewModel").d("Calendar calculation cancelled during day loop (gen=$generation)")
                        return
                    }
                    val dayBitmap: Bitmap? = if (isWarm()) {
                        try {
                            // The bitmap is requested with 256 as its size argument, and the same
                            // bitmap serves both the cell and the dialog. A render failure leaves
                            // both empty.
                            dynamicImageService.generatePlanetBitmap(moon, current, 256)
                        } catch (e: Exception) {
                            Timber.tag("MoonViewModel").w(e, "Failed to render moon calendar image for $date")
                            null
                        }
                    } else {
                        null
                    }

                    val rise = moon.calculateRise(current)
                    val set = moon.calculateSet(current)
                    // An eclipse takes precedence over a phase, and a date with neither has no
                    // event. Worked: a lunar eclipse on the date of full moon shows the lunar
                    // eclipse abbreviation.
                    val eventType = eclipseDates[date] ?: eventMap[date]

                    val abbreviation = when (eventType) {
                        CelestialEventType.NEW_MOON -> appContext.getString(R.string.event_new_moon_short)
                        CelestialEventType.FIRST_QUARTER -> appContext.getString(R.string.event_first_quarter_short)
                        CelestialEventType.FULL_MOON -> appContext.getString(R.string.event_full_moon_short)
                        CelestialEventType.LAST_QUARTER -> appContext.getString(R.string.event_last_quarter_short)
                        CelestialEventType.SOLAR_ECLIPSE -> appContext.getString(R.string.event_solar_eclipse_short)
                        CelestialEventType.LUNAR_ECLIPSE -> appContext.getString(R.string.event_lunar_eclipse_short)
                        else -> null
                    }

                    days.add(
                        CelestialCalendarDay(
                            dayOfMonth = date.dayOfMonth,
                            month = date.monthOfYear,
                            year = date.year,
                            weekdayName = date.dayOfWeek().asShortText,
                            formattedDate = current.dateTime?.let {
                                // The full date text uses DateFormats.locale(), while the weekday
                                // above uses Joda's default-locale short text.
                                DateTimeFormat.forPattern("EEEE, dd.MM.yyyy").withLocale(DateFormats.locale()).print(it)
                            } ?: "",
                            iconBitmap = dayBitmap,
                            riseTime = formatEventTime(current, rise),
                            setTime = formatEventTime(current, set),
                            eventType = eventType,
                            eventLabel = abbreviation,
                            isToday = date == today,
                            fullPhaseName = appContext.getString(PHASE_NAMES[moon.getPhaseIndex()]),
                            constellation = constellation,
                            dialogIconBitmap = dayBitmap
                        )
                    )
                } catch (e: Exception) {
                    Timber.tag("MoonViewModel").w(e, "Error calculating calendar day at offset $i")
                    // A day whose calculation fails still gets a cell with its date, weekday,
                    // formatted date and today mark, so it keeps its place in the grid.
                    days.add(CelestialCalendarDay(date.dayOfMonth, date.monthOfYear, date.year, date.dayOfWeek().asShortText, DateTimeFormat.forPattern("EEEE, dd.MM.yyyy").withLocale(DateFormats.locale()).print(date.toDateTimeAtStartOfDay().plusHours(12).toMutableDateTime()), isToday = date == today))
                }
            }

            // Month names come from Joda in the default locale, and the year is the end date's
            // year. Worked: a window from late December to late January gives "December - January"
            // followed by January's year. A window within one month gives a single name.
            val startMonth = startOfWeek.monthOfYear().asText
            val endDate = startOfWeek.plusDays(27)
            val endMonth = endDate.monthOfYear().asText
            val year = endDate.year
            val subtitle = if (startMonth == endMonth) "$startMonth $year" else "$startMonth - $endMonth $year"

            // A run that went stale during the last steps publishes nothing.
            if (!isWarm()) {
                Timber.tag("MoonViewModel").d("Calendar calculation cancelled before UI update (gen=$generation)")
                return
            }
            _uiState.update {
                it.copy(
                    isLoadingCalendar = false,
                    calendarDays = days,
                    calendarSubtitle = subtitle
                )
            }
            Timber.tag("MoonViewModel").d("Calendar data loaded: ${days.size} days, subtitle=$subtitle")
        } catch (e: Exception) {
            Timber.tag("MoonViewModel").e(e, "Failed to load calendar data")
            // Any other failure only clears the loading flag; the previous days and subtitle stay
            // in place.
            _uiState.update { it.copy(isLoadingCalendar = false) }
        }
    }

    /**
     * Explicitly cancels the three tracked jobs.
     */
    override fun onCleared() {
        refreshJob?.cancel()
        calendarJob?.cancel()
        terminatorJob?.cancel()
        super.onCleared()
    }

    /**
     * Pairs a date with the number requestEventCalculation gave it, so a run can tell whether it
     * has been superseded.
     */
    private data class MoonEventCalculationRequest(val generation: Int, val datePosition: DatePosition)

    /**
     * sunColongitude is display text such as "330.0°". The raw value defaults to 0.0, which is
     * what a failed computation reports.
     */
    data class TerminatorSnapshot(
        val features: List<LunarFeatureIllumination>,
        val sunColongitude: String?,
        val sunColongitudeRawDeg: Double = 0.0,
    )
}
