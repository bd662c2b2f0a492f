/*
 * Maintains the UI state of a Galilean moon screen by watching JDPositionManager's date and
 * location LiveData and recalculating moon positions, a spiral timeline and upcoming moon events
 * through CalculateMoonPositionsUseCase. Four coroutines started in init turn those LiveData
 * streams into flows and write into one MutableStateFlow. A date change recalculates positions
 * unless the time moved less than 10 seconds, or the spiral tab is showing the same day as the
 * cached spiral. A location change clears the spiral day key and always recalculates. Each heavy
 * calculation cancels the previous job of its kind, runs on Dispatchers.Default and writes its
 * results back on Main, where the observers also read lastCalcMillis, cachedDayKey and
 * lastEventDayKey.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.GalileanSatellitesUiState
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.groupByDay
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Dependencies arrive by constructor injection; eventCenteringManager is public and is not used
 * elsewhere in this class.
 */
class GalileanSatellitesViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val positionManager: JDPositionManager,
    private val moonPositionsUseCase: CalculateMoonPositionsUseCase,
    private val preferences: SharedPreferences,
    private val navigator: MobileObservatoryNavigator,
    val eventCenteringManager: EventCenteringManager
) : ViewModel() {

    // ── Constants ─────────────────────────────────────────────────────────────
    private companion object {
        /**
         * Both banner keys are read once in init; a missing key reads as false, so a banner shows
         * until its flag is stored as true.
         */
        const val PREF_CURRENT_POSITION_BANNER_DISMISSED =
            "galilean_satellites_current_position_banner_dismissed"
        const val PREF_SPIRAL_BANNER_DISMISSED =
            "galilean_satellites_spiral_banner_dismissed"

        // Day key in the form yyyyMMdd
        private fun toDayKey(position: DatePosition): Int {
            val cal = position.dateTime
            // Packs the date into one sortable Int: month and day each stay below 100, so month 3
            // and day 7 give year × 10000 + 307, and keys compare in calendar order.
            return cal.year * 10000 + cal.monthOfYear * 100 + cal.dayOfMonth
        }
    }

    // ── Spiral cache state ────────────────────────────────────────────────────
    private var lastCalcMillis: Long? = null
    /**
     * Day key of the last spiral that was computed with data; cleared on location change so that
     * the same-day shortcut cannot reuse it.
     */
    private var cachedDayKey: Int? = null
    private var spiralCache: SpiralCache? = null
    /**
     * These two values are passed as the spiral's target steps and current step whenever the
     * spiral tab is active.
     */
    private var spiralNumSteps = 0
    private var spiralStepSeconds = 0

    // ── Jobs ──────────────────────────────────────────────────────────────────
    private var moonJob: Job? = null
    private var eventsJob: Job? = null
    private var spiralJob: Job? = null

    // ── Public control flags ──────────────────────────────────────────────────
    var skipEventRecalc = false
    var lastEventDayKey: Int? = null

    /**
     * Calculations run here so the use case never blocks the main thread; every state write
     * returns to Main.
     */
    private val defaultDispatcher = Dispatchers.Default

    private val _uiState = MutableStateFlow(GalileanSatellitesUiState())
    val uiState: StateFlow<GalileanSatellitesUiState> = _uiState.asStateFlow()

    // ── Initialization ────────────────────────────────────────────────────────
    init {
        Timber.tag("GalileanSatellitesViewModel").i("ViewModel initialized")

        // Read banner dismissed states from preferences
        val currentPositionDismissed =
            preferences.getBoolean(PREF_CURRENT_POSITION_BANNER_DISMISSED, false)
        val spiralDismissed =
            preferences.getBoolean(PREF_SPIRAL_BANNER_DISMISSED, false)

        // Applied once at construction, before any observer emits, so the first collected state
        // already carries the banner flags.
        _uiState.update {
            it.copy(
                showCurrentPositionInfoBanner = !currentPositionDismissed,
                showSpiralInfoBanner = !spiralDismissed
            )
        }

        // Observe formatted date display string
        viewModelScope.launch {
            positionManager.formattedDateView.asFlow()
                .distinctUntilChanged()
                .collect { dateString ->
                    _uiState.update { it.copy(dateTime = dateString) }
                }
        }

        // Collect date changes from JDPositionManager.
        viewModelScope.launch {
            // Deduplicates on the instant in milliseconds, so repeated emissions of the same time
            // do not trigger work.
            positionManager.dateTimeView.asFlow()
                .distinctUntilChangedBy { cal ->
                    // Fingerprint the calendar as a stable comparable value
                    cal.millis
                }
                .collect {
                    // The manager's own copy is used rather than the emitted calendar, so the
                    // position stored in state is the one the calculation will read.
                    val freshPosition =
                        positionManager.getDatePositionCopy()
                    if (freshPosition == null) {
                        Timber.tag("GalileanSatellitesViewModel")
                            .e("getCurrentDatePosition returned null in observer")
                        return@collect
                    }

                    val newTimeStamp = freshPosition.dateTime.millis
                    val currentCachedDayKey = cachedDayKey
                    val newDayKey = toDayKey(freshPosition)

                    // The date shown is updated on every distinct tick, even when the shortcuts
                    // below skip the recalculation.
                    _uiState.update {
                        it.copy(
                            currentDatePosition = freshPosition
                        )
                    }

                    // If time moved by less than 10 seconds, avoid full recalculation.
                    val last = lastCalcMillis
                    // abs makes moves backwards count too: with last = 1_000_000, a new stamp of
                    // 1_009_999 differs by 9_999 and is skipped, while 1_010_000 recalculates.
                    if (last != null && abs(newTimeStamp - last) < 10_000L) {
                        val onSpiralTab = _uiState.value.selectedTab == 1
                        val dayChanged = currentCachedDayKey != newDayKey
                        if (onSpiralTab && !dayChanged) {
                            // Same day on spiral: keep cached spiral and advance marker without
                            // recalculating spiral steps.
                            Timber.tag("GalileanSatellitesViewModel")
                                .i("Time delta below threshold; updated spiral marker without recalculation")
                        }
                        // Inside the 10-second window both branches return without recalculating;
                        // only the spiral same-day case logs first.
                        return@collect
                    }

                    // Drops any delayed spiral recalculation that is still waiting, so only the
                    // newest date can schedule one.
                    spiralJob?.cancel()

                    val onSpiralTab = _uiState.value.selectedTab == 1
                    if (onSpiralTab && currentCachedDayKey == newDayKey) {
                        // Same-day movement on active spiral: do not recalculate timeline each tick.
                        Timber.tag("GalileanSatellitesViewModel")
                            .i("Same-day spiral update: reusing cached data and advancing marker")
                        // Moves the reference time forward, so the next 10-second window is
                        // measured from this tick and not from the last real calculation.
                        lastCalcMillis = newTimeStamp
                        return@collect
                    }

                    if (onSpiralTab) {
                        // A 500 ms wait acts as a debounce: a new date within that time cancels
                        // this job at the line above before it calculates.
                        spiralJob = viewModelScope.launch {
                            delay(500)
                            recalculateMoonPositions()
                        }
                    } else {
                        recalculateMoonPositions()
                    }
                }
        }

        viewModelScope.launch {
            positionManager.geoLocationView.asFlow()
                .distinctUntilChanged()
                .collect { _ ->
                    // Read current location string from positionManager.
                    val newLocation =
                        positionManager.locationTextView.value ?: ""
                    Timber.tag("GalileanSatellitesViewModel").i("Location changed: $newLocation")

                    _uiState.update { it.copy(location = newLocation) }

                    // Invalidate spiral cache when location changes
                    spiralCache = null
                    // With the key cleared, the same-day spiral shortcut fails until the next
                    // spiral calculation stores a key again.
                    cachedDayKey = null

                    recalculateMoonPositions()
                }
        }

        viewModelScope.launch {
            positionManager.formattedDateView.asFlow()
                .distinctUntilChanged()
                .debounce(100L)
                .collect {
                    if (!skipEventRecalc) {
                        val currentDate =
                            positionManager.getDatePositionCopy()
                        if (currentDate != null) {
                            val newDayKey = toDayKey(currentDate)
                            // lastEventDayKey is set only after a successful search, so a failed
                            // or cancelled search on the same day runs again on the next date
                            // change.
                            if (lastEventDayKey == null || newDayKey != lastEventDayKey) {
                                recalculateEventsAsync()
                            }
                        }
                    }
                }
        }
    }

    // ── Public action functions ───────────────────────────────────────────────

    /** Called by the screen when an observed moon event row is tapped */
    fun onEventClicked(event: MoonEvent) {
        Timber.tag("GalileanSatellitesViewModel").i("Event clicked: ${event.position.jd}")
        // The manager's date change comes back through the dateTimeView observer, which then
        // recalculates positions for the event's time.
        positionManager.setDatePosition(appContext, event.position)
    }

    // ── Observed Moon Event Calculation ──────────────────────────────────────
    fun recalculateEventsAsync() {
        // The date is read on the caller's thread before launching, so the search uses the date of
        // the call and not a later one.
        val currentDate = positionManager.getDatePositionCopy()
        if (currentDate == null) {
            Timber.tag("GalileanSatellitesViewModel")
                .e("getCurrentDatePosition returned null for events")
            // Clears any spinner left over from an earlier call, because no search starts here.
            _uiState.update { it.copy(isSearchingEvents = false) }
            return
        }

        // Only one event search runs at a time; starting a new one cancels the previous one.
        eventsJob?.cancel()
        _uiState.update { it.copy(isSearchingEvents = true) }

        eventsJob = viewModelScope.launch(defaultDispatcher) {
            try {
                Timber.tag("GalileanSatellitesViewModel")
                    .i("Recalculating events for JD=${currentDate.jd}")

                // This call asks only for the event search, with the spiral off and zero spiral
                // steps.
                val calcResult = moonPositionsUseCase.calculateMoonPositions(
                    position = currentDate,
                    calculateSpiral = false,
                    searchEvents = true,
                    spiralTargetSteps = 0,
                    spiralCurrentStep = 0
                )

                val groupedDays = groupByDay(appContext, calcResult.upcomingEvents)

                // The state and the day key change together on Main, where the debounced observer
                // compares lastEventDayKey.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            eventDays = groupedDays,
                            isSearchingEvents = false
                        )
                    }
                    lastEventDayKey = toDayKey(currentDate)
                }

                Timber.tag("GalileanSatellitesViewModel")
                    .i("Event calculation complete: ${calcResult.upcomingEvents.size} events in ${groupedDays.size} days")

            } catch (e: kotlinx.coroutines.CancellationException) {
                Timber.tag("GalileanSatellitesViewModel").i("Event calculation cancelled")
                // CancellationException is an Exception, so it is caught first and rethrown to let
                // cancellation finish instead of being handled as a failure.
                throw e
            } catch (e: Exception) {
                Timber.tag("GalileanSatellitesViewModel").e(e, "Event calculation failed - continuing safely")
                withContext(Dispatchers.Main) {
                    // On failure the event list is cleared and the search flag is reset, so the
                    // screen shows no events from an older day.
                    _uiState.update { it.copy(eventDays = emptyList(), isSearchingEvents = false) }
                }
            }
        }
    }

    // ── Actual Moon Position Calculation ─────────────────────────────────────

    fun recalculateMoonPositions() {
        // Cancelling is cooperative: a job already inside the use case stops only when it reaches
        // a suspension point such as withContext.
        moonJob?.cancel()

        moonJob = viewModelScope.launch(defaultDispatcher) {
            try {
                // Always use the actual current date from JDPositionManager
                val currentDate = positionManager.getDatePositionCopy()
                if (currentDate == null) {
                    Timber.tag("GalileanSatellitesViewModel")
                        .e("getCurrentDatePosition returned null")
                    // Returns without changing state. spiralIsLoading has not been set yet at this
                    // point.
                    return@launch
                }

                Timber.tag("GalileanSatellitesViewModel")
                    .i("Recalculating moon positions for JD=${currentDate.jd}")

                val currentState = _uiState.value
                // The spiral is computed only while the second tab (index 1) is selected; the
                // other tabs receive an empty timeline.
                val includeSpiral = currentState.selectedTab == 1

                if (includeSpiral) {
                    withContext(Dispatchers.Main) {
                        // Set before the use case call, so the loading flag is visible for the
                        // whole spiral calculation.
                        _uiState.update { it.copy(spiralIsLoading = true) }
                    }
                }

                val calcResult = moonPositionsUseCase.calculateMoonPositions(
                    position = currentDate,
                    calculateSpiral = includeSpiral,
                    searchEvents = false,
                    spiralTargetSteps = if (includeSpiral) spiralNumSteps else 0,
                    spiralCurrentStep = if (includeSpiral) spiralStepSeconds else 0
                )

                val moonPositions = MoonPositions(calcResult.currentPositions)
                // Each timeline entry becomes its own MoonPositions, in the same order as the use
                // case returned them.
                val spiralPositions = if (calcResult.spiralTimeline.isEmpty()) emptyList()
                else calcResult.spiralTimeline.map { MoonPositions(it) }

                // One update publishes all results and clears any earlier error, so the screen
                // never shows a mix of old and new values.
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            moonPositions = moonPositions,
                            currentDatePosition = currentDate,
                            spiralData = spiralPositions,
                            isLoading = false,
                            spiralIsLoading = false,
                            error = null,
                            jupiterAltitude = calcResult.jupiterAltitude,
                            sunAltitude = calcResult.sunAltitude
                        )
                    }
                }

                val currentTimeStamp = currentDate.dateTime.millis
                // Written on Main because the date observer reads it there to apply the 10-second
                // window.
                withContext(Dispatchers.Main) { lastCalcMillis = currentTimeStamp }

                // The day key is stored only when spiral data came back, so an empty result leaves
                // the same-day shortcut off.
                if (includeSpiral && spiralPositions.isNotEmpty()) {
                    val newDayKey = toDayKey(currentDate)
                    withContext(Dispatchers.Main) { cachedDayKey = newDayKey }
                    spiralCache = SpiralCache(
                        dayKey = newDayKey,
                        numSteps = spiralNumSteps,
                        stepSeconds = spiralStepSeconds,
                        spiralData = spiralPositions,
                        currentPositions = moonPositions,
                        jupiterAltitude = calcResult.jupiterAltitude,
                        sunAltitude = calcResult.sunAltitude
                    )
                    Timber.tag("GalileanSatellitesViewModel")
                        .i("Spiral data cached for day $newDayKey")
                }

                Timber.tag("GalileanSatellitesViewModel")
                    .i("Moon position calculation complete")

            } catch (e: kotlinx.coroutines.CancellationException) {
                Timber.tag("GalileanSatellitesViewModel")
                    .i("Moon position calculation cancelled (previous job superseded)")
                // Rethrown for the same reason as in the event search; a cancelled job must not
                // write an error into state.
                throw e
            } catch (e: Exception) {
                Timber.tag("GalileanSatellitesViewModel")
                    .e(e, "Moon position calculation failed")
                withContext(Dispatchers.Main) {
                    // Both loading flags are cleared, and the exception message goes into error,
                    // so the screen can leave its loading state.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            spiralIsLoading = false,
                            error = "Calculation failed: ${e.message}"
                        )
                    }
                }
            }
        }
    }

    // ── Cache data class ──────────────────────────────────────────────────────
    data class SpiralCache(
        val dayKey: Int,
        val numSteps: Int,
        val stepSeconds: Int,
        val spiralData: List<MoonPositions>,
        val currentPositions: MoonPositions,
        val jupiterAltitude: Double,
        val sunAltitude: Double
    )
}
