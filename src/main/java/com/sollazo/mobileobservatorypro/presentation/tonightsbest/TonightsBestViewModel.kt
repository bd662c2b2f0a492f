/*
 * Drives a two-track "tonight" screen: one track computes the night's events (noon to noon),
 * groups them by day and publishes them, while the other builds per-tab lists of celestial objects
 * ranked by their best visible time. Every result lands in one MutableStateFlow of
 * TonightsBestUiState, which eventsUiState also maps for the shared events screen. Event
 * calculations are serialized through a conflated refresh channel whose collector cancels the
 * running job before starting the next, and a generation counter keeps progress updates from a
 * superseded run out of the state. Finished results and UI preferences go into companion-object
 * caches keyed by date and location, so a new instance for the same day and place restores the
 * screen without recomputing. Date or location changes from jdPositionManager trigger a
 * recalculation unless a sky-view time override is active.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.common.managers.LiveModeActivationManager
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.EventType
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.TonightsBestObjectList
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CelestialVisibilityPolicy
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateMoonInterferenceUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.SharedSkyMoonData
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.events.groupEventsByDay
import com.sollazo.mobileobservatorypro.tools.AbstractObjectListFilter
import com.sollazo.mobileobservatorypro.tools.TonightsBestObjectListFilter
import com.sollazo.mobileobservatorypro.tools.TonightsBestTextComposer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * All screen state flows through _uiState; the other MutableStateFlows hold tab, selection, scroll
 * and favourite data. The injected context is the Hilt application context, so holding it in this
 * ViewModel outlives no activity.
 */
class TonightsBestViewModel @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val jdPositionManager: JDPositionManager,
    private val eventSkyViewRenderService: EventSkyViewRenderService,
    private val eventCenteringManager: EventCenteringManager,
    private val calculateEventTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    private val calculateVisibilityBarDataUseCase: CalculateVisibilityBarDataUseCase,
    private val calculateMoonInterferenceUseCase: CalculateMoonInterferenceUseCase,
    private val navigationBridge: NavigationBridge,
    private val liveModeActivationManager: LiveModeActivationManager,
    private val solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    private val favoriteObjectsRepository: FavoriteObjectsRepository,
    @ApplicationContext private val context: Context,
    private val preferences: MobileObservatoryPreferences,
    private val horizonCoordinator: HorizonCoordinator,
    private val favoriteEventsRepository: FavoriteEventsRepository,
    private val toggleFavoriteEventUseCase: ToggleFavoriteEventUseCase,
    private val toggleEventNotificationUseCase: ToggleEventNotificationUseCase
) : ViewModel() {

    var navigationHandler: ((Any?, Any?) -> Any?)? = null

    // ==================== UI State ====================
    private val _uiState = MutableStateFlow(TonightsBestUiState())
    /**
     * Every writer uses update {}, which applies its lambda atomically. That lets the event
     * calculation, the object loader, progress callbacks and the IO-dispatcher favourite lookup
     * change different fields without losing each other's changes.
     */
    val uiState: StateFlow<TonightsBestUiState> = _uiState.asStateFlow()

    // Channel for one-time UI events
    private val _eventChannel = Channel<String>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each value to one collector only. The BUFFERED capacity lets
     * addEventToCalendar send an event id without suspending while nobody collects, until the
     * buffer is full.
     */
    val eventFlow = _eventChannel.receiveAsFlow()
    
    // Selected tab
    private val _selectedTabIndex = MutableStateFlow(0)
    /**
     * Written during init restoration and by selectTab, so a pager can follow tab changes made
     * from code.
     */
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex.asStateFlow()
    
    // Expanded day cards
    private val _expandedDayIds = MutableStateFlow<Set<String>>(emptySet())
    val expandedDayIds: StateFlow<Set<String>> = _expandedDayIds.asStateFlow()
    
    // Selected events
    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIds: StateFlow<Set<String>> = _selectedIds.asStateFlow()
    
    // Scroll positions for each tab
    private val _scrollPositions = MutableStateFlow<Map<TonightsBestTab, Int>>(emptyMap())
    /**
     * Filled only from cachedUiPreferences in init. Keys are tabs, values are scroll positions
     * kept for them.
     */
    val scrollPositions: StateFlow<Map<TonightsBestTab, Int>> = _scrollPositions.asStateFlow()

    /**
     * CONFLATED keeps at most one pending signal, so several trySend calls made before the
     * collector runs produce a single calculation rather than a queue of them.
     */
    private val refreshChannel = Channel<Unit>(Channel.CONFLATED)
    
    // ==================== Dual-Track Calculation ====================
    
    private val generation = AtomicInteger(0)
    /**
     * The running performCalculation. The refresh collector cancels and replaces it on every
     * signal, so at most one event calculation runs at a time.
     */
    private var calculationJob: Job? = null
    /**
     * At most one object-list build runs: loadObjectsForTab cancels this job before deciding
     * whether to start another.
     */
    private var objectsJob: Job? = null
    /**
     * Favourite lookup for the action sheet; cancelled on a new request or when the sheet is
     * hidden.
     */
    private var actionsJob: Job? = null
    /**
     * While true, performCalculation does not start an object load, because init already started
     * one for the restored tab. It becomes false after the first successful calculation or a cache
     * restore.
     */
    private var initialLoad = true
    /**
     * Object lists built or reused since the last finished event calculation, per tab.
     * performCalculation snapshots it into cachedTonightsBest and then clears it. It is only
     * touched from viewModelScope code, including after withContext returns.
     */
    private val partialObjectLists = LinkedHashMap<TonightsBestTab, List<TonightsBestObjectUiModel>>()
    /**
     * Tab whose list loadObjectsForTab last put into uiState.objects. It is reset to null after a
     * finished calculation, so the "already loaded" shortcut cannot reuse a list from before the
     * recalculation.
     */
    private var selectedTab: TonightsBestTab? = null
    /**
     * Single-entry cache; getOrComputeSharedSkyMoonData replaces it whenever the night's date key
     * differs.
     */
    private var cachedSharedSkyMoonData: SharedSkyMoonData? = null
    /**
     * Iterating a synchronizedMap needs an explicit lock on the map, which cancelAllCalculations
     * takes. computeVisibilityBarJob removes its entry in a finally block.
     */
    internal val inFlightJobs = Collections.synchronizedMap(mutableMapOf<String, Job>())
    /**
     * JD in effect before navigateToSkyView moved the time; null once restored or when no position
     * existed.
     */
    private var savedJd: Double? = null
    /**
     * While true, the date/location collector in init ignores new keys. restoreTimeAfterSkyView
     * then decides itself whether to recalculate.
     */
    private var skyViewTimeOverride: Boolean = false
    private var initialized = false
    
    // Keys of the favourite events and of those with a reminder on
    private val _favoriteKeys = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Updated by the favourites collector in init. The UI reads it to draw star icons.
     */
    val favoriteKeys: StateFlow<Set<String>> = _favoriteKeys.asStateFlow()
    private val _reminderKeys = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Subset of favoriteKeys whose notification is enabled. toggleEventNotification passes
     * membership here as the current state.
     */
    val reminderKeys: StateFlow<Set<String>> = _reminderKeys.asStateFlow()
    
    /**
     * Day key and JD of the position whose cached data init restored.
     */
    private var restoredDateKey: String? = null
    private var restoredJd: Double? = null
    /**
     * Both are cancelled by triggerRecalculation, loadObjectsForTab, cancelAllCalculations and
     * onCleared.
     */
    private var headerJob: Job? = null
    private var recalculationJob: Job? = null
    
    private val cacheTimeoutMs = 300L
    
    /**
     * Time restoreTimeAfterSkyView waits before clearing skyViewTimeOverride, so position
     * emissions caused by the restored JD still arrive while the collector is ignoring them.
     */
    private val retryDelayMs = 300L

    /**
     * Created on first use inside performCalculation. Its position is reassigned before each
     * compose call, so one instance serves every date.
     */
    private val textComposer by lazy { TonightsBestTextComposer(context) }
    
    // ==================== In-Memory Cache ====================
    
    companion object {
        private const val logTag = "TonightsBestViewModel"

        /**
         * In-memory cache for Tonight's Best data, shared across ViewModel instances.
         * Allows instant tab switch restoration without re-calculation.
         */
        var cachedTonightsBest: CachedTonightsBest? = null
        
        /**
         * In-memory cache for UI preferences (selected tab, filter, scroll positions).
         */
        var cachedUiPreferences: CachedUiPreferences? = null

        /**
         * 17 ids looked up with first argument 0 in deepSkyCandidates; ids the helper cannot find
         * are skipped.
         */
        private val PRIMARY_DEEP_SKY_IDS = intArrayOf(1, 6, 13, 15, 20, 24, 27, 31, 33, 42, 44, 45, 51, 57, 87, 101, 104)

        /**
         * 14 ids looked up with first argument 1 in deepSkyCandidates after the primary ones.
         */
        private val SECONDARY_DEEP_SKY_IDS = intArrayOf(14, 41, 63, 65, 77, 80, 85, 91, 92, 94, 96, 99, 102, 103)
        
        /**
         * Cache key built from the date and the observer's location.
         */
        fun cacheKey(position: DatePosition): String =
            String.format(
                "%04d-%02d-%02d|%.6f|%.6f",
                position.dateTime.year,
                position.dateTime.monthOfYear,
                position.dateTime.dayOfMonth,
                position.geoLocation.latitudeDeg.toDouble(),
                position.geoLocation.longitudeDeg.toDouble()
            )
        
        /**
         * Same date fields as cacheKey without the coordinates: two positions on one day at
         * different places share a dateKey but not a cacheKey. Both use String.format without a
         * Locale, so number formatting follows the device default.
         */
        fun dateKey(position: DatePosition): String =
            String.format(
                "%04d-%02d-%02d",
                position.dateTime.year,
                position.dateTime.monthOfYear,
                position.dateTime.dayOfMonth
            )
        
        /**
         * 14 ids passed one by one to CelestialObjectFactory.createCelestialObjectAtDate; any id
         * that yields null is left out of the constellation candidates.
         */
        private val CONSTELLATION_IDS = listOf(
            "ID70ConstellationOri", "ID70ConstellationUMa", "ID70ConstellationUMi", "ID70ConstellationCru",
            "ID70ConstellationTau", "ID70ConstellationGem", "ID70ConstellationLeo", "ID70ConstellationSco",
            "ID70ConstellationSgr", "ID70ConstellationCas", "ID70ConstellationCen", "ID70ConstellationCrB",
            "ID70ConstellationCyg", "ID70ConstellationLyr"
        )
        
        /**
         * Parse coordinate string to decimal degrees.
         * Handles a degree value ("45°", "45,5"), or minutes and seconds ("30'15\"").
         */
        fun parseCoordinate(value: String?): Double? {
            // Null input yields null without entering the try block.
            if (value == null) return null
            return try {
                if (value.contains("°")) {
                    return value.removeSuffix("°").trim().replace(',', '.').toDoubleOrNull()
                }
                
                // Plain number
                if (!value.contains("'") && !value.contains("\"")) {
                    // Example: " 12,25 " becomes 12.25; text that is no number gives null.
                    return value.trim().replace(',', '.').toDoubleOrNull()
                }
                
                // Minutes and seconds
                val minuteMatch = Regex("([\\d.,]+)'").find(value)
                val secondMatch = Regex("([\\d.,]+)\"").find(value)
                
                // A missing minutes or seconds part counts as 0.
                val minutes = if (minuteMatch != null) minuteMatch.groupValues[1].replace(',', '.').toDouble() else 0.0
                val seconds = if (secondMatch != null) secondMatch.groupValues[1].replace(',', '.').toDouble() else 0.0
                
                // Worked example: "30'15\"" gives 15 / 3600 + 30 / 60 = 0.00417 + 0.5 ≈ 0.5042.
                // Only minutes and seconds enter the sum.
                seconds / 3600.0 + minutes / 60.0
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Scans the day in 10-minute steps and interpolates where the object crosses the local horizon profile.
         */
        fun computeLocalHorizonRiseSet(
            celestialObject: CelestialObject,
            position: DatePosition,
            horizon: TopographicHorizon
        ): LocalHorizonRiseSetData? {
            // Works on a copy so the caller's position keeps its time; the scan starts at midnight
            // of the position's day.
            val p = position.copy()
            p.setTime(0, 0, 0, 0)
            // One Coordinates3D is reused for every sample; after each call x holds the azimuth
            // and y the altitude, both in radians.
            val scan = Coordinates3D()
            var riseEvent: RiseSetEvent? = null
            var prevDelta: Double? = null
            var setEvent: RiseSetEvent? = null
            var prevHour = 0.0
            var prevAz = 0.0
            // 144 samples of one sixth of an hour cover 24 hours, from 00:00 to the last sample at
            // 23:50.
            for (i in 0 until 144) {
                // Example: i = 9 gives 1.5 hours, so setTime receives hour 1 and minute 30. The
                // minute comes from the fraction truncated by toInt.
                val fractionalHour = i * 0.16666666666666666
                val hour = fractionalHour.toInt()
                p.setTime(hour, ((fractionalHour - hour) * 60.0).toInt(), 0, 0)
                Ephemeris.setHorizontalFromCoords(p, celestialObject.getCoordinates(p), scan, ObjectCoordinatesManager.altitudeRefractionCalculator)
                val altDeg = Math.toDegrees(scan.y)
                val azDeg = Math.toDegrees(scan.x)
                // Positive when the object is above the terrain profile at its current azimuth,
                // negative when below it.
                val deltaAngle = altDeg - horizon.elevationAt(azDeg.toFloat())
                // The first sample has no predecessor, so a crossing can be detected only from the
                // second sample on.
                if (prevDelta != null) {
                    // Sign change from below to at-or-above the profile between the previous
                    // sample and this one.
                    if (prevDelta < 0.0 && deltaAngle >= 0.0) {
                        // Linear interpolation between the two samples. Example: previous delta
                        // −2°, current +1° gives fraction 2 / 3, so the rise lies two thirds of
                        // the 10-minute step, about 6.7 minutes, after prevHour.
                        val fraction = abs(prevDelta) / (abs(deltaAngle) + abs(prevDelta))
                        val timeInDecimal = 0.16666666666666666 * fraction + prevHour
                        val azInterpolated = (azDeg - prevAz) * fraction + prevAz
                        // Only the first upward crossing of the day becomes the rise; later ones
                        // are ignored.
                        if (riseEvent == null) {
                            riseEvent = RiseSetEvent(timeInDecimal, Math.toRadians(azInterpolated), 0.0, 0, 0)
                        }
                    } else if (prevDelta >= 0.0 && deltaAngle < 0.0) {
                        val fraction = abs(prevDelta) / (abs(deltaAngle) + abs(prevDelta))
                        val azInterpolated = (azDeg - prevAz) * fraction + prevAz
                        setEvent = RiseSetEvent(0.16666666666666666 * fraction + prevHour, Math.toRadians(azInterpolated), 0.0, 2, 0)
                    }
                }
                prevDelta = deltaAngle
                prevHour = fractionalHour
                prevAz = azDeg
            }
            // Null when no crossing was found, for example when the object stays above or below
            // the profile all day.
            if (riseEvent == null && setEvent == null) {
                return null
            }
            // Either field may still be null, such as when an object sets during the day but never
            // rises.
            return LocalHorizonRiseSetData(riseEvent, setEvent)
        }
        
        /**
         * Same as [computeLocalHorizonRiseSet] for the Sun, in 5-minute steps.
         */
        fun computeSunLocalHorizonRiseSet(
            sun: SunObject,
            position: DatePosition,
            horizon: TopographicHorizon
        ): LocalHorizonRiseSetData? {
            // Same scan as computeLocalHorizonRiseSet, but 288 steps of one twelfth of an hour,
            // five minutes each, cover the day.
            val p = position.copy()
            p.setTime(0, 0, 0, 0)
            val scan = Coordinates3D()
            var riseEvent: RiseSetEvent? = null
            var prevDelta: Double? = null
            var setEvent: RiseSetEvent? = null
            var prevHour = 0.0
            var prevAz = 0.0
            for (i in 0 until 288) {
                val fractionalHour = i * 0.08333333333333333
                val hour = fractionalHour.toInt()
                p.setTime(hour, ((fractionalHour - hour) * 60.0).toInt(), 0, 0)
                // The Sun's equatorial coordinates are read from the object after update, so it
                // must be updated for each sample time before the horizontal conversion.
                sun.update(p)
                Ephemeris.setHorizontalFromCoords(p, sun.equatorialCoordinates, scan, ObjectCoordinatesManager.altitudeRefractionCalculator)
                val altDeg = Math.toDegrees(scan.y)
                val azDeg = Math.toDegrees(scan.x)
                val deltaAngle = altDeg - horizon.elevationAt(azDeg.toFloat())
                if (prevDelta != null) {
                    // Same interpolation as in the generic scan: with deltas −1° and +3° the
                    // fraction is 1 / 4, or 1.25 minutes into the five-minute step.
                    if (prevDelta < 0.0 && deltaAngle >= 0.0) {
                        val fraction = abs(prevDelta) / (abs(deltaAngle) + abs(prevDelta))
                        val timeInDecimal = 0.08333333333333333 * fraction + prevHour
                        val azInterpolated = (azDeg - prevAz) * fraction + prevAz
                        // First rise kept; a later set overwrites the earlier one, as in the
                        // generic scan.
                        if (riseEvent == null) {
                            riseEvent = RiseSetEvent(timeInDecimal, Math.toRadians(azInterpolated), 0.0, 0, 0)
                        }
                    } else if (prevDelta >= 0.0 && deltaAngle < 0.0) {
                        val fraction = abs(prevDelta) / (abs(deltaAngle) + abs(prevDelta))
                        val azInterpolated = (azDeg - prevAz) * fraction + prevAz
                        setEvent = RiseSetEvent(0.08333333333333333 * fraction + prevHour, Math.toRadians(azInterpolated), 0.0, 2, 0)
                    }
                }
                prevDelta = deltaAngle
                prevHour = fractionalHour
                prevAz = azDeg
            }
            if (riseEvent == null && setEvent == null) {
                return null
            }
            return LocalHorizonRiseSetData(riseEvent, setEvent)
        }

        /**
         * Keeps only the events between noon of the given day and noon of the next day.
         */
        fun cropEventsToTonight(events: List<EventDomainModel>, position: DatePosition): ArrayList<EventDomainModel> {
            // The window runs from 12:00:00 of the position's own calendar day to 12:00:00 of the
            // next. A position at 02:00 therefore still starts the window at noon of that same
            // day, not the previous one.
            val start = position.copy()
            start.set(DateTimeFieldType.hourOfDay(), 12)
            start.set(DateTimeFieldType.minuteOfHour(), 0)
            start.set(DateTimeFieldType.secondOfMinute(), 0)
            val end = position.copy()
            end.add(DurationFieldType.days(), 1)
            end.set(DateTimeFieldType.hourOfDay(), 12)
            end.set(DateTimeFieldType.minuteOfHour(), 0)
            end.set(DateTimeFieldType.secondOfMinute(), 0)
            val startJd = start.jd
            val endJd = end.jd
            Timber.tag(logTag).d("Cropping events to tonight (noon-to-noon): JD $startJd - $endJd")
            val result = ArrayList<EventDomainModel>()
            for (event in events) {
                // Both bounds are inclusive: an event exactly at either noon is kept. Order of the
                // input is preserved.
                if (event.jd >= startJd && event.jd <= endJd) {
                    result.add(event)
                }
            }
            return result
        }
        
        /**
         * Example: an azimuth of π / 2 rad is 90°, formatted with no decimals and followed by "E".
         */
        fun formatCompassBearing(event: RiseSetEvent): String? {
            // Only existing events get a bearing. Missing events yield null.
            if (event.isNone) return null
            val azDeg = Math.toDegrees(event.azimuth)
            return "${NiceLayout.formatAngleWithDigits(azDeg, 0)} ${compassPoint(azDeg)}"
        }

        /** The eight-point compass direction of an azimuth in degrees. */
        fun compassPoint(azDeg: Double): String {
            // Double modulo keeps the result in [0, 360): −10 becomes 350 and 370 becomes 10, and
            // both map to "N".
            val normalizedAz = ((azDeg % 360.0) + 360.0) % 360.0
            return when {
                // Eight sectors of 45° centred on the points. North wraps, taking both [337.5,
                // 360) and [0, 22.5); for example 100° falls in [67.5, 112.5) and gives "E".
                normalizedAz < 22.5 || normalizedAz >= 337.5 -> "N"
                normalizedAz < 67.5 -> "NE"
                normalizedAz < 112.5 -> "E"
                normalizedAz < 157.5 -> "SE"
                normalizedAz < 202.5 -> "S"
                normalizedAz < 247.5 -> "SW"
                normalizedAz < 292.5 -> "W"
                else -> "NW"
            }
        }
        
        fun formatEventTime(position: DatePosition, event: RiseSetEvent): String? {
            // Same gating as formatCompassBearing: only an existing event gets a time.
            if (event.isNone) return null
            // event.time is passed as is to NiceLayout.formatTime; the 12- or 24-hour style
            // follows the position.
            return NiceLayout.formatTime(event.time, position.is24Hour)
        }
    }

    /**
     * Result of the local-horizon scans; either field may be null, but the scans never return an
     * instance with both null.
     */
    data class LocalHorizonRiseSetData(
        val rise: RiseSetEvent?,
        val set: RiseSetEvent?
    )

    /**
     * In-memory cache for UI preferences (selected tab, filter, scroll positions).
     */
    data class CachedUiPreferences(
        val selectedTab: TonightsBestTab,
        val showOnlyVisible: Boolean,
        val scrollPositions: Map<TonightsBestTab, Int> = emptyMap()
    )
    
    // ==================== Initialization ====================
    
    init {
        DateFormats(context)
        Timber.tag(logTag).d("Initializing TonightsBestViewModel")
        
        // Observe refresh trigger
        viewModelScope.launch {
            // Each signal cancels the running calculation and launches a new child of this
            // collecting coroutine. Because launch returns at once, the collector keeps receiving
            // while the calculation runs.
            refreshChannel.receiveAsFlow().collect {
                calculationJob?.cancel()
                calculationJob = launch {
                    performCalculation()
                }
            }
        }
        
        // Restore UI preferences from cache (instant restoration)
        cachedUiPreferences?.let { prefs ->
            Timber.tag(logTag).d("Restoring UI preferences: tab=${prefs.selectedTab}, filter=${prefs.showOnlyVisible}")
            // The preferences are restored before the cache check because that check compares the
            // cache's showOnlyVisible with the restored value.
            _uiState.update { it.copy(
                selectedTab = prefs.selectedTab,
                showOnlyVisible = prefs.showOnlyVisible
            ) }
            // entries.indexOf returns −1 for a tab it cannot find; takeIf turns that into index 0.
            _selectedTabIndex.value = TonightsBestTab.entries.indexOf(prefs.selectedTab).takeIf { it >= 0 } ?: 0
            _scrollPositions.value = prefs.scrollPositions
        }
        
        // Attempt cache restoration on initialization (tab switch restoration)
        var cacheRestored = false
        /**
         * The rest of init needs a position; without one no cache can be matched, and
         * cacheRestored stays false.
         */
        val position = jdPositionManager.getDatePositionCopy()
        if (position == null) {
            Timber.tag(logTag).d("Cannot restore cache - DatePosition not available")
        } else {
            val key = cacheKey(position)
            val cache = cachedTonightsBest
            // A cache counts only when it was made for the same date and location key.
            if (cache != null && cache.cacheKey == key) {
                // Check if filter preference has changed since cache was created
                val currentShowOnlyVisible = _uiState.value.showOnlyVisible
                // A filter mismatch leaves cacheRestored false, so the cold-start path below
                // recalculates events and objects.
                if (cache.showOnlyVisible != currentShowOnlyVisible) {
                    Timber.tag(logTag).d("Cache invalidated due to showOnlyVisible change (cached=${cache.showOnlyVisible}, current=$currentShowOnlyVisible)")
                } else {
                    Timber.tag(logTag).d("Cache HIT on initialization - restoring state (key=$key)")
                    cacheRestored = true
                    
                    // Restore all tab caches for fast switching
                    partialObjectLists.clear()
                    // Restores every cached tab list, so later tab switches take
                    // loadObjectsForTab's cache path instead of rebuilding.
                    partialObjectLists.putAll(cache.objectLists)

                    restoredDateKey = dateKey(position)
                    restoredJd = position.jd
                    
                    // Restore UI state from cache (including persisted tab)
                    val restoredTab = _uiState.value.selectedTab
                    // Publishes the cached events, header and the restored tab's object list, or
                    // an empty list when that tab was never cached.
                    _uiState.update { it.copy(
                        dayGroups = cache.dayGroups,
                        objects = cache.objectLists[restoredTab] ?: emptyList(),
                        headerData = cache.headerData,
                        isLoading = false,
                        calculationProgress = null,
                        error = null,
                        showOnlyVisible = cache.showOnlyVisible,
                        isObjectListLoading = false,
                        objectListError = null,
                        eventsHeaderText = cache.eventsHeaderText,
                    ) }
                    // Lets loadObjectsForTab's "already loaded" shortcut recognise the list just
                    // published.
                    selectedTab = restoredTab
                    
                    // Mark initial load complete
                    initialLoad = false
                    
                    Timber.tag(logTag).d("Restored from cache: ${cache.dayGroups.size} day groups, ${cache.objectLists.size} object lists cached")
                    
                    // Check if selected tab exists in cache
                    if (restoredTab != TonightsBestTab.EVENTS) {
                        // A missing or empty list for the selected tab needs a build even though
                        // the events came from the cache.
                        val cachedObjects = cache.objectLists[restoredTab]
                        if (cachedObjects.isNullOrEmpty()) {
                            // Tab not in cache - load objects for this tab
                            Timber.tag(logTag).d("Selected tab $restoredTab not in cache - loading objects")
                            // With forceRefresh false, loadObjectsForTab sees a matching key but
                            // no list for this tab, so it builds it.
                            loadObjectsForTab(restoredTab, forceRefresh = false)
                        }
                    }
                }
            } else {
                Timber.tag(logTag).d("Cache miss on initialization (key=$key)")
            }
        }
        
        // Observe date/location changes
        viewModelScope.launch {
            // Each jdPositionView emission is reduced to its cacheKey. mapNotNull drops emissions
            // while no position exists, and distinctUntilChanged passes only new keys. Moving the
            // time from 21:00 to 23:00 on the same day and place changes nothing, while moving to
            // the next day yields a new key.
            jdPositionManager.jdPositionView.asFlow()
                .mapNotNull { jdPositionManager.getDatePositionCopy()?.let { current -> cacheKey(current) } }
                .distinctUntilChanged()
                .collect { key ->
                    if (skyViewTimeOverride) {
                        // A time change caused by restoreTimeAfterSkyView is handled there, not
                        // here.
                        return@collect
                    }
                    // No recalculation when the cache already belongs to this key, such as right
                    // after a cache restore.
                    if (cachedTonightsBest?.cacheKey != key) {
                        triggerRecalculation(forceRefresh = false)
                    }
                }
        }

        // Start calculation if cache failed (normal app open, tab switch after clear, etc.)
        if (!cacheRestored) {
            // Cold path: the selected tab's objects start loading immediately, while the events
            // run through the refresh channel.
            Timber.tag(logTag).d("No valid cache - triggering initial calculations")
            // isLoading is set before the channel signal so the events list shows loading at once.
            _uiState.update { it.copy(isLoading = true) }
            // Load objects for currently restored tab
            loadObjectsForTab(_uiState.value.selectedTab, forceRefresh = false)
            // Queue events calculation
            refreshChannel.trySend(Unit)
        }
        
        // Observe favorite events for star icon state: the keys of all favourites and of those
        // whose reminder is on.
        viewModelScope.launch {
            // Every emission replaces both key sets wholesale, so removed favourites also
            // disappear from the UI.
            favoriteEventsRepository.observeFavoriteEvents()
                .collect { favorites ->
                    _favoriteKeys.value = favorites.map { it.eventKey }.toSet()
                    // A favourite with its notification off stays in favoriteKeys but not in
                    // reminderKeys.
                    _reminderKeys.value = favorites.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
                }
        }
    }
    
    // ==================== Event List (Screen) Overrides ====================

    // Follows _uiState, so every later change reaches the collectors.
    val eventsUiState: StateFlow<EventsUiState> = _uiState
        .map { toEventsUiState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, toEventsUiState(_uiState.value))

    /**
     * The flat event list keeps the order of the day groups and of the events within each group.
     */
    private fun toEventsUiState(state: TonightsBestUiState): EventsUiState =
                EventsUiState(
                    events = state.dayGroups.flatMap { it.events },
                    dayGroups = state.dayGroups,
                    isLoading = state.isLoading,
                    calculationProgress = state.calculationProgress,
                    error = state.error,
                    showOnlyVisible = state.showOnlyVisible,
                    selectedEvent = state.selectedEvent,
                    eventSkyViewBitmap = state.eventSkyViewBitmap,
                    eventSkyViewBaseBitmap = state.eventSkyViewBaseBitmap,
                    isRenderingSkyView = state.isRenderingSkyView,
                    showTimeSelectionDialog = state.showTimeSelectionDialog,
                    timeSelectionOptions = state.timeSelectionOptions,
                )

    /**
     * Looks only in the published day groups. An unknown id logs a warning and leaves the state
     * untouched.
     */
    fun showEventDetail(eventId: String) {
        Timber.tag(logTag).d("Showing event detail: $eventId")
        
        // The run block returns from showEventDetail itself, not just from the lambda.
        val event = _uiState.value.dayGroups.flatMap { it.events }.firstOrNull { it.id == eventId } ?: run {
            Timber.tag(logTag).w("Event not found: $eventId")
            return
        }
        
        // Clears the previous event's bitmaps first, so the detail view never shows another
        // event's image while the new one renders.
        _uiState.update { it.copy(selectedEvent = event, eventSkyViewBitmap = null, eventSkyViewBaseBitmap = null, isRenderingSkyView = false) }
        
        renderEventSkyView(event)
    }
    
    /**
     * The loading flag is set synchronously, before the coroutine starts, so the UI can show
     * progress at once. The render job is not cancelled when another event is selected; the id
     * check below discards its result instead.
     */
    private fun renderEventSkyView(event: EventUiModel) {
        Timber.tag(logTag).d("Rendering sky view for event: ${event.title}")
        
        _uiState.update { it.copy(isRenderingSkyView = true) }
        viewModelScope.launch {
            try {
                val position = jdPositionManager.getDatePositionCopy()
                if (position == null) {
                    Timber.tag(logTag).w("DatePosition is null, cannot render sky view")
                    _uiState.update { it.copy(isRenderingSkyView = false) }
                    return@launch
                }
                
                // A missing first object id is passed as an empty string. The render size is fixed
                // at 512 × 450.
                val renderResult = eventSkyViewRenderService.renderEventSkyView(
                    event.jd, event.celestialObject1Id ?: "", event.celestialObject2Id, event.eventType, event.eventTypeInt,
                    JDPosition(position), event.isVisible, width = 512, height = 450
                )
                
                // Skip the update if another event was selected meanwhile
                if (_uiState.value.selectedEvent?.id != event.id) {
                    Timber.tag(logTag).d("Discarding stale render result for event ${event.id}")
                    return@launch
                }
                
                // A null render result clears both bitmaps while still ending the rendering state.
                _uiState.update { it.copy(
                    eventSkyViewBitmap = renderResult?.displayBitmap,
                    eventSkyViewBaseBitmap = renderResult?.bitmap,
                    isRenderingSkyView = false
                ) }
            } catch (e: CancellationException) {
                // Rethrown so cancellation of the coroutine finishes; the generic catch below
                // would otherwise swallow it, since CancellationException is an Exception.
                throw e
            } catch (e: Exception) {
                Timber.tag(logTag).e(e, "Failed to render event sky view")
                // A failure for an event that is no longer selected leaves the newer selection's
                // state alone.
                if (_uiState.value.selectedEvent?.id == event.id) {
                    _uiState.update { it.copy(isRenderingSkyView = false, eventSkyViewBitmap = null, eventSkyViewBaseBitmap = null) }
                }
            }
        }
    }
    
    /**
     * Changes the global time. If the day changes, the date/location collector in init starts a
     * recalculation.
     */
    fun setTimeToEvent(jd: Double) {
        Timber.tag(logTag).d("Setting time to event JD: $jd")
        viewModelScope.launch {
            jdPositionManager.setJD(jd)
        }
    }
    
    /**
     * The current JD is saved before setJD so restoreTimeAfterSkyView can return to it; reversing
     * the order would save the event's time instead.
     */
    fun navigateToSkyView(jd: Double) {
        Timber.tag(logTag).d("Navigating to SkyView: JD=$jd, liveMode=false")
        viewModelScope.launch {
            savedJd = jdPositionManager.getDatePositionCopy()?.jd
            jdPositionManager.setJD(jd)
            navigationBridge.navigateToSkyView()
        }
    }
    
    /**
     * showSolarSystem3DTimeDialog, showSetTimeDialog and showTimeSelectionDialog all open the same
     * time-options dialog through showEventTimeOptions.
     */
    fun showSolarSystem3DTimeDialog(eventId: String) {
        Timber.tag(logTag).d("Showing Solar System 3D time dialog for event: $eventId")
        viewModelScope.launch {
            showEventTimeOptions(eventId)
        }
    }
    
    /**
     * Does nothing unless navigateToSkyView saved a JD. The override flag goes up before setJD, so
     * the date collector ignores the resulting key change. This method then recalculates directly
     * when the cache belongs to another key or a calculation is still running, which restarts it
     * for the restored time.
     */
    fun restoreTimeAfterSkyView() {
        val jdToRestore = savedJd
        if (jdToRestore != null) {
            Timber.tag(logTag).d("Restoring JD: $jdToRestore")
            skyViewTimeOverride = true
            try {
                jdPositionManager.setJD(jdToRestore)
                val restoredKey = jdPositionManager.getDatePositionCopy()?.let { cacheKey(it) }
                if (restoredKey != null && (cachedTonightsBest?.cacheKey != restoredKey || calculationJob?.isActive == true)) {
                    triggerRecalculation(forceRefresh = false)
                }
            } finally {
                // Clearing the flag in finally, after retryDelayMs, re-enables the collector even
                // when setJD throws.
                viewModelScope.launch {
                    delay(retryDelayMs)
                    skyViewTimeOverride = false
                }
            }
            savedJd = null
        }
    }
    
    fun dismissEventById(eventId: Long) {}
    fun reloadEvents() {}

    /**
     * A render still in flight finishes, but its result is dropped because selectedEvent no longer
     * matches its id.
     */
    fun hideEventDetail() {
        Timber.tag(logTag).d("Hiding event detail")
        _uiState.update { it.copy(selectedEvent = null, eventSkyViewBitmap = null, eventSkyViewBaseBitmap = null, isRenderingSkyView = false) }
    }

    /**
     * Clears both the flag and the options, so a later open always starts from freshly computed
     * options.
     */
    fun hideTimeSelectionDialog() {
        Timber.tag(logTag).d("Hiding time selection dialog")
        _uiState.update { it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null) }
    }

    fun showSetTimeDialog(eventId: String) {
        Timber.tag(logTag).d("Showing set time dialog for event: $eventId")
        viewModelScope.launch {
            showEventTimeOptions(eventId)
        }
    }

    fun showTimeSelectionDialog(eventId: String) {
        Timber.tag(logTag).d("Showing time selection dialog: $eventId")
        viewModelScope.launch {
            showEventTimeOptions(eventId)
        }
    }
    
    /**
     * findEventById checks the open detail first, then the day groups. The current horizon value
     * is passed as it stands, which may be null.
     */
    private suspend fun showEventTimeOptions(eventId: String) {
        try {
            val event = findEventById(eventId)
            if (event == null) {
                Timber.tag(logTag).w("Event not found for ID: $eventId")
                return
            }
            
            // With no position the dialog silently stays closed.
            val position = jdPositionManager.getDatePositionCopy() ?: return
            
            val dialogOptions = calculateEventTimeOptionsUseCase(event, position, horizonCoordinator.currentHorizon.value)
            
            _uiState.update { state ->
                state.copy(
                    showTimeSelectionDialog = true,
                    timeSelectionOptions = dialogOptions
                )
            }
            Timber.tag(logTag).d("Time selection dialog shown for event: ${event.title}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(logTag).e(e, "Error calculating time options for event: $eventId")
        }
    }

    /**
     * Only the event id travels through the channel; the collector resolves the rest. send
     * suspends while the buffer is full.
     */
    fun addEventToCalendar(eventId: String) {
        Timber.tag(logTag).d("Adding event to calendar: $eventId")
        viewModelScope.launch {
            val event = findEventById(eventId) ?: return@launch
            _eventChannel.send(event.id)
        }
    }

    /**
     * Reads the LiveData's current value instead of a copy. Coordinates are passed in radians,
     * with "Unknown" for an empty place name and "UTC" when the time zone has no id.
     */
    fun toggleFavorite(event: EventUiModel) {
        viewModelScope.launch {
            // The favourite keeps the observer's location; without a position nothing is stored.
            val position = jdPositionManager.jdPositionView.value ?: return@launch
            toggleFavoriteEventUseCase(
                event,
                position.latitudeRad,
                position.longitudeRad,
                position.name.ifEmpty { "Unknown" },
                position.timeZone.id ?: "UTC",
                position.elevation
            )
        }
    }

    /**
     * The key comes from the repository, so it matches the keys observed in init. The second
     * argument is whether the reminder is on now, which the use case toggles.
     */
    fun toggleEventNotification(event: EventUiModel) {
        viewModelScope.launch {
            val key = favoriteEventsRepository.eventKey(event)
            toggleEventNotificationUseCase.toggleNotification(key, key in _reminderKeys.value)
        }
    }
    
    fun navigateToSolarSystem3D(jd: Double) {
        Timber.tag(logTag).d("Navigating to Solar System 3D with JD: $jd")
        viewModelScope.launch {
            navigationBridge.navigateToSolarSystem3D(jd)
        }
    }

    /**
     * Clears caches only when forced. It always bumps the generation, so progress callbacks of a
     * calculation started under the old value stop updating the state. It then queues a run on the
     * conflated channel.
     */
    fun triggerRecalculation(forceRefresh: Boolean) {
        Timber.tag(logTag).d("Triggering recalculation (forceRefresh=$forceRefresh)")
        
        // Cancel any existing recalculation
        recalculationJob?.cancel()
        
        // Cancel any ongoing header calculation
        headerJob?.cancel()
        
        // A forced refresh drops the repository's event cache, the static screen cache, the
        // partial tab lists and the visible day groups, so neither performCalculation nor
        // loadObjectsForTab can reuse old results.
        if (forceRefresh) {
            eventsRepository.clearEventCache()
            // Clear all caches to force full recalculation
            cachedTonightsBest = null
            partialObjectLists.clear()
            _uiState.update { it.copy(dayGroups = emptyList()) }
        }
        
        // Increment generation
        val gen = generation.incrementAndGet()
        Timber.tag(logTag).d("Incremented generation to $gen")
        
        // Trigger refresh
        refreshChannel.trySend(Unit)
    }

    /**
     * Only the events list depends on the flag: performCalculation filters by it, and the cache
     * records it so init can reject a cache built under the other value.
     */
    fun updateShowOnlyVisible(showOnlyVisible: Boolean) {
        Timber.tag(logTag).d("Updating showOnlyVisible: $showOnlyVisible")
        _uiState.update { it.copy(showOnlyVisible = showOnlyVisible) }
        // Copying an existing preferences object keeps its tab and scroll positions. Without one,
        // a new object takes the current tab.
        cachedUiPreferences = (cachedUiPreferences
            ?: CachedUiPreferences(selectedTab = _uiState.value.selectedTab, showOnlyVisible = showOnlyVisible))
            .copy(showOnlyVisible = showOnlyVisible)
        // On an object tab the events are refreshed later, the next time a calculation runs.
        if (_uiState.value.selectedTab == TonightsBestTab.EVENTS) {
            triggerRecalculation(false)
        }
    }

    /**
     * Cancels every tracked job and the repository's calculation. It then resets the loading flags
     * itself, because a cancelled job may end before its own reset runs.
     */
    fun cancelAllCalculations() {
        Timber.tag(logTag).d("Cancelling all calculations")
        calculationJob?.cancel()
        calculationJob = null
        objectsJob?.cancel()
        objectsJob = null
        recalculationJob?.cancel()
        recalculationJob = null
        headerJob?.cancel()
        headerJob = null
        // The explicit lock is required to iterate a synchronizedMap; clear runs under the same
        // lock.
        synchronized(inFlightJobs) {
            for (job in inFlightJobs.values) {
                job.cancel()
            }
            inFlightJobs.clear()
        }
        eventsRepository.cancelActiveCalculation()
        _uiState.update { it.copy(isLoading = false, calculationProgress = null, isObjectListLoading = false, isSilentlyUpdatingObjects = false) }
    }

    fun applyFilterPreset(preset: EventFilterPreset) {}
    fun setSearchQuery(query: String) {}
    fun showSettings() {}
    fun hideSettings() {}
    fun updateSettings(newSettings: EventSettingsState) {}
    fun clearFilters() {}
    fun clearSelection() {}
    fun loadMoreEvents() {}
    fun dismissError() {}
    fun resetSettings() {}
    fun applyUserPreset(preset: UserEventPreset) {}
    fun saveUserPreset(preset: UserEventPreset) {}
    fun deleteUserPreset(preset: UserEventPreset) {}
    fun editUserPreset(preset: UserEventPreset) {}
    fun updateEventTitle(eventId: Long, newTitle: String) {}

    // ==================== Events ====================

    fun findEventById(eventId: String): EventUiModel? {
        // The open detail is matched first, so its event resolves even after the day groups have
        // been replaced by a recalculation.
        val selected = _uiState.value.selectedEvent
        if (selected != null && selected.id == eventId) {
            return selected
        }
        return _uiState.value.dayGroups.flatMap { it.events }.firstOrNull { it.id == eventId }
    }

    /** Runs on Dispatchers.Default. */
    private suspend fun calculateHeaderData(position: DatePosition): TonightsBestHeaderData =
        withContext(Dispatchers.Default) {
            // Fresh Sun and Moon objects for every call, updated to the given position before
            // their rise and set are computed.
            val sun = SunObject()
            sun.update(position)
            val moon = MoonObject()
            moon.update(position)
            val sunRise = sun.calculateRise(position)
            val sunSet = sun.calculateSet(position)
            val moonRise = moon.calculateRise(position)
            val moonSet = moon.calculateSet(position)
            // Rise or set events that do not exist yield null strings through formatEventTime and
            // formatCompassBearing.
            TonightsBestHeaderData(
                sunRise = formatEventTime(position, sunRise),
                sunRiseAzimuth = formatCompassBearing(sunRise),
                sunSet = formatEventTime(position, sunSet),
                sunSetAzimuth = formatCompassBearing(sunSet),
                moonRise = formatEventTime(position, moonRise),
                moonSet = formatEventTime(position, moonSet)
            )
        }

    /**
     * Order of work: capture the generation, publish the header, optionally start an object
     * reload, compute events with all types enabled, crop, map, filter and group them, then
     * publish and cache. Any failure is turned into an error message in the state.
     */
    suspend fun performCalculation() {
        val gen = generation.get()
        Timber.tag(logTag).d("Starting calculation generation $gen")
        try {
            val position = jdPositionManager.getDatePositionCopy()
            if (position == null) {
                Timber.tag(logTag).e("DatePosition is null")
                // Without a position there is nothing to compute; the error is shown instead of a
                // loading state.
                _uiState.update { it.copy(isLoading = false, error = "Location not initialized") }
                return
            }
            val key = cacheKey(position)

            Timber.tag(logTag).d("Calculating header data first")
            // The header is computed first so sunrise and moonrise times show while the slower
            // event calculation is still running.
            val headerData = calculateHeaderData(position)
            _uiState.update { it.copy(headerData = headerData, isLoading = true, error = null) }
            Timber.tag(logTag).d("Header data calculated and state updated")

            // After the first load, a recalculation also rebuilds the visible object tab. The
            // build runs in its own objectsJob, in parallel with the events below.
            if (!initialLoad && _uiState.value.selectedTab != TonightsBestTab.EVENTS) {
                Timber.tag(logTag).d("Starting parallel object list loading for tab: ${_uiState.value.selectedTab}")
                loadObjectsForTab(_uiState.value.selectedTab, forceRefresh = true)
            }

            // Enable all event types for this calculation
            CelestialObjectEventsCalculator.enabledEventTypes = EventType.allTypes.associate { it.key to true }
            // The enabled-types override is global, which is why it is reset in the finally block
            // below.
            Timber.tag(logTag).d("Calculating events for tonight (all event types enabled)")

            val result = try {
                // Progress reaches the state only while no newer trigger has bumped the
                // generation.
                eventsRepository.calculateEvents(position, 3) { progress ->
                    if (generation.get() == gen) {
                        _uiState.update { it.copy(calculationProgress = progress) }
                    }
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the all-types override never
                // outlives this calculation.
                CelestialObjectEventsCalculator.enabledEventTypes = null
            }

            result.onSuccess { allEvents ->
                val events = cropEventsToTonight(allEvents, position)

                // A failure here costs only the header text, which becomes null; the events are
                // still published.
                val eventsHeaderText = try {
                    textComposer.position = position
                    textComposer.composeBasicText().toString()
                } catch (e: Exception) {
                    Timber.tag(logTag).w(e, "Failed to compose Tonight's Best header text")
                    null
                }

                var uiModels = events.map { event ->
                    event.toUiModel(context)
                }
                // The filter is read from the state at this moment, so a change made during the
                // calculation still applies.
                if (_uiState.value.showOnlyVisible) {
                    uiModels = uiModels.filter { it.isVisible }
                }

                val dayGroups: List<DayEventsGroup> = groupEventsByDay(uiModels, position, eventsRepository, context)

                _uiState.update { it.copy(
                    dayGroups = dayGroups,
                    isLoading = false,
                    calculationProgress = null,
                    error = null,
                    eventsHeaderText = eventsHeaderText
                ) }
                // toMap copies the partial lists, so clearing them right after does not empty the
                // cache.
                cachedTonightsBest = CachedTonightsBest(
                    key,
                    dayGroups,
                    headerData,
                    eventsHeaderText,
                    partialObjectLists.toMap(),
                    _uiState.value.showOnlyVisible
                )
                Timber.tag(logTag).d("Calculation completed: ${uiModels.size} events")
                // Starts a fresh round: no partial lists, no selected tab for the loaded-list
                // shortcut, and no tabs flagged for refresh.
                partialObjectLists.clear()
                selectedTab = null
                _uiState.update { it.copy(tabsNeedingRefresh = emptySet()) }
                initialLoad = false
            }
            // A cancellation reported as a failure changes nothing, leaving the state to the
            // calculation that replaced this one.
            result.onFailure { error ->
                if (error !is CancellationException) {
                    Timber.tag(logTag).e(error, "Calculation failed")
                    _uiState.update { it.copy(isLoading = false, calculationProgress = null, error = error.message ?: "Unknown error") }
                }
            }
        } catch (e: CancellationException) {
            // Only the progress is cleared; isLoading stays as it is for the calculation that took
            // over.
            Timber.tag(logTag).d("Event calculation cancelled")
            _uiState.update { it.copy(calculationProgress = null) }
        } catch (e: Exception) {
            Timber.tag(logTag).e(e, "Event calculation failed")
            // Failures thrown outside the repository result end loading the same way as a reported
            // failure.
            _uiState.update { it.copy(isLoading = false, calculationProgress = null, error = e.message ?: "Unknown error") }
        }
    }

    // ==================== Objects ====================

    fun loadObjectsForTab(tab: TonightsBestTab, forceRefresh: Boolean) {
        // Decision order: reuse a cached list, keep an already loaded one, or build a new one in
        // objectsJob. The previous build is always cancelled first.
        Timber.tag(logTag).d("Loading objects for tab: $tab, forceRefresh: $forceRefresh")
        objectsJob?.cancel()
        headerJob?.cancel()
        val position = jdPositionManager.getDatePositionCopy()
        val key = if (position != null) cacheKey(position) else null

        // A cached list is valid only when not forced and when the static cache belongs to the
        // current date and location.
        if (!forceRefresh && key != null && cachedTonightsBest?.cacheKey == key) {
            // Lists built since the last calculation win over the cached ones.
            val cachedObjects = partialObjectLists[tab] ?: cachedTonightsBest?.objectLists?.get(tab)
            if (cachedObjects != null) {
                Timber.tag(logTag).d("Using cached objects for tab: $tab")
                // Reusing a list also clears the tab's refresh flag.
                _uiState.update { state -> state.copy(
                    objects = cachedObjects,
                    isObjectListLoading = false,
                    objectListError = null,
                    tabsNeedingRefresh = state.tabsNeedingRefresh - tab
                ) }
                // Copied into the partial lists so the next calculation's cache snapshot still
                // contains this tab.
                partialObjectLists[tab] = cachedObjects
                selectedTab = tab
                return
            }
        }

        // Same tab, same list and no force: nothing to do.
        if (!forceRefresh && _uiState.value.objects.isNotEmpty() && selectedTab == tab) {
            Timber.tag(logTag).d("Objects already loaded for tab: $tab")
            return
        }

        // Reloading the same tab without force keeps the current rows visible instead of clearing
        // the list while the build runs.
        _uiState.update { state -> state.copy(
            objects = if (selectedTab == tab && !forceRefresh) state.objects else emptyList(),
            isObjectListLoading = true,
            objectListError = null
        ) }
        objectsJob = viewModelScope.launch {
            // The null check is inside the job so that isObjectListLoading, already set above, still
            // gets reset.
            if (position == null) {
                _uiState.update { it.copy(isObjectListLoading = false) }
                return@launch
            }
            try {
                // The heavy build runs on Dispatchers.Default, and the rest of the job continues
                // back on viewModelScope. Cancelling objectsJob reaches the ensureActive checks
                // inside the build.
                val objects = withContext(Dispatchers.Default) { buildTonightsBestObjects(tab, position) }
                partialObjectLists[tab] = objects
                selectedTab = tab
                _uiState.update { it.copy(objects = objects, isObjectListLoading = false, objectListError = null) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag(logTag).e(e, "Failed to load objects for tab: $tab")
                // On failure the previous objects stay in the state and the error message is shown
                // beside them.
                _uiState.update { it.copy(isObjectListLoading = false, objectListError = e.message) }
            }
        }
    }

    /** The showpiece deep-sky objects: the primary Messier and the secondary Caldwell numbers. */
    private fun deepSkyCandidates(position: DatePosition): ArrayList<CelestialObject> {
        ObjectCoordinatesManager.getInstance(context, position)
        val helper = DataBaseDeepSkyHelper.getInstance(context)
        val objects = ArrayList<CelestialObject>()
        val jdPosition = JDPosition(position)
        for (id in PRIMARY_DEEP_SKY_IDS) {
            // Primary ids use first argument 0 and secondary ids argument 1; ids without a result
            // are skipped, primary ones first.
            helper.findObjectByJd(0, id, jdPosition)?.let { objects.add(it) }
        }
        for (id in SECONDARY_DEEP_SKY_IDS) {
            helper.findObjectByJd(1, id, jdPosition)?.let { objects.add(it) }
        }
        return objects
    }

    /** The constellations of CONSTELLATION_IDS. */
    private fun constellationCandidates(position: DatePosition): ArrayList<CelestialObject> {
        ObjectCoordinatesManager.getInstance(context, position)
        val objects = ArrayList<CelestialObject>()
        for (id in CONSTELLATION_IDS) {
            // Each id is created for the given date; ids the factory cannot create are left out.
            CelestialObjectFactory.createCelestialObjectAtDate(context, id, position)?.let { objects.add(it) }
        }
        return objects
    }

    suspend fun buildTonightsBestObjects(tab: TonightsBestTab, position: DatePosition): List<TonightsBestObjectUiModel> {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Defaults are written only when the filter-type key is missing, so existing user settings
        // are never overwritten. apply updates the in-memory preferences at once, so the reads
        // below already see the defaults.
        if (!defaultPreferences.contains(AbstractObjectListFilter.objectListFilterTypeKey + "tonightsbest")) {
            // Write the default filter settings for this list
            val editor = defaultPreferences.edit()
            editor.putBoolean(AbstractObjectListFilter.objectListUseFilterKey + "tonightsbest", false)
            editor.putInt(AbstractObjectListFilter.objectListFilterTypeKey + "tonightsbest", 0)
            editor.putBoolean(AbstractObjectListFilter.objectListUseMagnitudeKey + "tonightsbest", false)
            editor.putFloat(AbstractObjectListFilter.objectListMinMagnitudeKey + "tonightsbest", -30.0f)
            editor.putFloat(AbstractObjectListFilter.objectListMaxMagnitudeKey + "tonightsbest", 30.0f)
            editor.putBoolean(AbstractObjectListFilter.objectListUseAltitudeKey + "tonightsbest", false)
            editor.putFloat(AbstractObjectListFilter.objectListAltitudeKey + "tonightsbest", 30.0f)
            editor.apply()
        }
        // Returns early if objectsJob was cancelled before the candidate queries start.
        currentCoroutineContext().ensureActive()

        // Candidate objects by tab position
        val candidates: ArrayList<CelestialObject> = when (tab.ordinal) {
            // The candidate source is chosen by the tab's ordinal in TonightsBestTab. Ordinals 3
            // to 6 share the deep-sky set, and any ordinal without its own branch gets the merged
            // set of all sources.
            @Suppress("UNCHECKED_CAST")
            2 -> TonightsBestObjectList.getTonightsBestObjects(context, position) as ArrayList<CelestialObject>
            3, 4, 5, 6 -> deepSkyCandidates(position)
            7 -> constellationCandidates(position)
            8 -> {
                ObjectCoordinatesManager.getInstance(context, position)
                val collection = CelestialObjectCollection()
                // Loads catalogue stars with the 2.0 threshold for ordinal 8; the merged branch
                // uses 1.0.
                DataBaseStarsHelper.getInstance(context).loadStarsBelowMagnitude(2.0f, collection)
                collection.objects
            }
            else -> {
                ObjectCoordinatesManager.getInstance(context, position)
                @Suppress("UNCHECKED_CAST")
                val collection = ArrayList(TonightsBestObjectList.getTonightsBestObjects(context, position) as ArrayList<CelestialObject>)
                collection.addAll(deepSkyCandidates(position))
                val brightStars = CelestialObjectCollection()
                DataBaseStarsHelper.getInstance(context).loadStarsBelowMagnitude(1.0f, brightStars)
                collection.addAll(brightStars.objects)
                collection.addAll(constellationCandidates(position))
                collection
            }
        }
        currentCoroutineContext().ensureActive()

        // Apply the list filter settings
        val filter: AbstractObjectListFilter = TonightsBestObjectListFilter("tonightsbest")
        // Reads the same keys written above. Each getFloat is wrapped because SharedPreferences
        // throws when a key holds another type, and the defaults then apply.
        val filterPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val filterName = "tonightsbest"
        val filterEnabled = filterPreferences.getBoolean(AbstractObjectListFilter.objectListUseFilterKey + filterName, false)
        val filterMode = filterPreferences.getInt(AbstractObjectListFilter.objectListFilterTypeKey + filterName, 0)
        val minMagnitude = try {
            filterPreferences.getFloat(AbstractObjectListFilter.objectListMinMagnitudeKey + filterName, -30.0f)
        } catch (e: Exception) {
            -30.0f
        }
        val maxMagnitude = try {
            filterPreferences.getFloat(AbstractObjectListFilter.objectListMaxMagnitudeKey + filterName, 30.0f)
        } catch (e: Exception) {
            30.0f
        }
        val minAltitudeDeg = try {
            filterPreferences.getFloat(AbstractObjectListFilter.objectListAltitudeKey + filterName, 30.0f)
        } catch (e: Exception) {
            30.0f
        }
        // horizontal.y is in radians, so the threshold is converted: the default 30° becomes about
        // 0.5236 rad.
        val minAltitude = Math.toRadians(minAltitudeDeg.toDouble()).toFloat()
        // The magnitude and altitude checks count only when the master filter switch is on.
        val magnitudeFilter = filterEnabled && filterPreferences.getBoolean(AbstractObjectListFilter.objectListUseMagnitudeKey + filterName, false)
        val altitudeFilter = filterEnabled && filterPreferences.getBoolean(AbstractObjectListFilter.objectListUseAltitudeKey + filterName, false)

        val horizontal = Coordinates3D()
        val sunAltitudes = ArrayList<Double>()
        // The Sun altitudes are collected once and reused for every candidate's best-time search.
        SearchBestVisibility.collectAltitudes(position, sunAltitudes)
        var filtered = ArrayList<CelestialObject>()
        for (celestialObject in candidates) {
            val coordinates = celestialObject.getCoordinates(position)
            Ephemeris.setHorizontalFromCoords(position, coordinates, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)

            // Scan 24 hours from noon in 10-minute steps for the best visible altitude
            val bestVisible = SearchBestVisibility.findBestVisibleTimeCached(position, celestialObject, 10, sunAltitudes)

            val magnitude = celestialObject.magnitude
            val currentAltitude = horizontal.y
            // The search finds a best time only when some sample of the night is visible.
            val visibleTonight = bestVisible != null
            // An object passes unless the magnitude filter is on and its magnitude lies outside
            // [min, max]. A magnitude of exactly −99.0 always passes. Example: with range 0 to 6,
            // magnitude 7.5 is rejected.
            val passesMagnitude = !(magnitudeFilter && (!(magnitude >= minMagnitude) || !(magnitude <= maxMagnitude)) && magnitude != -99.0f)
            // The altitude check uses the altitude at the position's current time, not at the best
            // time.
            val passesAltitude = !(altitudeFilter && currentAltitude < minAltitude)
            if (visibleTonight && passesMagnitude && passesAltitude) {
                filtered.add(celestialObject)
            }
        }

        // Mode 1 re-checks each remaining object with CelestialVisibilityPolicy, using the Sun's
        // and the object's current altitudes and the object's own thresholds.
        if (filterEnabled) {
            filtered = when (filterMode) {
                0 -> filtered
                1 -> {
                    val sunHorizontal = Coordinates3D()
                    val sun = SunObject()
                    sun.update(position)
                    Ephemeris.setHorizontalFromCoords(position, sun.equatorialCoordinates, sunHorizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)
                    val observable = ArrayList<CelestialObject>()
                    for (celestialObject in filtered) {
                        val coordinates = celestialObject.getCoordinates(position)
                        Ephemeris.setHorizontalFromCoords(position, coordinates, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)
                        if (CelestialVisibilityPolicy.isVisibleInWindow(celestialObject, position, sunHorizontal.y, horizontal.y,
                                celestialObject.altitudeThreshold, Math.toRadians(celestialObject.getHorizonAltitude()))) {
                            observable.add(celestialObject)
                        }
                    }
                    observable
                }
                else -> candidates
            }
        }

        // Restrict to the object kinds of the tab
        filtered = when (tab.ordinal) {
            // Each ordinal then keeps only its object kinds; ordinal 2 keeps solar-system bodies,
            // the Moon, minor planets and comets.
            2 -> filtered.filterTo(ArrayList()) {
                val type = it.type
                type == CelestialObjectFactory.Type.SolarSystem ||
                    type == CelestialObjectFactory.Type.Moon ||
                    type == CelestialObjectFactory.Type.MinorPlanet ||
                    type == CelestialObjectFactory.Type.Comet
            }
            3 -> filtered.filterTo(ArrayList()) { it.type == CelestialObjectFactory.Type.DeepSky }
            // Ordinals 4 to 6 split deep-sky objects by their deepSky.objectType codes; candidates
            // that are not DeepSkyObject instances are dropped.
            4 -> filtered.filterTo(ArrayList()) {
                if (it !is DeepSkyObject) {
                    false
                } else {
                    val objectType = it.deepSky.objectType
                    objectType == 0 || objectType == 1 || objectType == 11
                }
            }
            5 -> filtered.filterTo(ArrayList()) {
                if (it !is DeepSkyObject) {
                    false
                } else {
                    val objectType = it.deepSky.objectType
                    objectType == 2 || objectType == 5 || objectType == 10 || objectType == 12
                }
            }
            6 -> filtered.filterTo(ArrayList()) {
                if (it !is DeepSkyObject) {
                    false
                } else {
                    val objectType = it.deepSky.objectType
                    objectType == 3 || objectType == 4 || objectType == 6 || objectType == 13
                }
            }
            7 -> filtered.filterTo(ArrayList()) { it.type == CelestialObjectFactory.Type.Constellation }
            8 -> filtered.filterTo(ArrayList()) { it.type == CelestialObjectFactory.Type.Star }
            else -> filtered
        }

        // Sun altitudes for the night the position belongs to, so a position before noon uses the
        // previous evening.
        val nightSunAltitudes = ArrayList<Double>()
        SearchBestVisibility.collectAltitudes(nightOf(position), nightSunAltitudes)
        // One MoonObject is shared by every object's moon-interference calculation.
        val moon = MoonObject()
        val uiModels = ArrayList<TonightsBestObjectUiModel>()
        for (celestialObject in filtered) {
            // Cancellation is checked once per object, so a tab switch stops a long build between
            // objects.
            currentCoroutineContext().ensureActive()
            val model = toUiModelOrNull(celestialObject, position, nightSunAltitudes, moon)
            if (model != null) {
                uiModels.add(model)
            }
        }
        // distinctBy keeps the first object for each id, which matters for the merged branch where
        // sources can overlap. The result is then ordered by bestVisibilitySortKey.
        return uiModels.distinctBy { it.id }.sortedBy { it.bestVisibilitySortKey }
    }

    /** Before noon the night started on the previous day, as the visibility report counts it. */
    private fun nightOf(position: DatePosition): DatePosition = position.copy().apply {
        // Example: 03:00 moves to the previous day at 03:00; 12:00 or later is unchanged.
        if (get(DateTimeFieldType.hourOfDay()) < 12) add(DurationFieldType.days(), -1)
    }

    suspend fun toUiModelOrNull(
        celestialObject: CelestialObject,
        position: DatePosition,
        sunAltitudes: ArrayList<Double>,
        moon: MoonObject
    ): TonightsBestObjectUiModel? {
        // Each object receives a fresh copy of the shared Sun altitudes, never the list shared
        // across calls.
        val bestPosition = SearchBestVisibility.findBestVisibleTimeCached(nightOf(position), celestialObject, 10, ArrayList(sunAltitudes))
        // Without a best time, the best-time fields are computed at the position itself.
        val evaluationPosition = bestPosition ?: position
        val bestCoordinates = Coordinates3D()
        val refraction = ObjectCoordinatesManager.altitudeRefractionCalculator
        Ephemeris.setHorizontalFromCoords(evaluationPosition, celestialObject.getCoordinates(evaluationPosition), bestCoordinates, refraction)
        // The factor converts the altitude from radians to degrees.
        val bestAltitudeDeg = bestCoordinates.y * 57.29577951308232
        val currentCoordinates = Coordinates3D()
        Ephemeris.setHorizontalFromCoords(position, celestialObject.getCoordinates(position), currentCoordinates, refraction)
        val jdPosition = JDPosition(position)
        // Events that fail isValid become null and later show no time.
        val riseEvent = celestialObject.getRiseEvent(context, jdPosition).takeIf { it.isValid }
        val setEvent = celestialObject.getSetEvent(context, jdPosition).takeIf { it.isValid }
        val transitEvent = celestialObject.getTransitEvent(context, jdPosition).takeIf { it.isValid }
        // An object is dropped only when it is below the horizon both at its best time and now.
        if (bestAltitudeDeg < 0.0 && currentCoordinates.y < 0.0) {
            return null
        }
        val bestTime = if (bestPosition != null) NiceLayout.formatTime(bestPosition.getDecimalHour(), bestPosition.is24Hour) else null
        val bestAltitude = NiceLayout.formatByPrecision(bestAltitudeDeg, 0)
        // Best direction is the eight-point compass name of the azimuth at the best time.
        val bestDirection = compassPoint(Math.toDegrees(bestCoordinates.x))

        // Report failures only cost the note text.
        val visibilityText = try {
            val report = VisibilityReport(context, celestialObject)
            report.compute(position)
            report.visibilityText
        } catch (e: Exception) {
            Timber.tag(logTag).w(e, "Failed to compute visibility report for ${celestialObject.name}")
            null
        }

        // The Moon gets no interference from itself.
        val moonInterference: MoonInterferenceData? = if (celestialObject is MoonObject) {
            null
        } else {
            try {
                calculateMoonInterferenceUseCase.calculate(celestialObject, evaluationPosition, moon)
            } catch (e: Exception) {
                Timber.tag(logTag).w(e, "Failed to compute moon interference for ${celestialObject.name}")
                null
            }
        }

        // The note joins the visibility text and the moon note with a bullet separator when both
        // exist.
        val noteBuilder = StringBuilder()
        if (visibilityText != null) {
            noteBuilder.append(visibilityText)
        }
        if (moonInterference != null) {
            if (noteBuilder.isNotEmpty()) {
                noteBuilder.append(" \u2022 ")
            }
            noteBuilder.append(moonInterference.noteText)
        }
        // Null rather than an empty string when neither part exists.
        val visibilityNote = noteBuilder.toString().takeIf { it.isNotEmpty() }

        // first() suspends until the preference flow emits, then uses that value.
        val useLocalHorizon = preferences.useLocalHorizonRiseSet.first()
        var horizon: TopographicHorizon? = null
        if (useLocalHorizon) {
            val currentHorizon = horizonCoordinator.currentHorizon.value
            // A missing or flat horizon means no local-horizon times, and hasLocalHorizon becomes
            // false.
            if (currentHorizon != null && !currentHorizon.flat) {
                horizon = currentHorizon
            }
        }
        val localHorizonData = if (horizon != null) computeLocalHorizonRiseSet(celestialObject, position, horizon) else null

        val name = celestialObject.name
        // Nameless objects fall back to toString for their id and display name.
        val id = name ?: celestialObject.toString()
        val type = celestialObject.type.toString()
        val iconResId = celestialObject.getIconResId(context)
        val rawMagnitude = celestialObject.magnitude
        // Magnitudes at or below −90 give null; one specific sentinel value prints "-", and any
        // other is shown with one decimal.
        val magnitude = if (rawMagnitude > -90.0f) {
            val value = rawMagnitude.toDouble()
            if (value == -99.9990005493164) "-" else NiceLayout.formatByPrecision(value, 1)
        } else {
            null
        }
        // Altitude and azimuth at the current time, in whole degrees.
        val altitude = NiceLayout.formatByPrecision(currentCoordinates.y * 57.29577951308232, 0)
        val azimuth = NiceLayout.formatByPrecision(currentCoordinates.x * 57.29577951308232, 0)
        val riseTime = if (riseEvent != null) NiceLayout.formatTime(riseEvent.time, position.is24Hour) else null
        val transitTime = if (transitEvent != null) NiceLayout.formatTime(transitEvent.time, position.is24Hour) else null
        val setTime = if (setEvent != null) NiceLayout.formatTime(setEvent.time, position.is24Hour) else null
        val isAboveHorizon = currentCoordinates.y > 0.0
        val isAboveHorizonAtBest = bestAltitudeDeg > 0.0
        val description = celestialObject.getDescriptionText(context)
        val bestTimeSortKey = evaluationPosition.getDecimalHourStartingAt(13.0f)
        val bestJd = bestPosition?.jd
        val localRise = localHorizonData?.rise
        val localRiseTime = if (localRise != null) NiceLayout.formatTime(localRise.time, position.is24Hour) else null
        val localSet = localHorizonData?.set
        val localSetTime = if (localSet != null) NiceLayout.formatTime(localSet.time, position.is24Hour) else null

        // The object's own id wins over the name-based fallback.
        return TonightsBestObjectUiModel(
            id = celestialObject.id ?: id,
            objectType = type,
            name = celestialObject.getDisplayName(context) ?: id,
            iconResId = iconResId,
            magnitude = magnitude,
            altitude = altitude,
            azimuth = azimuth,
            riseTime = riseTime,
            transitTime = transitTime,
            setTime = setTime,
            isAboveHorizon = isAboveHorizon,
            isVisible = isAboveHorizonAtBest,
            description = description,
            bestVisibilityTime = bestTime,
            bestVisibilityAltitude = bestAltitude,
            bestVisibilityDirection = bestDirection,
            bestVisibilitySortKey = bestTimeSortKey,
            bestVisibilityJD = bestJd,
            visibilityReport = visibilityNote,
            moonInterferenceData = moonInterference,
            hasLocalHorizon = horizon != null,
            localHorizonRiseTime = localRiseTime,
            localHorizonSetTime = localSetTime
        )
    }

    /**
     * Single-slot cache keyed by the night's date: before noon the previous day is used, so
     * positions at 02:00 and at 22:00 of the previous day share one entry. The computation itself
     * receives the unshifted position.
     */
    suspend fun getOrComputeSharedSkyMoonData(position: DatePosition): SharedSkyMoonData {
        // Before noon the night started on the previous day
        val nightPosition = position.copy()
        if (nightPosition.get(DateTimeFieldType.hourOfDay()) < 12) {
            nightPosition.add(DurationFieldType.days(), -1)
        }
        // Locale.US keeps the digits ASCII whatever the device locale.
        val nightKey = String.format(
            Locale.US,
            "%04d%02d%02d",
            nightPosition.get(DateTimeFieldType.year()),
            nightPosition.get(DateTimeFieldType.monthOfYear()),
            nightPosition.get(DateTimeFieldType.dayOfMonth())
        )
        val cached = cachedSharedSkyMoonData
        if (cached != null && cached.dateKey == nightKey) {
            Timber.tag(logTag).d("Using cached shared sky/moon data for date $nightKey")
            return cached
        }
        Timber.tag(logTag).d("Computing shared sky/moon data for date $nightKey")
        val computed = calculateVisibilityBarDataUseCase.calculateSharedSkyMoonData(position)
        cachedSharedSkyMoonData = computed
        return computed
    }

    /**
     * Builds one object's visibility bar from the current position, the shared sky and moon data
     * and the horizon settings. It then replaces visibilityBarData on every list item with that
     * id. Errors are only logged, and the entry for dateKey leaves inFlightJobs in any case.
     */
    internal suspend fun computeVisibilityBarJob(objectId: String, dateKey: String) {
        try {
            val datePosition = jdPositionManager.getDatePositionCopy()
            if (datePosition == null) {
                Timber.tag("TonightsBestViewModel").w("Cannot compute visibility bar: datePosition is null")
                return
            }

            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, datePosition)
            if (celestialObject == null) {
                Timber.tag("TonightsBestViewModel").w("Cannot compute visibility bar: object $objectId not found")
                return
            }

            // Reuse shared sky+moon data
            val skyMoonData = getOrComputeSharedSkyMoonData(datePosition)

            // Get local-horizon params
            val useLocal = preferences.useLocalHorizonRiseSet.first()
            // With the preference off no horizon is passed, even when one is available.
            val horizon = if (useLocal) horizonCoordinator.currentHorizon.value else null

            val data = calculateVisibilityBarDataUseCase.calculate(
                obj = celestialObject,
                date = datePosition,
                sharedSkyMoonData = skyMoonData,
                topoHorizon = horizon,
                showLocalHorizon = useLocal,
            )

            // Update the items list with the new visibility bar data
            _uiState.update { state ->
                state.copy(
                    objects = state.objects.map { item ->
                        if (item.id == objectId) {
                            item.copy(visibilityBarData = data)
                        } else item
                    }
                )
            }
            Timber.tag("TonightsBestViewModel").d("Computed visibility bar for object $objectId")
        } catch (e: Exception) {
            Timber.tag("TonightsBestViewModel").e(e, "Failed to compute visibility bar for object $objectId")
        } finally {
            inFlightJobs.remove(dateKey)
        }
    }

    // ==================== Object actions and selection ====================

    fun showObjectActions(objectId: String) {
        // The favourite lookup runs on Dispatchers.IO and cancels any earlier lookup. The state
        // update is safe from that thread because update is atomic.
        Timber.tag(logTag).d("Showing object actions: $objectId")
        actionsJob?.cancel()
        actionsJob = viewModelScope.launch(Dispatchers.IO) {
            val isFavorite = favoriteObjectsRepository.isFavorite(objectId)
            _uiState.update { it.copy(selectedObjectId = objectId, selectedObjectIsFavorite = isFavorite) }
        }
    }

    fun hideObjectActions() {
        Timber.tag(logTag).d("Hiding object actions")
        // Cancelling first stops a pending lookup from reopening the sheet after it was hidden.
        actionsJob?.cancel()
        _uiState.update { it.copy(selectedObjectId = null, selectedObjectIsFavorite = null) }
    }

    fun hideObjectTimeSelectionDialog() {
        Timber.tag(logTag).d("Hiding object time selection dialog")
        _uiState.update { it.copy(showObjectTimeSelectionDialog = false, objectTimeSelectionData = null) }
    }

    fun enterSelectionMode(objectId: String) {
        // Selection mode exists only on object tabs; on EVENTS the call does nothing.
        if (_uiState.value.selectedTab != TonightsBestTab.EVENTS) {
            _uiState.update { it.copy(isSelectionMode = true, selectedObjectIds = setOf(objectId), showSelectionActionsSheet = false) }
        }
    }

    fun exitSelectionMode() {
        _uiState.update { it.copy(isSelectionMode = false, selectedObjectIds = emptySet(), showSelectionActionsSheet = false) }
    }

    fun toggleObjectSelection(objectId: String) {
        _uiState.update { state ->
            val selected = state.selectedObjectIds
            // Adds the id when absent and removes it when present.
            state.copy(selectedObjectIds = if (selected.contains(objectId)) selected - objectId else selected + objectId)
        }
    }

    fun hideSelectionMenu() {
        _uiState.update { it.copy(showSelectionActionsSheet = false) }
    }

    /**
     * Maps a pager page index to a tab, then updates the selection and starts loading that tab's
     * objects. An index outside the tab list falls back to EVENTS instead of throwing.
     */
    fun selectTab(index: Int) {
        val newTab = TonightsBestTab.tabs.getOrNull(index) ?: TonightsBestTab.EVENTS
        // Check if we're actually changing tabs
        if (_uiState.value.selectedTab == newTab) {
            return
        }
        Timber.tag(logTag).d("Selecting tab: $newTab")
        // Leaving a tab ends selection mode, so selected ids never carry over to another tab's
        // list.
        if (_uiState.value.isSelectionMode) {
            exitSelectionMode()
        }
        _uiState.update { it.copy(selectedTab = newTab) }
        // The index comes from TonightsBestTab.tabs, the same list used to map the page index
        // above.
        _selectedTabIndex.value = TonightsBestTab.tabs.indexOf(newTab)
        // Keeps existing cached scroll positions and replaces only the tab. If nothing is cached
        // yet, a cache is built from the current visibility filter.
        cachedUiPreferences = (cachedUiPreferences
            ?: CachedUiPreferences(selectedTab = newTab, showOnlyVisible = _uiState.value.showOnlyVisible))
            .copy(selectedTab = newTab)
        // EVENTS triggers no object load here. A forced refresh happens only when the tab is
        // flagged in tabsNeedingRefresh; otherwise this is a normal load.
        if (newTab != TonightsBestTab.EVENTS) {
            loadObjectsForTab(newTab, forceRefresh = newTab in _uiState.value.tabsNeedingRefresh)
        }
    }

    /**
     * The companion caches are left in place, so the next instance for the same date and location
     * restores from them. viewModelScope is cancelled by the framework after this call.
     */
    override fun onCleared() {
        calculationJob?.cancel()
        objectsJob?.cancel()
        actionsJob?.cancel()
        recalculationJob?.cancel()
        headerJob?.cancel()
        // The repository's calculation is cancelled explicitly, in addition to cancelling the
        // jobs.
        eventsRepository.cancelActiveCalculation()
        Timber.tag(logTag).d("TonightsBestViewModel cleared")
    }
}

// ==================== Supporting Classes ====================

/**
 * In-memory cache for Tonight's Best data, kept for the lifetime of the process.
 */
data class CachedTonightsBest(
    val cacheKey: String,
    val dayGroups: List<DayEventsGroup>,
    val headerData: TonightsBestHeaderData,
    val eventsHeaderText: String?,
    val objectLists: Map<TonightsBestTab, List<TonightsBestObjectUiModel>> = emptyMap(),
    val showOnlyVisible: Boolean = false
)
