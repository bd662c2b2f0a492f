/*
 * Keeps a list of the next lunar eclipses in an EventsUiState flow and recomputes it when the JD
 * position or the visible-only filter changes. triggerRecalculation raises a generation counter
 * and signals a conflated channel. A collector cancels the previous calculationJob and starts
 * performCalculation, and handleEclipses drops any run whose generation is no longer current.
 * Before jumping to the sky view or the 3D view, the current time and location are saved and a
 * one-shot NavigationEvent is emitted; restoreTimeAfterSkyView later puts them back while
 * isRestoringFromSkyView blocks the recalculation those changes would cause. Favourite and
 * reminder key sets mirror the favourites repository. The detail sheet's sky-view bitmap is
 * written only while the same event is still selected.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.feature.eclipses.presentation.EclipsesViewModel
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import com.sollazo.mobileobservatorypro.presentation.events.eventCalendarIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Hilt injects the dependencies; appContext is the application context, so the view model can hold
 * it beyond any screen.
 */
@HiltViewModel
class LunarEclipsesViewModel @Inject constructor(
    private val calculateEclipsesUseCase: CalculateEclipsesUseCase,
    private val eventsRepository: EventsRepository,
    private val jdPositionManager: JDPositionManager,
    private val eventSkyViewRenderService: EventSkyViewRenderService,
    private val calculateEventTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    private val eventCenteringManager: EventCenteringManager,
    private val solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    @ApplicationContext private val appContext: Context,
    private val favoriteEventsRepository: FavoriteEventsRepository,
    private val toggleFavoriteEventUseCase: ToggleFavoriteEventUseCase,
    private val toggleEventNotificationUseCase: ToggleEventNotificationUseCase
) : ViewModel(), EclipsesViewModel {

    companion object {
      /**
       * Starting value of the generation counter, so the first triggerRecalculation raises it to
       * 1.
       */
      const val INITIAL_VALUE = 0
    }

    /**
     * The running performCalculation, if any. Each trigger cancels it before replacing it, so at
     * most one calculation launched here is active.
     */
    private var calculationJob: Job? = null
    /**
     * The detail sheet's render; cancelled when a new render is scheduled or the sheet is hidden.
     */
    private var skyViewRenderJob: Job? = null

    // State preservation for navigation to SkyView
    private var savedJd: Double? = null
    /**
     * saveStateForNavigation fills this and savedJd, and restoreTimeAfterSkyView sets each back to
     * null once applied. Latitude and longitude stay in radians, as the position reports them, and
     * are converted to degrees only on restore.
     */
    private var savedLocation: SavedLocation? = null
    /**
     * Set while the time is being restored or set from here; JD changes arriving meanwhile start
     * no recalculation.
     */
    private var isRestoringFromSkyView = false  // Set while restoring state after returning from SkyView

    // Pending deep-link parameters
    data class PendingDeepLinkEvent(val jd: Double, val eventTypeInt: Int, val object1Id: String?)

    /**
     * Consumed by the next handleEclipses that passes its generation check, whether or not a match
     * is found. Only jd and eventTypeInt take part in matching.
     */
    private var pendingDeepLinkEvent: PendingDeepLinkEvent? = null

    // Saved location for restoration
    data class SavedLocation(
        val lat: Double,
        val lon: Double,
        val elevation: Double,
        val timezoneId: String,
        val name: String
    )

    // UI State
    private val _uiState = MutableStateFlow(EventsUiState(isLoading = true))
    /**
     * Starts with isLoading true, so the screen shows loading until the first calculation finishes
     * or fails.
     */
    override val uiState: StateFlow<EventsUiState> = _uiState.asStateFlow()

    // One-shot UI events: sky view, 3D solar system, the calendar's insert intent
    private val eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * Each event reaches one collector once. Events sent with no collector wait in the buffer until
     * it fills.
     */
    val eventFlow: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    /**
     * Conflated, so several triggers sent before the collector runs merge into one recalculation.
     * The generation counter has already recorded each of them, so nothing is lost.
     */
    private val recalculationTrigger = Channel<Unit>(Channel.CONFLATED)
    /**
     * Raised once per trigger. A calculation reads it at start and may publish only if it is
     * unchanged by the time its results arrive.
     */
    private val generation = AtomicInteger(INITIAL_VALUE)

    /**
     * Keys of all favourite events, rebuilt whole on each repository emission.
     */
    private val _filterSetFlow = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Keys of the favourites whose notificationEnabled is true.
     */
    private val _expandedSetFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Starts four collectors in viewModelScope: JD changes, recalculation triggers, favourites,
     * and object-coordinate preparation.
     */
    init {
        Timber.tag("LunarEclipsesViewModel").d("Initialized")

        // Listen for location/time changes
        viewModelScope.launch {
            // Only non-null, distinct positions pass. A change that arrives while
            // isRestoringFromSkyView is set is dropped for good, not deferred.
            jdPositionManager.jdPositionView.asFlow()
                .mapNotNull { it }
                .distinctUntilChanged()
                .collect {
                    // Ignore JD changes during time restoration
                    if (isRestoringFromSkyView) {
                        Timber.tag("LunarEclipsesViewModel").d("Ignoring JD change during time restoration")
                        return@collect
                    }
                    Timber.tag("LunarEclipsesViewModel").d("Local date or location changed, triggering recalculation")
                    triggerRecalculation()
                }
        }

        /**
         * Calculations start only from here. The launched job is a child of this collector's
         * coroutine, so cancelling the old job and then launching keeps one calculation at a time.
         */
        viewModelScope.launch {
            recalculationTrigger.receiveAsFlow().collect {
                Timber.tag("LunarEclipsesViewModel").d("Recalculation trigger received")
                calculationJob?.cancel()
                calculationJob = launch { performCalculation() }
            }
        }

        // Listen to favorite events changes
        viewModelScope.launch {
            // Both key sets are replaced together on each emission, so a key removed from
            // favourites also leaves the reminder set.
            favoriteEventsRepository.observeFavoriteEvents().collect { value ->
                _filterSetFlow.value = value.map { it.eventKey }.toSet()
                _expandedSetFlow.value = value.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
            }
        }

        /**
         * Coordinates are prepared for the position read at start, and again for every non-null
         * value of the position view. There is no distinctUntilChanged here, so repeated equal
         * values start it again.
         */
        viewModelScope.launch {
            // Object coordinates are prepared for the current position before collection starts.
            val position = jdPositionManager.getJDPosition()
            ObjectCoordinatesManager.getInstance(appContext).startInitializationAsync(appContext, position)
            jdPositionManager.jdPositionView.asFlow()
                .mapNotNull { it }
                .collect { value ->
                    ObjectCoordinatesManager.getInstance(appContext).startInitializationAsync(appContext, value)
                }
        }
    }

    /** Keys of the favourite eclipses and of those with a reminder on. */
    override val favoriteKeys: StateFlow<Set<String>> = _filterSetFlow.asStateFlow()
    override val reminderKeys: StateFlow<Set<String>> = _expandedSetFlow.asStateFlow()

    /**
     * One calculation run: the next lunar eclipses from the current JD, each as the list's event
     * model, grouped by local day. Results of a run superseded meanwhile are dropped.
     */
    private suspend fun performCalculation() {
        // Read at start and not incremented here. If another trigger arrives before results,
        // handleEclipses sees a larger value and discards them.
        val myGen = generation.get()
        Timber.tag("LunarEclipsesViewModel").d("Starting calculation generation $myGen")
        // Clears any previous error so a retry does not keep showing the old message.
        _uiState.update { it.copy(isLoading = true, error = null) }
        val pos = jdPositionManager.getDatePositionCopy()
        // Without a date position, the run ends with an error message and isLoading false; no
        // results are published.
        if (pos == null) {
            Timber.tag("LunarEclipsesViewModel").w("DatePosition is null, cannot calculate eclipses")
            _uiState.update { it.copy(isLoading = false, error = "Location not initialized") }
            return
        }
        // Asks for 10 lunar eclipses starting at the current JD. showOnlyVisible is read from
        // state now, which is why setShowOnlyVisible writes the flag before it triggers.
        calculateEclipsesUseCase.calculateEclipses(EclipseCategory.LUNAR, 10, pos.jd, _uiState.value.showOnlyVisible)
            .catch { e ->
                Timber.e(e, "Error calculating eclipses: ${e.message}")
                // After a failure the flow ends, so no list is published; the previous events and
                // dayGroups stay in state.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
            // The use case's flow is untyped; it emits the eclipse lists
            .collect { results ->
                @Suppress("UNCHECKED_CAST")
                handleEclipses(results as List<EclipseEvent>, myGen, pos)
            }
    }

    /**
     * Collects lunar eclipses from the calculation flow.
     * Updates UI state and auto-selects a pending deep-link eclipse.
     */
    private suspend fun handleEclipses(eclipses: List<EclipseEvent>, generation: Int, datePosition: DatePosition) {
        // Can run once per emission of the calculation flow, and each run replaces the list.
        val context = appContext
        // Ignore results from superseded calculations
        val currentGen = this.generation.get()
        // Example: a run starts at generation 3, then two JD changes raise the counter to 5. The
        // run's results arrive before its job is cancelled, 5 ≠ 3, and they are ignored.
        if (currentGen != generation) {
            Timber.tag("LunarEclipsesViewModel").d("Calculation generation $generation superseded by $currentGen, ignoring results")
            return
        }
        Timber.tag("LunarEclipsesViewModel").d("Received ${eclipses.size} lunar eclipses (gen $generation)")

        // Built per run from the application context and shared by all mapped events.
        val dateFormats = DateFormats(context)
        val uiEventModels: List<EventUiModel> = eclipses.map { event ->
            toEventUiModel(event, context, dateFormats, datePosition.geoLocation.name)
        }

        // dayGroups, not events, is what findEventById and showEclipseDetail search, so selection
        // works only after this grouping is stored.
        val dayGroups = groupEclipsesByDay(uiEventModels, datePosition, eventsRepository, context)

        // Replaces the list and groups but keeps selectedEvent and any open dialog, so a
        // recalculation does not close the detail sheet.
        _uiState.update { state ->
            state.copy(
                events = uiEventModels,
                dayGroups = dayGroups,
                isLoading = false,
                error = null
            )
        }

        // Handle pending deep link event — auto-select matching eclipse
        val pendingEvent = pendingDeepLinkEvent
        if (pendingEvent != null) {
            val pendingEventType = pendingEvent.eventTypeInt
            val pendingJulianDate = pendingEvent.jd
            // Cleared before matching, so a deep link is tried against one result list only.
            pendingDeepLinkEvent = null

            // Among eclipses of the same type, takes the one whose JD is nearest the link's.
            val matchingEvent = uiEventModels
                .filter { it.eventTypeInt == pendingEventType }
                .minByOrNull { kotlin.math.abs(it.jd - pendingJulianDate) }

            // JD counts in days, so the match must fall within one day. Example: link JD 2460000.3
            // and candidate 2460000.9 differ by 0.6 and are selected; a candidate at 2460001.5
            // differs by 1.2 and is rejected.
            if (matchingEvent != null && kotlin.math.abs(matchingEvent.jd - pendingJulianDate) < 1.0) {
                Timber.tag("LunarEclipsesViewModel").d("Auto-selecting deep link eclipse: ${matchingEvent.title}")
                // Searches the dayGroups stored just above, so the match is found by id.
                showEclipseDetail(matchingEvent.id)
            } else {
                Timber.tag("LunarEclipsesViewModel").w("No matching eclipse for deep link")
            }
        }
    }

    private fun triggerRecalculation() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Triggering recalculation by sending channel message")

        // Increment generation to track stale calculations
        val newGen = generation.incrementAndGet()
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Incremented generation to $newGen, sending trigger")

        // trySend on a conflated channel does not suspend; an earlier pending signal is
        // overwritten.
        recalculationTrigger.trySend(Unit)
    }

    /**
     * forceRefresh has no effect; every call recalculates.
     */
    override fun triggerRecalc(forceRefresh: Boolean) {
        triggerRecalculation()
    }

    /**
     * Opens the 3D dialog at the eclipse's peak time. If the event or the date position is
     * missing, UI state is left unchanged.
     */
    override fun showSolarSystem3DTimeDialog(eventId: String) {
        Timber.tag("LunarEclipsesViewModel").d("Showing Solar System 3D time dialog for eclipse: $eventId")
        openPeakTimeDialog(eventId, TimeDialogMode.SOLAR_SYSTEM_3D)
    }

    override fun updateSettings(settings: EventSettingsState) {
        // Eclipses don't use EventSettingsState
    }

    /**
     * The list's only filter is visibility, so this also starts a recalculation.
     */
    override fun setFilterEnabled(enabled: Boolean) {
        // The list's only filter is "visible from here"
        setShowOnlyVisible(enabled)
    }

    override fun setEventsTabActive(isActive: Boolean) {}

    /**
     * State is saved before setJD, so savedJd holds the time from before the jump. The time
     * dialog's options stay in state here.
     */
    override fun navigateToSolarSystem3D(jd: Double) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Navigating to Solar System 3D with JD: $jd")

        viewModelScope.launch {
            saveStateForNavigation()
            // Set jdPositionManager to the selected event's JD
            jdPositionManager.setJD(jd)

            // The 3D view centres on the eclipse's object (the Moon) when the dialog named one.
            val options = _uiState.value.timeSelectionOptions
            // Centres on solarSystem3DObjectId when set, otherwise on celestialObjectId. With no
            // dialog options, no centering is requested.
            if (options != null) {
                solarSystem3DCenteringManager.setPendingCentering(
                    SolarSystem3DCenteringDetails(options.solarSystem3DObjectId ?: options.celestialObjectId)
                )
            }

            // send may suspend if the buffer is full, which is why this runs inside launch.
            eventChannel.send(NavigationEvent.NavigateToSolarSystem3D)
        }
    }

    override fun addEventToCalendar(eventId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Add to calendar requested for eclipse: $eventId")
        viewModelScope.launch {
            // If the event or the date position is missing, nothing is emitted. trySend does not
            // suspend, so the intent is not delivered if the buffer is full.
            val event = findEventById(eventId) ?: return@launch
            val position = jdPositionManager.getDatePositionCopy() ?: return@launch
            eventChannel.trySend(NavigationEvent.AddEventToCalendar(eventCalendarIntent(event, position)))
        }
    }

    override fun showSetTimeDialog(eventId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing set time dialog for eclipse: $eventId")
        openPeakTimeDialog(eventId, TimeDialogMode.SET_TIME_ONLY)
    }

    // Keeps the current time and location so restoreTimeAfterSkyView can put them back.
    private fun saveStateForNavigation() {
        // savedJd comes from the date position copy and may be null. The location is saved only
        // when the view holds a position; otherwise the previous savedLocation is kept. A missing
        // timezone is saved as "UTC".
        savedJd = jdPositionManager.getDatePositionCopy()?.jd
        jdPositionManager.jdPositionView.value?.let { p ->
            savedLocation = SavedLocation(
                p.latitudeRad,
                p.longitudeRad,
                p.elevation,
                p.timeZone?.id ?: "UTC",
                p.name
            )
        }
    }

    private fun openPeakTimeDialog(eventId: String, mode: TimeDialogMode) {
        // The event and the position are passed even when null; the shared helper decides what to
        // show.
        _uiState.showPeakTimeDialog(findEventById(eventId), jdPositionManager.getDatePositionCopy(), appContext, mode, "LunarEclipsesViewModel")
    }

    override fun navigateToSkyView(jd: Double) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Navigating to SkyView with JD: $jd")
        viewModelScope.launch {
            // Read before hideTimeSelectionDialog, which sets timeSelectionOptions to null; the
            // centering below would otherwise never happen.
            val options = _uiState.value.timeSelectionOptions
            hideTimeSelectionDialog()
            saveStateForNavigation()
            jdPositionManager.setJD(jd)
            if (options != null) {
                // The centering uses the jd passed in, not the options' own time.
                eventCenteringManager.setPendingCentering(
                    EventCenteringDetails(options.celestialObjectId, options.celestialObjectId2, options.eventType, jd)
                )
            }
            eventChannel.send(NavigationEvent.NavigateToSkyView)
        }
    }

    fun scheduleEclipseSkyViewRender(eventId: String) {
        val currentState = _uiState.value
        val selectedEvent = currentState.selectedEvent

        // Renders only for the selected event and only when no bitmap exists yet. Repeat calls for
        // an event already rendered do nothing.
        if (selectedEvent != null && selectedEvent.id == eventId && _uiState.value.eventSkyViewBitmap == null) {
            skyViewRenderJob?.cancel()
            skyViewRenderJob = viewModelScope.launch {
                // Selection is checked again before each step, because the user can pick another
                // event or close the sheet while the job waits.
                if (_uiState.value.selectedEvent?.id == selectedEvent.id) {
                    ObjectCoordinatesManager.getInstance(appContext)
                        .startInitializationAsync(appContext, jdPositionManager.getJDPosition())
                    if (_uiState.value.selectedEvent?.id == selectedEvent.id) {
                        // Rendering runs on Dispatchers.Default. yield lets a cancellation that
                        // arrived meanwhile stop the job before rendering starts.
                        withContext(Dispatchers.Default) {
                            yield()
                            renderEclipseSkyView(selectedEvent)
                        }
                    }
                }
            }
        }
    }

    override fun applyUserPreset(preset: UserEventPreset) {
    }

    override fun applyFilterPreset(preset: EventFilterPreset) {
    }

    /**
     * The flag is set before setJD, so the JD collector ignores this change, and
     * triggerRecalculation is then called directly. The result is one recalculation, not two.
     */
    override fun setTimeToEvent(jd: Double) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Setting time to eclipse JD: $jd")
        try {
            isRestoringFromSkyView = true

            // Set time to event
            jdPositionManager.setJD(jd)

            // Clear restoration flag after delay
            viewModelScope.launch {
                // The collector is blocked for 100 ms after the JD is set; later changes
                // recalculate normally.
                delay(100)
                isRestoringFromSkyView = false
            }

            // Refresh events with new time
            triggerRecalculation()
        } catch (e: Exception) {
            Timber.tag("LunarEclipsesViewModel").e(e, "Error setting time to eclipse")
        }
    }

    override fun editUserPreset(preset: UserEventPreset) {
    }

    /**
     * Position is read from the view. An empty name becomes "Unknown" and a missing timezone
     * "UTC". Latitude and longitude are passed in radians.
     */
    override fun toggleFavorite(event: EventUiModel) {
        viewModelScope.launch {
            // Without a position, nothing is toggled.
            val currentPosition = jdPositionManager.jdPositionView.value
            if (currentPosition == null) {
                Timber.tag("LunarEclipsesViewModel").w("Cannot toggle favorite: no location available")
                return@launch
            }
            val locationName = currentPosition.name.ifEmpty { "Unknown" }
            val timezone = currentPosition.timeZone?.id ?: "UTC"
            toggleFavoriteEventUseCase(
                event,
                currentPosition.latitudeRad,
                currentPosition.longitudeRad,
                locationName,
                timezone,
                currentPosition.elevation
            )
        }
    }

    override fun toggleEventNotification(event: EventUiModel) {
        viewModelScope.launch {
            // The key comes from the repository, so it matches the keys in the reminder set.
            val eventKey = favoriteEventsRepository.eventKey(event)
            // The use case gets the current state, read from key membership in the reminder set,
            // not the target state.
            val isCurrentlyNotifying = eventKey in _expandedSetFlow.value
            toggleEventNotificationUseCase.toggleNotification(eventKey, isCurrentlyNotifying)
        }
    }

    override fun deleteUserPreset(preset: UserEventPreset) {
    }

    // The eclipse lists keep no filter presets (their screen hides the preset menu).
    override fun showRenameDialog(preset: UserEventPreset) {}
    override fun renamePreset(presetId: Long, newName: String) {}
    override fun hideRenameDialog() {}
    override fun saveEditedPreset() {}
    override fun cancelPresetEdit() {}
    override fun deletePreset(presetId: Long) {}
    override fun hideDeleteDialog() {}
    override fun showSavePresetDialog() {}
    override fun hideSavePresetDialog() {}
    override fun saveCurrentSettingsAsPreset(name: String) {}

    override fun showSettings() {
        // Eclipses don't use EventSettingsState
    }

    override fun hideSettings() {
        // Eclipses don't use EventSettingsState
    }

    /**
     * State is written before the trigger, so the calculation started next reads the new flag.
     */
    fun setShowOnlyVisible(showOnlyVisible: Boolean) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Updating showOnlyVisible to: $showOnlyVisible")
        _uiState.update { it.copy(showOnlyVisible = showOnlyVisible) }
        triggerRecalculation()
    }

    /**
     * Clears the loading state of any ongoing calculation.
     */
    override fun cancelCalculation() {
        // Clears only the flag. calculationJob keeps running, and its results may still replace
        // the list and set isLoading false again.
        val currentState = _uiState.value
        if (currentState.isLoading) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Clearing loading state (calculation will auto-cancel)")
            _uiState.update { it.copy(isLoading = false) }
        } else {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("No active calculation (eclipses are cached)")
        }
    }

    /**
     * Cleanup on ViewModel clear.
     * Cancels any active calculations.
     */
    override fun onCleared() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("ViewModel cleared")
        // onCleared also goes through cancelCalculation, so isLoading ends false.
        calculationJob?.cancel()
        // Order here: the local job, then the repository's calculation, then the loading flag.
        eventsRepository.cancelActiveCalculation()
        cancelCalculation()
    }

    /**
     * Every state write checks that this event is still selected, so a render finishing after the
     * user switched events changes nothing.
     */
    suspend fun renderEclipseSkyView(event: EventUiModel) {
        val eventId = event.id
        val jd = event.jd
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Rendering sky view for eclipse: ${event.title} at JD $jd")

        _uiState.update { state ->
            if (state.selectedEvent?.id == eventId) state.copy(isRenderingSkyView = true) else state
        }

        try {
            val position = jdPositionManager.getJDPosition()
            val objectId = event.celestialObject1Id
            // Without a primary object there is nothing to centre on. The rendering flag is reset
            // so the sheet stops showing progress.
            if (objectId == null) {
                Timber.tag("LunarEclipsesViewModel")
                Timber.e("Celestial object ID is null, cannot render sky view")
                _uiState.update { state ->
                    if (state.selectedEvent?.id == eventId) state.copy(isRenderingSkyView = false) else state
                }
                return
            }

            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Calling renderEventSkyView service: objectId=$objectId, object2=${event.celestialObject2Id}, type=${event.eventType}, JD=$jd")

            // Renders a 512 by 450 image at the event's JD from the current observer position. A
            // null result or a null displayBitmap both take the else branch below.
            val bitmap = eventSkyViewRenderService.renderEventSkyView(
                jd,
                objectId,
                event.celestialObject2Id,
                event.eventType,
                event.eventTypeInt,
                position,
                event.isVisible,
                512,
                450
            )?.displayBitmap

            if (bitmap != null) {
                Timber.tag("LunarEclipsesViewModel")
                Timber.d("Sky view rendered successfully: ${bitmap.width}x${bitmap.height}")
                _uiState.update { state ->
                    if (state.selectedEvent?.id == eventId) {
                        state.copy(eventSkyViewBitmap = bitmap, isRenderingSkyView = false)
                    } else {
                        state
                    }
                }
            } else {
                Timber.tag("LunarEclipsesViewModel")
                Timber.w("Sky view rendering returned null")
                _uiState.update { state ->
                    if (state.selectedEvent?.id == eventId) state.copy(isRenderingSkyView = false) else state
                }
            }
        } catch (e: CancellationException) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Sky view rendering cancelled for $eventId")
        } catch (e: Exception) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.e(e, "Error rendering sky view")
            _uiState.update { state ->
                if (state.selectedEvent?.id == eventId) state.copy(isRenderingSkyView = false) else state
            }
        }
    }

    /**
     * Checks the selected event first so it is found even if a recalculation removed it from the
     * groups. Returns null if neither source has the id.
     */
    private fun findEventById(eventId: String): EventUiModel? {
        val currentState = _uiState.value

        // Check selectedEvent first, then search day groups
        return currentState.selectedEvent
            ?.takeIf { it.id == eventId }
            ?: currentState.dayGroups.flatMap { it.events }.firstOrNull { it.id == eventId }
    }

    /**
     * Restore state after returning from SkyView or Solar System 3D.
     */
    override fun restoreTimeAfterSkyView() {
        val savedJd = savedJd
        val savedLoc = savedLocation
        // Either saved value alone is enough to restore. Without both, nothing was saved by a
        // navigation and nothing changes.
        val hasSavedState = savedJd != null || savedLoc != null

        if (!hasSavedState) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("No saved state to restore (did not navigate to SkyView)")
            return
        }

        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Restoring state after SkyView - JD: $savedJd, Location: ${savedLoc?.name}")

        // Set flag so the next position change does not trigger a recalculation
        isRestoringFromSkyView = true

        try {
            // Restore location if saved
            savedLoc?.let {
                // Radians become degrees as Float. Example: lat 0.7854 gives 45.0.
                val longitudeDegrees = Math.toDegrees(it.lon).toFloat()
                val latitudeDegrees = Math.toDegrees(it.lat).toFloat()
                val geoLocation = GeoLocation(
                    it.name,
                    it.timezoneId,
                    longitudeDegrees,
                    latitudeDegrees
                )
                geoLocation.elevation = it.elevation.toFloat()
                // Location is restored before the time, and each saved value is cleared only after
                // it is applied.
                jdPositionManager.setPosition(appContext, geoLocation)
                this.savedLocation = null  // Clear saved state after restoring
            }

            // Restore time if saved
            savedJd?.let {
                jdPositionManager.setJD(it)
                this.savedJd = null  // Clear saved state after restoring
            }
        } finally {
            // The flag is cleared 100 ms later even if restoring throws, so JD changes are not
            // ignored for good.
            viewModelScope.launch {
                delay(100)
                isRestoringFromSkyView = false
                Timber.tag("LunarEclipsesViewModel").d("State restoration complete, flag cleared")
            }
        }
    }

    /**
     * Starts no calculation. The link is matched when the next calculation's results arrive, even
     * if a list is already shown.
     */
    fun setPendingDeepLinkEvent(jd: Double, eventTypeInt: Int, object1Id: String?) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Setting pending deep link event: jd=$jd, eventType=$eventTypeInt")
        pendingDeepLinkEvent = PendingDeepLinkEvent(jd, eventTypeInt, object1Id)
    }

    override fun selectEventById(eventId: String) {
        showEclipseDetail(eventId)
    }

    /**
     * Show eclipse detail dialog
     */
    fun showEclipseDetail(eclipseId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing eclipse detail for: $eclipseId")
        // Only dayGroups is searched. An unknown id leaves state unchanged.
        val eclipse = _uiState.value.dayGroups
            .flatMap { it.events }
            .firstOrNull { it.id == eclipseId }

        if (eclipse != null) {
            _uiState.update {
                // Bitmap and rendering flag are reset so scheduleEclipseSkyViewRender renders
                // again for the new selection.
                it.copy(selectedEvent = eclipse, eventSkyViewBitmap = null, isRenderingSkyView = false)
            }
        } else {
            Timber.tag("LunarEclipsesViewModel")
            Timber.w("Eclipse not found: $eclipseId")
        }
    }

    /**
     * Hide eclipse detail dialog
     */
    override fun hideEventDetailSheet() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Hiding eclipse detail")
        // The render is cancelled before state is cleared, so it cannot store a bitmap for a sheet
        // that is closed.
        skyViewRenderJob?.cancel()
        skyViewRenderJob = null
        _uiState.update { it.copy(selectedEvent = null, eventSkyViewBitmap = null, isRenderingSkyView = false) }
    }

    override fun showTimeSelectionDialog(eventId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing time selection dialog for eclipse: $eventId")
        viewModelScope.launch {
            try {
                val event = findEventById(eventId) ?: run {
                    Timber.tag("LunarEclipsesViewModel").w("Eclipse not found: $eventId")
                    return@launch
                }
                val currentPosition = jdPositionManager.getDatePositionCopy()
                if (currentPosition == null) {
                    Timber.tag("LunarEclipsesViewModel").d("DatePosition is null, cannot calculate time options")
                    return@launch
                }
                // May throw. Cancellation is rethrown so the coroutine stops; other errors are
                // only logged and the dialog stays closed.
                val options = calculateEventTimeOptionsUseCase.calculate(event, currentPosition, null)
                _uiState.update {
                    // The dialog from here always opens in SKY_VIEW mode.
                    it.copy(timeSelectionOptions = options, showTimeSelectionDialog = true, timeDialogMode = TimeDialogMode.SKY_VIEW)
                }
                Timber.tag("LunarEclipsesViewModel").i("Time selection options calculated successfully")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("LunarEclipsesViewModel").e(e, "Error calculating time selection options")
            }
        }
    }

    /** The sky-view preview opens the SKY_VIEW time dialog of the eclipse. */
    override fun openSkyViewPreview(eventId: String) {
        showTimeSelectionDialog(eventId)
    }

    /**
     * Hide time selection dialog
     */
    override fun hideTimeSelectionDialog() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Hiding time selection dialog")
        // Clears the options too, so callers that need them read them before calling this.
        _uiState.update { it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null) }
    }
}
