/*
 * Drives the Saturn moons screen by turning the shared date and location from JDPositionManager
 * into one SaturnMoonsUiState flow. Four collectors started in init watch the formatted date, the
 * exact time and the location. They decide whether to call recalculateMoonPositions or
 * recalculateEvents, which run the calculation use case on Dispatchers.Default and publish results
 * on the main dispatcher. Mutable fields remember the last calculated time, the day keys of the
 * current spiral and event lists, and the step settings, so small time changes and same-day
 * changes in the spiral tab skip work. Each recalculation cancels the previous job of its kind
 * before starting a new one.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.groupByDay
import com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase.CalculateSaturnMoonPositionsUseCase
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.model.SaturnMoonsUiState
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Context is the Hilt application context, used for setting the date position and for grouping
 * events by day.
 */
@HiltViewModel
class SaturnMoonsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val positionManager: JDPositionManager,
    private val calculateMoonPositions: CalculateSaturnMoonPositionsUseCase,
    private val navigator: MobileObservatoryNavigator,
    private val eventCenteringManager: EventCenteringManager,
) : ViewModel() {

    /**
     * Every collector and job writes this state through update, and selectedTab == 1 is treated as
     * the spiral tab throughout.
     */
    private val uiState = MutableStateFlow(SaturnMoonsUiState())
    val uiStateFlow: StateFlow<SaturnMoonsUiState> = uiState.asStateFlow()

    /**
     * Holds the current positions job; each recalculateMoonPositions call cancels and replaces it.
     */
    private var moonJob: Job? = null
    /**
     * Holds the current event search; each recalculateEvents call cancels and replaces it.
     */
    private var eventsJob: Job? = null
    /**
     * Night-sky day key of the events now shown, set only after a successful event calculation;
     * null makes the next formatted-date change recompute events.
     */
    private var eventsDayKey: Int? = null
    /**
     * Millis of the last handled position; time changes within 10 seconds of it are skipped, and
     * null turns that check off.
     */
    private var lastCalculatedMillis: Long? = null

    /**
     * Pending delayed spiral rebuild, cancelled whenever a new time arrives so only the last one
     * within 500 ms runs.
     */
    private var spiralJob: Job? = null
    /**
     * Calendar day key the current spiral data was built for; null after a location change.
     */
    private var spiralDayKey: Int? = null
    /**
     * Snapshot of the last spiral result with its day and step settings; written after each spiral
     * calculation that produced a timeline and cleared on a location change.
     */
    private var spiralCache: SpiralCache? = null

    /**
     * Step settings the cached spiral was built with; when they differ from stepCount and
     * stepSeconds, the same-day shortcut is bypassed and the spiral is rebuilt.
     */
    private var cachedStepCount = 0
    private var cachedStepSeconds = 0

    /**
     * Passed to the use case as canvasStepCount and canvasStepSeconds on each position
     * recalculation.
     */
    private var stepCount = 0
    private var stepSeconds = 0
    /**
     * While true, the event collector ignores formatted-date changes.
     */
    private var eventsSuspended = false

    private data class SpiralCache(
        val dayKey: Int,
        val numSteps: Int,
        val stepSeconds: Int,
        val spiralData: List<MoonPositions>,
        val currentPositions: MoonPositions,
        val saturnAltitude: Double,
        val sunAltitude: Double,
    )

    companion object {
        /** Day key for spiral caching — changes when day of month changes. */
        fun computeDayKey(position: DatePosition): Int {
            // Packs the date into one decimal number: month 3, day 15 of year Y gives Y*10000 +
            // 300 + 15. Time of day is ignored, so every moment of one calendar day maps to the
            // same key.
            val dt = position.dateTime
            return dt.monthOfYear * 100 + dt.year * 10000 + dt.dayOfMonth
        }

        /**
         * Event-specific day key. Events are computed for a "night sky day" which
         * runs from noon of one civil day to noon of the next. Before noon the
         * night sky still belongs to the previous civil day.
         */
        fun computeEventDayKey(position: DatePosition): Int {
            val dt = position.dateTime
            // Hours 0 to 11 belong to the previous night, so 09:00 on day 15 gives the key of day
            // 14, while 12:00 on day 15 gives the key of day 15.
            if (dt.hourOfDay < 12) {
                val previousDay = dt.dayOfMonth - 1
                return if (previousDay > 0) {
                    dt.monthOfYear * 100 + dt.year * 10000 + previousDay
                } else {
                    computeDayKey(position) - 1
                }
            }
            return computeDayKey(position)
        }
    }

    init {
        Timber.tag("SaturnMoonsViewModel").d("ViewModel initialized")

        // Mirrors the manager's formatted date text into the state; distinctUntilChanged skips
        // repeated equal strings.
        viewModelScope.launch {
            positionManager.formattedDateView
                .asFlow()
                .distinctUntilChanged()
                .collectLatest { formattedDate ->
                    uiState.update { it.copy(dateTime = formattedDate) }
                }
        }

        // Reacts to each distinct instant, compared by millis, and chooses between doing nothing,
        // moving the spiral marker only, scheduling a delayed spiral rebuild, or recalculating at
        // once.
        viewModelScope.launch {
            positionManager.dateTimeView
                .asFlow()
                .distinctUntilChangedBy { it.millis }
                .collectLatest {
                    // The emitted value only acts as a trigger; the position comes from
                    // getDatePositionCopy, and a null result leaves the state untouched.
                    val newPosition = positionManager.getDatePositionCopy()
                    if (newPosition == null) {
                        Timber.tag("SaturnMoonsViewModel").w("getCurrentDatePosition returned null in observer")
                        return@collectLatest
                    }
                    val newMillis = newPosition.dateTime.millis
                    val last = lastCalculatedMillis
                    val currentDayKey = computeDayKey(newPosition)
                    // The position in the state is updated before any throttling, so the marker
                    // follows every time change even when no calculation runs.
                    uiState.update { it.copy(currentDatePosition = newPosition) }

                    // Example: last = 1_000_000 and new = 1_009_999 differ by 9_999 ms and return
                    // here, while new = 1_010_000 continues. abs also throttles small steps
                    // backward. lastCalculatedMillis is not updated on this path, so repeated
                    // small steps add up until they cross 10 seconds.
                    if (last != null && abs(newMillis - last) < 10_000) {
                        // Sub-threshold delta. If we are in spiral view and the current
                        // day already matches the cache we can just update the marker
                        // (uiState.currentDatePosition already set above). The spiral
                        // list itself is unchanged.
                        if (uiState.value.selectedTab == 1 && spiralDayKey == currentDayKey) {
                            Timber.tag("SaturnMoonsViewModel").d("Time delta below threshold; updated spiral marker without recalculation")
                        }
                        return@collectLatest
                    }

                    // spiralJob runs in viewModelScope rather than inside this collector, so
                    // collectLatest does not cancel it; this explicit cancel drops a pending
                    // rebuild for an older time.
                    spiralJob?.cancel()

                    // Spiral view only cares about the calendar day — if we're
                    // still on the same day, the spiral data is up-to-date and
                    // we can skip recalculation entirely.
                    if (uiState.value.selectedTab == 1) {
                        if (spiralDayKey == currentDayKey) {
                            Timber.tag("SaturnMoonsViewModel").d("Same-day spiral update: reusing cached data and advancing marker")
                            // Recording the time here makes the 10-second throttle count from this
                            // instant even though nothing was recalculated.
                            lastCalculatedMillis = newMillis
                            return@collectLatest
                        }
                        // The 500 ms delay lets a quick series of day changes collapse into one
                        // rebuild, because each new time cancels the previous spiralJob first.
                        spiralJob = viewModelScope.launch {
                            delay(500)
                            recalculateMoonPositions()
                        }
                    } else {
                        // Non-spiral view: always recalculate immediately.
                        recalculateMoonPositions()
                    }
                }
        }

        viewModelScope.launch {
            // A location change clears every cache, because positions, altitudes and events all
            // depend on the observer's place.
            positionManager.geoLocationView
                .asFlow()
                .distinctUntilChanged()
                .collectLatest {
                    // The location text is read from a separate LiveData at this moment; a null
                    // value is shown as an empty string.
                    val newLocation = positionManager.locationTextView.value ?: ""
                    Timber.tag("SaturnMoonsViewModel").d("Location changed: $newLocation")
                    uiState.update { it.copy(location = newLocation) }
                    spiralCache = null
                    spiralDayKey = null
                    eventsDayKey = null
                    cachedStepCount = 0
                    cachedStepSeconds = 0
                    // Clearing lastCalculatedMillis keeps the next time change from being
                    // throttled against a result for the old location. Setting eventsDayKey to
                    // null makes the next formatted-date change recompute events.
                    lastCalculatedMillis = null
                    recalculateMoonPositions()
                }
        }

        // Recalculate events when the formatted date changes (debounced), but only
        // when the event day key actually changed.
        viewModelScope.launch {
            // The 100 ms debounce waits for the formatted date to settle during fast changes
            // before deciding about events.
            positionManager.formattedDateView
                .asFlow()
                .distinctUntilChanged()
                .debounce(100)
                .collectLatest {
                    if (eventsSuspended) return@collectLatest
                    val pos = positionManager.getDatePositionCopy() ?: return@collectLatest
                    val currentDayKey = computeEventDayKey(pos)
                    // Events are recomputed only when the night-sky day changes or no successful
                    // event result exists yet, so moving within one night keeps the current list.
                    if (eventsDayKey == null || currentDayKey != eventsDayKey) {
                        recalculateEvents()
                    }
                }
        }
    }

    /**
     * Handles event click — sets tracker position to the event time.
     */
    fun onEventClicked(event: MoonEvent) {
        Timber.tag("SaturnMoonsViewModel").d("Event clicked: ${event.position.jd}")
        // Moves the shared date position to the event's instant; this view model updates its own
        // state only through the collectors that watch the manager.
        positionManager.setDatePosition(context, event.position)
    }

    /**
     * Recalculates upcoming moon events for the current date position.
     * Called when formatted date changes (new day detection).
     */
    private fun recalculateEvents() {
        val position = positionManager.getDatePositionCopy()
        if (position == null) {
            Timber.tag("SaturnMoonsViewModel").w("getCurrentDatePosition returned null for events")
            // Clears the searching flag so the screen does not keep showing a search when the
            // position cannot be read.
            uiState.update { it.copy(isSearchingEvents = false) }
            return
        }

        // Cancels an older event search before the new one starts.
        eventsJob?.cancel()
        uiState.update { it.copy(isSearchingEvents = true) }

        eventsJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                Timber.tag("SaturnMoonsViewModel").d("Recalculating events for JD=${position.jd}")

                // Event mode: showEvents is true, spiralTimelineMode is false and both step
                // settings are zero; only upcomingEvents from the result is used here.
                val result = calculateMoonPositions(
                    dp = position,
                    spiralTimelineMode = false,
                    showEvents = true,
                    canvasStepCount = 0,
                    canvasStepSeconds = 0,
                )

                val eventDays = groupByDay(context, result.upcomingEvents)

                withContext(Dispatchers.Main) {
                    uiState.update { it.copy(eventDays = eventDays, isSearchingEvents = false) }
                    // The key comes from the position captured before the launch, so it matches
                    // the events just published even if the date moved meanwhile.
                    eventsDayKey = computeEventDayKey(position)
                }

                Timber.tag("SaturnMoonsViewModel").d("Event calculation complete: ${result.upcomingEvents.size} events in ${eventDays.size} days")
            } catch (e: CancellationException) {
                Timber.tag("SaturnMoonsViewModel").d("Event calculation cancelled")
                throw e
            } catch (e: Exception) {
                // On failure the list is emptied and eventsDayKey is not updated, so the next
                // check compares against the last successful day, or recomputes if there was none.
                Timber.tag("SaturnMoonsViewModel").e(e, "Event calculation failed - continuing safely")
                withContext(Dispatchers.Main) {
                    uiState.update { it.copy(eventDays = emptyList(), isSearchingEvents = false) }
                }
            }
        }
    }

    /**
     * Recalculates moon positions (and spiral data in spiral view) for the
     * current date position.
     */
    private fun recalculateMoonPositions() {
        // Cancel any in-flight calculation before starting a new one
        moonJob?.cancel()
        // The position is read inside the job, so it reflects the manager's value when the job
        // starts; a null position ends the job without changing the loading flags.
        moonJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                val position = positionManager.getDatePositionCopy()
                if (position == null) {
                    Timber.tag("SaturnMoonsViewModel").w("getCurrentDatePosition returned null")
                    return@launch
                }

                Timber.tag("SaturnMoonsViewModel").d("Recalculating moon positions for JD=${position.jd}")

                val isSpiral = uiState.value.selectedTab == 1
                val currentDayKey = computeDayKey(position)

                // Spiral optimization: same-day swipe reuses cached data
                val hasSpiralData = uiState.value.spiralData.isNotEmpty()
                // Any change to the step settings since the last cached spiral forces a full
                // rebuild, even on the same day.
                val needsFullRecalc = stepCount != cachedStepCount || stepSeconds != cachedStepSeconds

                // The shortcut needs four conditions: the spiral tab, a cached day equal to the
                // current day, spiral data already in the state, and unchanged step settings. It
                // then recomputes only the current positions and keeps the spiral list.
                if (isSpiral && spiralDayKey == currentDayKey && hasSpiralData && !needsFullRecalc) {
                    Timber.tag("SaturnMoonsViewModel").d("Same-day spiral optimization: updating time marker only")
                    withContext(Dispatchers.Main) {
                        // moonPositions is cleared while the new positions are computed, and
                        // currentDatePosition moves the marker at once.
                        uiState.update {
                            it.copy(
                                moonPositions = null,
                                currentDatePosition = position,
                                isLoading = false,
                            )
                        }
                    }

                    // Only the current positions are recalculated; the cached spiral stays
                    val result = calculateMoonPositions(
                        dp = position,
                        spiralTimelineMode = false,
                        showEvents = false,
                        canvasStepCount = stepCount,
                        canvasStepSeconds = stepSeconds,
                    )
                    val newPositions = MoonPositions(result.currentPositions)

                    withContext(Dispatchers.Main) {
                        uiState.update {
                            it.copy(
                                moonPositions = newPositions,
                                saturnAltitude = result.saturnAltitude,
                                sunAltitude = result.sunAltitude,
                            )
                        }
                        // Written on the main dispatcher together with the state, so the time
                        // collector's throttle counts from this result.
                        lastCalculatedMillis = position.dateTime.millis
                    }
                    return@launch
                }

                // Show loading spinner when computing spiral step data
                if (isSpiral) {
                    // spiralIsLoading is raised only in the spiral tab; the other tab shows no
                    // spinner for this work.
                    withContext(Dispatchers.Main) {
                        uiState.update { it.copy(spiralIsLoading = true) }
                    }
                }

                // spiralTimelineMode follows the tab, so the timeline is requested only in the
                // spiral view.
                val result = calculateMoonPositions(
                    dp = position,
                    spiralTimelineMode = isSpiral,
                    showEvents = false,
                    canvasStepCount = stepCount,
                    canvasStepSeconds = stepSeconds,
                )

                val newPositions = MoonPositions(result.currentPositions)
                // Each timeline entry is wrapped in MoonPositions; an empty timeline leaves
                // spiralData empty.
                val newSpiralData = if (result.spiralTimeline.isEmpty()) {
                    emptyList()
                } else {
                    result.spiralTimeline.map { MoonPositions(it) }
                }

                withContext(Dispatchers.Main) {
                    uiState.update {
                        it.copy(
                            moonPositions = newPositions,
                            currentDatePosition = position,
                            spiralData = newSpiralData,
                            isLoading = false,
                            spiralIsLoading = false,
                            error = null,
                            saturnAltitude = result.saturnAltitude,
                            sunAltitude = result.sunAltitude,
                        )
                    }

                    // Cache for same-day optimization
                    if (isSpiral && result.spiralTimeline.isNotEmpty()) {
                        // Caching happens only for a spiral result with a non-empty timeline.
                        // After an empty one, the shortcut's hasSpiralData check fails, so the
                        // next same-day call rebuilds.
                        spiralDayKey = currentDayKey
                        cachedStepCount = stepCount
                        cachedStepSeconds = stepSeconds
                        spiralCache = SpiralCache(
                            dayKey = currentDayKey,
                            numSteps = cachedStepCount,
                            stepSeconds = cachedStepSeconds,
                            spiralData = newSpiralData,
                            currentPositions = newPositions,
                            saturnAltitude = result.saturnAltitude,
                            sunAltitude = result.sunAltitude,
                        )
                        Timber.tag("SaturnMoonsViewModel").d("Spiral data cached for day $currentDayKey")
                    }

                    // Set in both tabs after a full calculation, so the 10-second throttle starts
                    // from this result.
                    lastCalculatedMillis = position.dateTime.millis
                }
                Timber.tag("SaturnMoonsViewModel").d("Moon position calculation complete")
            } catch (e: CancellationException) {
                Timber.tag("SaturnMoonsViewModel").d("Moon position calculation cancelled (previous job superseded)")
                // Rethrown so a superseded job ends as cancelled instead of writing an error into
                // the state.
                throw e
            } catch (e: Exception) {
                Timber.tag("SaturnMoonsViewModel").e(e, "Moon position calculation failed")
                // The error text includes the exception message, and both loading flags are
                // cleared. lastCalculatedMillis stays unchanged, so later time changes are
                // compared with the last successful calculation.
                withContext(Dispatchers.Main) {
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            spiralIsLoading = false,
                            error = "Calculation failed: ${e.message}",
                        )
                    }
                }
            }
        }
    }

}
