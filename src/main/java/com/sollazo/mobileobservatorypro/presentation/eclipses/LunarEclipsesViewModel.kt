package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.feature.eclipses.presentation.EclipsesViewModel
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.events.detailJd
import com.sollazo.mobileobservatorypro.presentation.events.withObserverContext
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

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
      const val INITIAL_VALUE = 0
    }

    private var calculationJob: Job? = null
    private var skyViewRenderJob: Job? = null

    // State preservation for navigation to SkyView
    private var savedJd: Double? = null
    private var savedLocation: SavedLocation? = null
    /**
     * It is set in restoreTimeAfterSkyView and cleared by the first position emission that it
     * suppresses.
     */
    private var isRestoringFromSkyView = false  // Set while restoring state after returning from SkyView

    // Pending deep-link parameters
    data class PendingDeepLinkEvent(val jd: Double, val eventTypeInt: Int, val object1Id: String?)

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
    override val uiState: StateFlow<EventsUiState> = _uiState.asStateFlow()

    // One-shot UI events
    private val eventChannel = Channel<Unit>(Channel.BUFFERED)
    /**
     * Each Unit reaches one collector once. Events sent with no collector wait in the buffer until
     * it fills.
     */
    val eventFlow: Flow<Unit> = eventChannel.receiveAsFlow()

    /**
     * CONFLATED keeps at most one pending trigger, so a burst of position changes and setting
     * toggles collapses into a single recalculation.
     */
    private val recalculationTrigger = Channel<Unit>(Channel.CONFLATED)
    private val generation = AtomicInteger(INITIAL_VALUE)

    private val _filterSetFlow = MutableStateFlow<Set<String>>(emptySet())
    private val _expandedSetFlow = MutableStateFlow<Set<String>>(emptySet())

    init {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Initialized")

        // Listen for location/time changes
        viewModelScope.launch {
            // Emissions whose julianDay is unchanged are dropped here, so this collector reacts
            // only to a new Julian day.
            jdPositionManager.jdPositionLiveData.asFlow()
                .mapNotNull { it }
                .distinctUntilChangedBy { it.julianDay }
                .collect { position ->
                    // Skip one recalculation while restoring after SkyView
                    if (isRestoringFromSkyView) {
                        Timber.tag("LunarEclipsesViewModel")
                        Timber.d("Skipping triggerRecalculation during restore after SkyView navigation")
                        isRestoringFromSkyView = false
                        return@collect
                    }

                    Timber.tag("LunarEclipsesViewModel")
                    Timber.d("Location/time changed, triggering recalculation")
                    triggerRecalculation()
                }
        }

        // Handle recalculation with CONFLATED channel and Job cancellation
        viewModelScope.launch {
            recalculationTrigger.receiveAsFlow().collect {
                // The generation is read when the trigger is taken. The child job re-reads it and
                // quits if triggerRecalculation ran in between. That newer trigger is already
                // waiting in the conflated channel and will start its own job, so the stale one
                // does no work.
                val parentGeneration = generation.get()
                // Only the latest job may write events into the state. The previous one is
                // cancelled before its replacement starts.
                calculationJob?.cancel()
                calculationJob = launch {
                    val currentGeneration = generation.get()
                    if (currentGeneration != parentGeneration) return@launch

                    // Check if we have pending deep-link params
                    val deepLinkParams = pendingDeepLinkEvent
                    // While a deep-link event is pending, every recalculation takes this
                    // single-eclipse path instead of the full listing.
                    if (deepLinkParams != null) {
                        Timber.tag("LunarEclipsesViewModel")
                        Timber.d("Using deep-link calculation for eclipse at JD ${deepLinkParams.jd}")
                        val events = calculateEclipsesUseCase.calculateAtJulianDate(
                            julianDate = deepLinkParams.jd,
                            eventType = deepLinkParams.eventTypeInt,
                            objectId = deepLinkParams.object1Id
                        )
                        val position = jdPositionManager.getCurrentPosition()
                        // The window bounds are UTC epoch millis, independent of the observer's
                        // time zone.
                        val startMillis = position.dateTime.toDateTime(DateTimeZone.UTC).millis
                        // The L on 20L makes the product Long; as Int, 20 * 366 * 86_400_000 would
                        // overflow. The span is 632,448,000,000 ms, twenty 366-day years, so the
                        // window always covers at least twenty calendar years from the current
                        // position.
                        val windowEndMillis = startMillis + 20L * 366 * 86_400_000
                        _uiState.update { it.copy(
                            events = events,
                            isLoading = false,
                            windowStartMillis = startMillis,
                            windowEndMillis = windowEndMillis
                        ) }
                        Timber.tag("LunarEclipsesViewModel")
                        Timber.d("Deep-link calculation complete: ${events.size} events")
                    } else {
                        // Use existing calculate method for full listing
                        _uiState.update { it.copy(isLoading = true) }
                        // showOnlyVisible is read when the job starts, so the latest value set
                        // before that point is used.
                        val events = calculateEclipsesUseCase.calculate(
                            showOnlyVisible = _uiState.value.showOnlyVisible
                        )
                        val position = jdPositionManager.getCurrentPosition()
                        val startMillis = position.dateTime.toDateTime(DateTimeZone.UTC).millis
                        val windowEndMillis = startMillis + 20L * 366 * 86_400_000
                        _uiState.update { it.copy(
                            events = events,
                            isLoading = false,
                            windowStartMillis = startMillis,
                            windowEndMillis = windowEndMillis
                        ) }
                    }
                }
            }
        }

        // Listen to favorite events changes
        viewModelScope.launch {
            favoriteEventsRepository.dao.getAllFavoriteEventsFlow().collect { }
        }

        // Perform initial calculation on first load
        viewModelScope.launch {
            // Object coordinates are updated before collection starts, so the first calculation
            // runs after updatePositions returns.
            val position = jdPositionManager.getCurrentPosition()
            ObjectCoordinatesManager.getInstance(appContext).updatePositions(appContext, position)

            // There is no distinct filter here, so every non-null emission triggers, including the
            // value LiveData delivers on first collection; that gives the initial calculation.
            // Duplicate triggers from the two collectors fold together in the conflated channel.
            jdPositionManager.jdPositionLiveData.asFlow()
                .mapNotNull { it }
                .collect { position ->
                    triggerRecalculation()
                }
        }
    }

    override val filterSetFlow: StateFlow<Set<String>> = _filterSetFlow.asStateFlow()
    override val expandedSetFlow: StateFlow<Set<String>> = _expandedSetFlow.asStateFlow()

    private fun triggerRecalculation() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Triggering recalculation by sending channel message")

        // Increment generation to track stale calculations
        val newGen = generation.incrementAndGet()
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Incremented generation to $newGen, sending trigger")

        // trySend on a conflated channel does not suspend and succeeds while the channel is open,
        // so this can be called from plain, non-suspending callbacks.
        recalculationTrigger.trySend(Unit)
    }

    override fun showSolarSystem3DTimeDialog(eventId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing Solar System 3D time dialog for eclipse: $eventId")
        viewModelScope.launch {
            val event = findEventById(eventId) ?: return@launch
            navigateToSolarSystem3D(event.detailJd())
        }
    }

    override fun updateSettings(settings: EventSettingsState) {
        // Eclipses don't use EventSettingsState
    }

    override fun setFilterEnabled(enabled: Boolean) {
        // Recalculate with the current showOnlyVisible setting
        triggerRecalculation()
    }

    override fun clearSelection() {
        // Eclipses are not selectable/toggleable
    }

    override fun expandDetail() {
        // Eclipses don't have expandable detail sections
    }

    override fun collapseDetail() {
        // Eclipses don't have expandable detail sections
    }

    override fun navigateToSolarSystem3D(time: Double) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Navigating to Solar System 3D with JD: $time")

        viewModelScope.launch {
            // Set jdPositionManager to the selected event's JD
            jdPositionManager.setJd(time)

            // Use solarSystem3DCenteringManager to set selected object based on eclipse type
            val selectedEvent = _uiState.value.selectedEvent
            // With no selected event, the selection is cleared so the 3D view does not keep an
            // earlier object.
            if (selectedEvent != null) {
                solarSystem3DCenteringManager.setSelectedObjectFromEclipseType(selectedEvent.eventTypeInt)
            } else {
                solarSystem3DCenteringManager.clearSelectedObject()
            }

            eventChannel.trySend(Unit)
        }
    }

    override fun addEventToCalendar(eventId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Add to calendar requested for eclipse: $eventId")
        viewModelScope.launch {
            findEventById(eventId) ?: return@launch
            eventChannel.trySend(Unit)
        }
    }

    override fun showSetTimeDialog(eventId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing set time dialog for eclipse: $eventId")
        viewModelScope.launch {
            eventChannel.trySend(Unit)
        }
    }

    override fun navigateToSkyView(jd: Double) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Navigating to SkyView with JD: $jd")
        viewModelScope.launch {
            eventChannel.trySend(Unit)
        }
    }

    override fun scheduleEclipseSkyViewRender(eventId: String) {
        val currentState = _uiState.value
        val selectedEvent = currentState.selectedEvent

        // A render starts only for the event currently shown and only while it has no bitmap. A
        // repeat call cancels the running render and starts a new one.
        if (selectedEvent != null && selectedEvent.eventId == eventId && _uiState.value.eventSkyViewBitmap == null) {
            skyViewRenderJob?.cancel()
            skyViewRenderJob = viewModelScope.launch {
                renderEclipseSkyView(selectedEvent)
            }
        }
    }

    override fun applyUserPreset(preset: UserEventPreset) {
    }

    override fun applyFilterPreset(preset: EventFilterPreset) {
    }

    override fun dismissEventById(eventId: Long) {
    }

    override fun setTimeToEvent(jd: Double) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Setting time to eclipse JD: $jd")
        viewModelScope.launch {
            jdPositionManager.setJd(jd)
        }
    }

    override fun updateEventTitle(eventId: Long, title: String?) {
    }

    override fun resetFilters() {
    }

    override fun editUserPreset(preset: UserEventPreset) {
    }

    override fun toggleFavorite(event: EventUiModel) {
        viewModelScope.launch {
            toggleFavoriteEventUseCase.toggleFavorite(event.eventId)
        }
    }

    override fun toggleEventNotification(event: EventUiModel) {
        viewModelScope.launch {
            toggleEventNotificationUseCase.toggleNotification(
                eventId = event.eventId,
                isFlare = event.isArtificialSatellite,
                scheduleTime = null
            )
        }
    }

    override fun saveUserPreset(preset: UserEventPreset) {
    }

    override fun deleteUserPreset(preset: UserEventPreset) {
    }

    override fun showSettings() {
        // Eclipses don't use EventSettingsState
    }

    override fun hideSettings() {
        // Eclipses don't use EventSettingsState
    }

    override fun selectPreset(presetId: String) {
    }

    override fun dismissPresetDialog() {
    }

    override fun setShowOnlyVisible(showOnlyVisible: Boolean) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Updating showOnlyVisible to: $showOnlyVisible")
        // The state must be updated before triggering, because the calculation job reads
        // showOnlyVisible from _uiState when it runs, not from this argument.
        _uiState.update { it.copy(showOnlyVisible = showOnlyVisible) }
        triggerRecalculation()
    }

    override fun setJsonSettings() {
        // Lunar eclipses don't use jsonSettings
    }

    /**
     * Clears the loading state of any ongoing calculation.
     */
    override fun cancelCalculations() {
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
        // onCleared also goes through cancelCalculations, so isLoading ends false.
        calculationJob?.cancel()
        eventsRepository.cancelActiveCalculation()
        cancelCalculations()
    }

    suspend fun renderEclipseSkyView(event: EventUiModel) {
        val eventId = event.eventId
        val jd = event.detailJd()
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Rendering sky view for eclipse: ${event.title} at JD $jd")

        // Every state write in this method is guarded by the event id. A render that finishes
        // after the selection changed leaves the new selection's state untouched.
        _uiState.update { state ->
            if (state.selectedEvent?.eventId == eventId) state.copy(isRenderingSkyView = true) else state
        }

        try {
            val position = jdPositionManager.getCurrentPosition()
            val objectId = event.objectId
            if (objectId == null) {
                Timber.tag("LunarEclipsesViewModel")
                Timber.e("Celestial object ID is null, cannot render sky view")
                _uiState.update { state ->
                    if (state.selectedEvent?.eventId == eventId) state.copy(isRenderingSkyView = false) else state
                }
                return
            }

            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Calling renderEventSkyView service: objectId=$objectId, object2=${event.object2Id}, type=${event.eventType}, JD=$jd")

            val bitmap = eventSkyViewRenderService.renderEventSkyView(
                jd,
                objectId,
                event.object2Id,
                event.eventType,
                event.eventTypeInt,
                position,
                event.isVisible,
                512,
                450
            )

            if (bitmap != null) {
                Timber.tag("LunarEclipsesViewModel")
                Timber.d("Sky view rendered successfully: ${bitmap.width}x${bitmap.height}")
                _uiState.update { state ->
                    if (state.selectedEvent?.eventId == eventId) {
                        state.copy(eventSkyViewBitmap = bitmap, isRenderingSkyView = false)
                    } else {
                        state
                    }
                }
            } else {
                Timber.tag("LunarEclipsesViewModel")
                Timber.w("Sky view rendering returned null")
                _uiState.update { state ->
                    if (state.selectedEvent?.eventId == eventId) state.copy(isRenderingSkyView = false) else state
                }
            }
        } catch (e: CancellationException) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Sky view rendering cancelled for $eventId")
        } catch (e: Exception) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.e(e, "Error rendering sky view")
            _uiState.update { state ->
                if (state.selectedEvent?.eventId == eventId) state.copy(isRenderingSkyView = false) else state
            }
        }
    }

    private fun findEventById(eventId: String): EventUiModel? {
        val currentState = _uiState.value

        // Check selectedEvent first, then search day groups
        return currentState.selectedEvent
            ?.takeIf { it.eventId == eventId }
            ?: currentState.dayGroups.flatMap { it.events }.firstOrNull { it.eventId == eventId }
    }

    /**
     * Restore state after returning from SkyView or Solar System 3D.
     */
    override fun restoreTimeAfterSkyView() {
        val savedJd = savedJd
        val savedLoc = savedLocation
        // Either a saved time or a saved location alone is enough to restore.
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
                // Saved lat and lon are radians; GeoLocation takes degrees, longitude before
                // latitude.
                val longitudeDegrees = Math.toDegrees(it.lon).toFloat()
                val latitudeDegrees = Math.toDegrees(it.lat).toFloat()
                val geoLocation = GeoLocation(
                    it.name,
                    it.timezoneId,
                    longitudeDegrees,
                    latitudeDegrees
                )
                geoLocation.setElevation(it.elevation.toFloat())
                jdPositionManager.setGeoLocation(appContext, geoLocation)
                // Cleared right after use, so restorePendingNavigationState, launched from
                // finally, does not apply it twice.
                this.savedLocation = null  // Clear saved state after restoring
            }

            // Restore time if saved
            savedJd?.let {
                jdPositionManager.setJd(it)
                this.savedJd = null  // Clear saved state after restoring
            }
        } finally {
            // This runs even if a setter above throws. Any field not yet cleared is then applied
            // again from the coroutine.
            viewModelScope.launch {
                restorePendingNavigationState()
            }
        }
    }

    /**
     * Restores state that was saved before navigating to SkyView.
     */
    fun restorePendingNavigationState() {
        val savedLoc = savedLocation
        val jdPositionManager = jdPositionManager

        // Restore location if saved
        if (savedLoc != null) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Restoring location from before navigation: ${savedLoc.name}")
            val longitudeDegrees = Math.toDegrees(savedLoc.lon).toFloat()
            val latitudeDegrees = Math.toDegrees(savedLoc.lat).toFloat()
            val geoLocation = GeoLocation(
                savedLoc.name,
                savedLoc.timezoneId,
                longitudeDegrees,
                latitudeDegrees
            )
            geoLocation.setElevation(savedLoc.elevation.toFloat())
            jdPositionManager.setGeoLocation(appContext, geoLocation)
            savedLocation = null
        }

        // Restore time if saved
        val savedTime = savedJd
        if (savedTime != null) {
            Timber.tag("LunarEclipsesViewModel")
            Timber.d("Restoring JD from before navigation: $savedTime")
            jdPositionManager.setJd(savedTime)
            savedJd = null
        }
    }

    fun setPendingDeepLinkEvent(jd: Double, eventTypeInt: Int, object1Id: String?) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Setting pending deep link event: jd=$jd, eventType=$eventTypeInt")
        pendingDeepLinkEvent = PendingDeepLinkEvent(jd, eventTypeInt, object1Id)
    }

    /**
     * Groups eclipses by day for display in the list.
     */
    private suspend fun groupEclipsesByDay(
        eclipses: ArrayList<EventUiModel>,
        location: DatePosition
    ): List<DayEventsGroup> {
        // Empty input returns early, with no rise/set calculation.
        if (eclipses.isEmpty()) {
            return emptyList()
        }

        // Eclipses are grouped by calendar date at the observer's location, keyed by (year, month,
        // day), not by Julian day number.
        val eclipsesByDay = eclipses.groupBy { eclipse ->
            val eclipseDateTime = JulianDate.toDatePosition(location, eclipse.jd).dateTime
            Triple(
                eclipseDateTime.year,
                eclipseDateTime.monthOfYear,
                eclipseDateTime.dayOfMonth
            )
        }

        val dayGroups = mutableListOf<DayEventsGroup>()

        eclipsesByDay.forEach { (dayKey, dayEclipses) ->
            val dayTimeZone = location.geoLocation.dateTimeZone
            // This is local midnight in the observer's zone. It drives the day's rise/set times
            // and the jd used to order groups.
            val startOfDay = MutableDateTime(
                dayKey.first,
                dayKey.second,
                dayKey.third,
                0, 0, 0, 0,
                dayTimeZone
            )

            val dayLocation = DatePosition(startOfDay, location.geoLocation)
            // Rise/set times are calculated once per distinct day, not once per eclipse.
            val dayRiseSet = eventsRepository.calculateDayRiseSetTimes(dayLocation)

            // Format day string
            DateFormats(appContext)
            val dayString = DateFormats.formatDate(startOfDay)

            dayGroups.add(
                DayEventsGroup(
                    day = dayString,
                    sunrise = dayRiseSet.sunRise,
                    sunset = dayRiseSet.sunSet,
                    moonrise = dayRiseSet.moonRise,
                    moonset = dayRiseSet.moonSet,
                    moonPhaseIcon = dayRiseSet.moonPhaseIcon,
                    events = dayEclipses.sortedBy { it.eventId },
                    jd = dayLocation.jd
                )
            )
        }

        // groupBy keeps first-seen order, so groups are sorted here by their midnight jd.
        return dayGroups.sortedBy { it.jd }
    }

    override fun showEventDetail(eventId: String) {
        showEclipseDetail(eventId)
    }

    /**
     * Show eclipse detail dialog
     */
    fun showEclipseDetail(eclipseId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing eclipse detail for: $eclipseId")
        // Only the day groups are searched here, unlike findEventById, which checks the selected
        // event first.
        val eclipse = _uiState.value.dayGroups
            .flatMap { it.events }
            .firstOrNull { it.eventId == eclipseId }

        if (eclipse != null) {
            val position = jdPositionManager.getCurrentPosition()
            val eventModel = eclipse.withObserverContext(
                currentJulianDay = position.julianDay,
                longitudeDeg = Math.toDegrees(position.longitude),
                latitudeDeg = Math.toDegrees(position.latitude)
            )
            _uiState.update {
                // The bitmap and render flag are reset, so scheduleEclipseSkyViewRender sees a
                // null bitmap and renders for the new selection.
                it.copy(selectedEvent = eventModel, eventSkyViewBitmap = null, isRenderingSkyView = false)
            }
        } else {
            Timber.tag("LunarEclipsesViewModel")
            Timber.w("Eclipse not found: $eclipseId")
        }
    }

    /**
     * Hide eclipse detail dialog
     */
    override fun hideEclipseDetail() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Hiding eclipse detail")
        // The render work is stopped; its id guard alone would only discard the result.
        skyViewRenderJob?.cancel()
        skyViewRenderJob = null
        _uiState.update { it.copy(selectedEvent = null, eventSkyViewBitmap = null, isRenderingSkyView = false) }
    }

    /**
     * Show time selection dialog
     */
    override fun showTimeSelectionDialog(eclipseId: String) {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Showing time selection dialog for eclipse: $eclipseId")
        viewModelScope.launch {
            findEventById(eclipseId)?.let { navigateToSkyView(it.detailJd()) }
        }
    }

    /**
     * Hide time selection dialog
     */
    override fun hideTimeSelectionDialog() {
        Timber.tag("LunarEclipsesViewModel")
        Timber.d("Hiding time selection dialog")
        _uiState.update { it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null) }
    }
}
