/*
 * Runs the state of the solar-eclipse list screen. When the observer's date or place changes, it
 * calculates solar eclipses through a conflated trigger channel, groups them by local day and
 * publishes them in one `StateFlow`. A generation counter is bumped by every trigger, and a
 * calculation uses it to drop results once a newer trigger has superseded it. Before moving to the
 * sky view or the 3D solar system, the code saves the time and location and sets
 * `isRestoringState` so the JD observer does not recalculate. It then queues centering and sends a
 * one-shot navigation event, and `restoreTimeAfterSkyView` puts the saved values back later. Two
 * top-level helpers build day groups with rise and set times and open the peak-time dialog.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import com.sollazo.mobileobservatorypro.presentation.events.eventCalendarIntent
import com.sollazo.mobileobservatorypro.presentation.events.getObjectId
import kotlinx.coroutines.delay
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import kotlinx.coroutines.flow.catch
import kotlin.math.abs
import com.sollazo.feature.eclipses.presentation.EclipsesViewModel
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.feature.events.presentation.peakJd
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
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import org.joda.time.MutableDateTime
import timber.log.Timber

/**
 * ViewModel for solar eclipses, including shadow frames for the eclipse path map
 * and sky view previews of the selected eclipse.
 */
class SolarEclipsesViewModel @Inject constructor(
    private val calculateEclipsesUseCase: CalculateEclipsesUseCase,
    private val eventsRepository: EventsRepository,
    private val jdPositionManager: JDPositionManager,
    private val eventSkyViewRenderService: EventSkyViewRenderService,
    private val calculateEventTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    private val eventCenteringManager: EventCenteringManager,
    private val solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    @ApplicationContext private val context: Context,
    private val favoriteEventsRepository: FavoriteEventsRepository,
    private val toggleFavoriteEventUseCase: ToggleFavoriteEventUseCase,
    private val toggleEventNotificationUseCase: ToggleEventNotificationUseCase
) : ViewModel(), EclipsesViewModel {

    /**
     * A deep link waiting for the next calculation's results. It is matched to the nearest event
     * of the same type whose JD lies within one day.
     */
    data class PendingDeepLinkEvent(val jd: Double, val eventTypeInt: Int, val object1Id: String?)

    /**
     * Observer place saved before leaving for the sky view or the 3D view. `lat` and `lon` are
     * radians as read from the position view, and they are converted to degrees when restored.
     */
    data class SavedLocation(
        val lat: Double,
        val lon: Double,
        val elevation: Double,
        val timezoneId: String,
        val name: String
    )

    /**
     * At most one job of each kind is tracked. Starting a new calculation or sky render cancels
     * the previous one first.
     */
    private var calculationJob: Job? = null
    private var skyViewJob: Job? = null
    private var shadowFramesJob: Job? = null

    /**
     * Cleared by the first calculation result that reaches the deep-link step, whether or not a
     * matching event is found.
     */
    var pendingDeepLinkEvent: PendingDeepLinkEvent? = null
    /**
     * When set, calculations start from this JD instead of the current one. They then keep at most
     * 3 eclipses and ignore the visible-only filter.
     */
    private var featuredEclipseJd: Double? = null
    /**
     * Filled by `saveTimeAndLocation` and set back to null by whichever restore method applies it,
     * so a value is restored at most once.
     */
    private var savedJd: Double? = null
    private var savedLocation: SavedLocation? = null
    /**
     * While true, the JD observer in `init` skips recalculation. It is set before each
     * programmatic `setJD`, and `restoreTimeAfterSkyView` and `setTimeToEvent` clear it after a
     * 100 ms delay.
     */
    private var isRestoringState = false

    /**
     * Starts in the loading state, so the screen shows progress before the first calculation
     * publishes.
     */
    private val _uiState = MutableStateFlow(EventsUiState(isLoading = true))
    override val uiState: StateFlow<EventsUiState> = _uiState.asStateFlow()
    /**
     * What the screen carries out (sky view, 3D solar system, the calendar's insert intent).
     * Buffered and read with receiveAsFlow, so each event reaches exactly one collector. Events
     * sent before a collector exists wait in the buffer.
     */
    private val _eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val eventFlow: Flow<NavigationEvent> = _eventChannel.receiveAsFlow()

    /**
     * Conflated: triggers that arrive while one is still waiting collapse into a single pending
     * run, so a burst of date changes leads to one calculation.
     */
    private val _recalculationTrigger = Channel<Unit>(Channel.CONFLATED)
    /**
     * Bumped by every `triggerRecalculation` call. `performCalculation` reads it when it starts
     * and again for each result.
     */
    private val generation = AtomicInteger(0)
    /**
     * Event id to shadow frames. `showEclipseDetail` uses it to fill a solar path map that arrived
     * without frames.
     */
    private val shadowFramesCache = LinkedHashMap<String, List<SolarEclipseShadowFrame>>()

    /**
     * Favourite event keys, and the keys whose notification is enabled. Each favourites emission
     * replaces both sets wholesale.
     */
    private val _filteredEvents = MutableStateFlow<Set<String>>(emptySet())
    private val _notifiedEvents = MutableStateFlow<Set<String>>(emptySet())

    init {
        Timber.tag(TAG).d("Initialized")
        // Every distinct non-null JD position (a new date or a new location) triggers a
        // recalculation, unless a programmatic time change is in progress.
        viewModelScope.launch {
            jdPositionManager.jdPositionView
                .asFlow()
                .mapNotNull { it }
                .distinctUntilChanged { previous, current -> previous == current }
                .collect {
                    // Positions emitted while the flag is set are dropped rather than deferred,
                    // and nothing recalculates for them later.
                    if (isRestoringState) {
                        Timber.tag(TAG).d("Ignoring JD change during time restoration")
                        return@collect
                    }
                    Timber.tag(TAG).d("Local date or location changed, triggering recalculation")
                    triggerRecalculation()
                }
        }

        viewModelScope.launch {
            // Serializes calculations: each trigger cancels the running job and starts a new one
            // as a child of this collector, so the job also ends with `viewModelScope`.
            _recalculationTrigger
                .receiveAsFlow()
                .collect {
                    Timber.tag(TAG).d("Recalculation trigger received")
                    // Only the most recent calculation is kept running
                    calculationJob?.cancel()
                    calculationJob = launch { performCalculation() }
                }
        }

        viewModelScope.launch {
            favoriteEventsRepository.observeFavoriteEvents().collect { favorites ->
                _filteredEvents.value = favorites.map { it.eventKey }.toSet()
                _notifiedEvents.value = favorites.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
            }
        }

        // Starts coordinate initialization for the current position right away. It then starts it
        // again for every non-null position, without the distinct check or the restoring flag used
        // by the first collector.
        viewModelScope.launch {
            val currentPosition = jdPositionManager.getJDPosition()
            ObjectCoordinatesManager.getInstance(context).startInitializationAsync(context, currentPosition)

            jdPositionManager.jdPositionView
                .asFlow()
                .mapNotNull { it }
                .collect {
                    // Each emitted position starts initialization on the shared manager instance.
                    ObjectCoordinatesManager.getInstance(context).startInitializationAsync(context, it)
                }
        }
    }

    /** Keys of the favourite eclipses and of those with a reminder on. */
    override val favoriteKeys: StateFlow<Set<String>> = _filteredEvents.asStateFlow()
    override val reminderKeys: StateFlow<Set<String>> = _notifiedEvents.asStateFlow()

    /**
     * Every call bumps the generation, so results still arriving from a running calculation are
     * discarded.
     */
    override fun triggerRecalc(forceRefresh: Boolean) {
        triggerRecalculation()
    }

    override fun showTimeSelectionDialog(eventId: String) {
        Timber.tag(TAG).d("Showing time selection dialog for eclipse: $eventId")
        viewModelScope.launch {
            // Opens the dialog in SKY_VIEW mode with the options of the time-options use case. If
            // the event is unknown or no date position exists, it only logs and returns.
            try {
                val event = findEventById(eventId)
                if (event == null) {
                    Timber.tag(TAG).w("Eclipse not found: $eventId")
                    return@launch
                }
                val currentDatePosition = jdPositionManager.getDatePositionCopy()
                if (currentDatePosition == null) {
                    Timber.tag(TAG).d("DatePosition is null, cannot calculate time options")
                    return@launch
                }
                val timeSelectionOptions = calculateEventTimeOptionsUseCase(event, currentDatePosition, null)
                _uiState.update {
                    it.copy(
                        showTimeSelectionDialog = true,
                        timeSelectionOptions = timeSelectionOptions,
                        timeDialogMode = TimeDialogMode.SKY_VIEW
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error calculating time selection options")
            }
        }
    }

    /**
     * Also clears the options. Callers that need them, such as `navigateToSkyView`, must read them
     * before calling this.
     */
    override fun hideTimeSelectionDialog() {
        Timber.tag(TAG).d("Hiding time selection dialog")
        _uiState.update {
            it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null)
        }
    }

    /**
     * Applies the location first and then the JD, clearing each saved value once it is applied, so
     * a second call finds nothing and returns early.
     */
    override fun restoreTimeAfterSkyView() {
        val savedJd = savedJd
        val savedLoc = savedLocation
        
        // Neither value being saved means no navigation happened since the last restore.
        if (savedJd == null && savedLoc == null) {
            Timber.tag(TAG).d("No saved state to restore (did not navigate to SkyView)")
            return
        }
        
        Timber.tag(TAG).d("Restoring state after SkyView - JD: $savedJd, Location: ${savedLoc?.name}")
        
        // Set before `setPosition` and `setJD` so the JD observer ignores the emissions these
        // calls cause.
        isRestoringState = true
        
        try {
            if (savedLoc != null) {
                // Radians are converted to degrees, with longitude passed before latitude. For
                // example, a saved `lat` of 0.7854 rad becomes 45.0°.
                val geoLocation = GeoLocation(
                    savedLoc.name,
                    savedLoc.timezoneId,
                    Math.toDegrees(savedLoc.lon).toFloat(),
                    Math.toDegrees(savedLoc.lat).toFloat()
                ).apply {
                    elevation = savedLoc.elevation.toFloat()
                }
                jdPositionManager.setPosition(context, geoLocation)
                this.savedLocation = null
            }
            
            if (savedJd != null) {
                jdPositionManager.setJD(savedJd)
                this.savedJd = null
            }
        } finally {
            // Launched in `finally`, so the flag is cleared even when setting the position or JD
            // throws. The delay keeps it set while the observer receives the emissions the restore
            // caused.
            viewModelScope.launch {
                // The flag is cleared only after a short delay, never immediately.
                delay(100)
                isRestoringState = false
                Timber.tag(TAG).d("State restoration complete, flag cleared")
            }
        }
    }

    /**
     * Renders only while the event is still selected and has no bitmap yet. A repeat call during a
     * render cancels that render and starts over.
     */
    fun scheduleEclipseSkyViewRender(eventId: String) {
        val selectedEvent = _uiState.value.selectedEvent
        if (selectedEvent != null && selectedEvent.id == eventId && _uiState.value.eventSkyViewBitmap == null) {
            skyViewJob?.cancel()
            skyViewJob = viewModelScope.launch {
                renderEclipseSkyView(selectedEvent)
            }
        }
    }

    /**
     * Returns silently if the event or the date position is missing, and no intent is sent.
     */
    override fun addEventToCalendar(eventId: String) {
        Timber.tag(TAG).d("Add to calendar requested for eclipse: $eventId")
        viewModelScope.launch {
            // The screen collects eventFlow and opens the calendar with the intent.
            val event = findEventById(eventId) ?: return@launch
            val position = jdPositionManager.getDatePositionCopy() ?: return@launch
            _eventChannel.send(NavigationEvent.AddEventToCalendar(eventCalendarIntent(event, position)))
        }
    }

    override fun updateSettings(settings: EventSettingsState) {}

    override fun applyUserPreset(preset: UserEventPreset) {}

    override fun showSetTimeDialog(eventId: String) {
        Timber.tag(TAG).d("Showing set time dialog for eclipse: $eventId")
        openPeakTimeDialog(eventId, TimeDialogMode.SET_TIME_ONLY)
    }

    override fun showSolarSystem3DTimeDialog(eventId: String) {
        Timber.tag(TAG).d("Showing Solar System 3D time dialog for eclipse: $eventId")
        openPeakTimeDialog(eventId, TimeDialogMode.SOLAR_SYSTEM_3D)
    }

    /**
     * Opens the time dialog in [mode] at the eclipse's peak: only the peak time is set. If the
     * event is unknown or no date position exists, it only logs and returns.
     */
    private fun openPeakTimeDialog(eventId: String, mode: TimeDialogMode) {
        _uiState.showPeakTimeDialog(findEventById(eventId), jdPositionManager.getDatePositionCopy(), context, mode, TAG)
    }

    /**
     * Stored only. It takes effect when the next calculation publishes, so a recalculation has to
     * follow for the event to be selected.
     */
    fun setPendingDeepLinkEvent(jd: Double, eventTypeInt: Int, object1Id: String?) {
        Timber.tag(TAG).d("Setting pending deep link event: jd=$jd, eventType=$eventTypeInt")
        pendingDeepLinkEvent = PendingDeepLinkEvent(jd, eventTypeInt, object1Id)
    }

    /**
     * The flag is stored before the trigger because `performCalculation` reads it from the UI
     * state when it runs.
     */
    override fun setFilterEnabled(enabled: Boolean) {
        Timber.tag(TAG).d("Updating showOnlyVisible to: $enabled")
        _uiState.update {
            it.copy(showOnlyVisible = enabled)
        }
        triggerRecalculation()
    }

    /**
     * Saves the time and location, closes the dialog, moves to the event JD, queues centering and
     * then sends the navigation event, in that order.
     */
    override fun navigateToSkyView(jd: Double) {
        Timber.tag(TAG).d("Navigating to SkyView with JD: $jd")
        viewModelScope.launch {
            // Read before `hideTimeSelectionDialog` clears the options, because the centering step
            // below needs them.
            val options = _uiState.value.timeSelectionOptions
            saveTimeAndLocation()
            hideTimeSelectionDialog()
            // Set before the time changes, so the JD observer does not recalculate the list.
            isRestoringState = true
            jdPositionManager.setJD(jd)
            // Without options, for example when the dialog was not open, the sky view opens
            // without any pending centering.
            if (options != null) {
                eventCenteringManager.setPendingCentering(
                    EventCenteringDetails(options.celestialObjectId, options.celestialObjectId2, options.eventType, jd)
                )
            }
            // Centering is queued before this is sent, so the sky view consumes it on arrival.
            _eventChannel.send(NavigationEvent.NavigateToSkyView)
        }
    }

    override fun openSkyViewPreview(eventId: String) {
        Timber.tag(TAG).d("Opening SkyView preview for eclipse: $eventId")
        try {
            val eclipse = findEventById(eventId)
            if (eclipse == null) {
                Timber.tag(TAG).w("Eclipse not found: $eventId")
                return
            }
            val celestialObjectId1 = eclipse.celestialObject1Id
            // A null or blank primary object id stops here, because the options need it.
            if (celestialObjectId1.isNullOrBlank()) {
                Timber.tag(TAG).w("Cannot open SkyView preview: celestialObject1Id is empty")
                return
            }
            // The peak JD is both the dialog's event time and the JD the sky view later receives.
            val jd = eclipse.peakJd()
            val timeSelectionOptions = TimeSelectionOptions(
                eventTime = eclipse.dateTime,
                eventTimeJD = jd,
                bestObservingTime = null,
                bestObservingTimeJD = null,
                earlierObservableTime = null,
                earlierObservableTimeJD = null,
                laterObservableTime = null,
                laterObservableTimeJD = null,
                isVisible = eclipse.isVisible,
                celestialObjectId = celestialObjectId1,
                celestialObjectId2 = eclipse.celestialObject2Id,
                eventType = eclipse.eventTypeInt
            )
            // Mode and options change in one update, so SKY_VIEW is never seen without its options.
            _uiState.update {
                it.copy(timeDialogMode = TimeDialogMode.SKY_VIEW, timeSelectionOptions = timeSelectionOptions, showTimeSelectionDialog = true)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error opening SkyView preview for eclipse")
        }
    }

    /**
     * Unlike the sky-view path, this requires the dialog's options and leaves the dialog open.
     * Centering uses the 3D object id and falls back to the primary object id.
     */
    override fun navigateToSolarSystem3D(jd: Double) {
        Timber.tag(TAG).d("Navigating to Solar System 3D with JD: $jd")
        viewModelScope.launch {
            val timeSelectionOptions = _uiState.value.timeSelectionOptions
            if (timeSelectionOptions == null) {
                Timber.tag(TAG).w("No time selection options available")
                return@launch
            }
            saveTimeAndLocation()
            // Set restoration flag BEFORE changing time
            isRestoringState = true
            jdPositionManager.setJD(jd)
            solarSystem3DCenteringManager.setPendingCentering(
                SolarSystem3DCenteringDetails(timeSelectionOptions.solarSystem3DObjectId ?: timeSelectionOptions.celestialObjectId)
            )
            _eventChannel.send(NavigationEvent.NavigateToSolarSystem3D)
        }
    }

    /** Keeps the current JD and location (radians) for restoreTimeAfterSkyView. */
    private fun saveTimeAndLocation() {
        // The position view can be null before its first emission; in that case only the JD is
        // saved, not the location.
        val position = jdPositionManager.jdPositionView.value
        // If no position view is present, the manager's current JD is saved instead.
        savedJd = position?.jd ?: jdPositionManager.getJDPosition().jd
        if (position != null) {
            savedLocation = SavedLocation(
                position.latitudeRad,
                position.longitudeRad,
                position.elevation,
                position.timeZone?.id ?: "UTC",
                position.name
            )
        }
    }

    /**
     * Sets the flag so the observer ignores the JD change, then triggers exactly one recalculation
     * itself through the channel.
     */
    override fun setTimeToEvent(jd: Double) {
        Timber.tag(TAG).d("Setting time to eclipse JD: $jd")
        try {
            // Set before updating JDPositionManager; reset after a short delay
            isRestoringState = true
            jdPositionManager.setJD(jd)
            viewModelScope.launch {
                delay(100)
                isRestoringState = false
            }
            triggerRecalculation()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error setting time to eclipse")
        }
    }

    /**
     * A blank place name is stored as "Unknown" and a missing time zone as "UTC".
     */
    override fun toggleFavorite(event: EventUiModel) {
        viewModelScope.launch {
            // A favourite is stored with its observing location; without one nothing is toggled.
            val pos = jdPositionManager.jdPositionView.value
            if (pos == null) {
                Timber.tag(TAG).d("Cannot toggle favorite: no location available")
                return@launch
            }
            toggleFavoriteEventUseCase(
                event,
                pos.latitudeRad,
                pos.longitudeRad,
                if (pos.name.isNotEmpty()) pos.name else "Unknown",
                pos.timeZone?.id ?: "UTC",
                pos.elevation
            )
        }
    }

    override fun toggleEventNotification(event: EventUiModel) {
        viewModelScope.launch {
            val key = favoriteEventsRepository.eventKey(event)
            // Passes whether the reminder is currently on (key in the notified set), so the use
            // case can flip that state.
            toggleEventNotificationUseCase.toggleNotification(key, key in _notifiedEvents.value)
        }
    }

    override fun selectEventById(eventId: String) {
        showEclipseDetail(eventId)
    }

    override fun setEventsTabActive(isActive: Boolean) {}

    /**
     * Looks the event up in the day groups only, not in the current selection. It adds the
     * observer's place, fills empty shadow frames from the cache, resets the preview state and
     * then checks the shadow frames a second time.
     */
    fun showEclipseDetail(eventId: String) {
        Timber.tag(TAG).d("Showing eclipse detail for: $eventId")
        val allEvents = _uiState.value.dayGroups.flatMap { it.events }
        val event = allEvents.find { it.id == eventId }
        if (event != null) {
            // Observer longitude and latitude are converted from radians to degrees for the path
            // map, in the parameter order elevation, longitude, latitude.
            val observer = jdPositionManager.getJDPosition()
            val detailedEvent = prepareEventDetail(
                event,
                observer.elevation,
                Math.toDegrees(observer.longitudeRad),
                Math.toDegrees(observer.latitudeRad)
            )
            val detailEventId = detailedEvent.id
            val cachedFrames = shadowFramesCache[detailEventId]
            val currentDetails = detailedEvent.eclipseDetails
            // Cached frames replace only an empty frame list; frames already embedded in the event
            // are kept.
            val enrichedEvent = if (cachedFrames != null && currentDetails != null) {
                val currentSolarPathMap = currentDetails.solarPathMap
                if (currentSolarPathMap != null && currentSolarPathMap.shadowFrames.isEmpty()) {
                    detailedEvent.copy(
                        eclipseDetails = currentDetails.copy(
                            solarPathMap = currentSolarPathMap.copy(shadowFrames = cachedFrames)
                        )
                    )
                } else detailedEvent
            } else detailedEvent
            
            // Clears any previous bitmap and render flag so `scheduleEclipseSkyViewRender` renders
            // a fresh preview for this selection.
            _uiState.update {
                it.copy(
                    selectedEvent = enrichedEvent,
                    eclipseShadowProgressPercent = null,
                    eventSkyViewBitmap = null,
                    isRenderingSkyView = false
                )
            }
            val eclipseDetails = enrichedEvent.eclipseDetails
            val enrichedEventId = enrichedEvent.id
            if (eclipseDetails != null) {
                val solarPathMap = eclipseDetails.solarPathMap
                if (solarPathMap != null) {
                    // Each state update below is guarded by the selected id, so a selection that
                    // changed in between is not overwritten.
                    if (solarPathMap.shadowFrames.isNotEmpty()) {
                        Timber.tag("SolarEclipseShadow").d("Using embedded shadow frames for %s (%d frames)", enrichedEventId, solarPathMap.shadowFrames.size)
                        _uiState.update {
                            if (it.selectedEvent?.id == enrichedEventId) {
                                it.copy(eclipseShadowProgressPercent = null)
                            } else it
                        }
                    } else {
                        val cachedShadowFrames = shadowFramesCache[enrichedEventId]
                        // With no frames and nothing cached, the previous shadow job is cancelled
                        // and the method returns without publishing frames.
                        if (cachedShadowFrames == null) {
                            shadowFramesJob?.cancel()
                            shadowFramesJob = viewModelScope.launch(Dispatchers.Default) {}
                            return
                        }
                        Timber.tag("SolarEclipseShadow").d("Using cached shadow frames for %s (%d frames)", enrichedEventId, cachedShadowFrames.size)
                        _uiState.update {
                            if (it.selectedEvent?.id == enrichedEventId) {
                                it.copy(
                                    selectedEvent = enrichedEvent.copy(
                                        eclipseDetails = eclipseDetails.copy(
                                            solarPathMap = solarPathMap.copy(shadowFrames = cachedShadowFrames)
                                        )
                                    ),
                                    eclipseShadowProgressPercent = null
                                )
                            } else it
                        }
                    }
                }
            }
        } else {
            Timber.tag(TAG).w("Eclipse not found: $eventId")
        }
    }

    /**
     * The event with the observer's place (degrees) as its solar path map's observer; other
     * events are returned unchanged.
     */
    private fun prepareEventDetail(event: EventUiModel, elevation: Double, longitudeDeg: Double, latitudeDeg: Double): EventUiModel {
        // Events without eclipse details or without a solar path map are returned as they are.
        // Degrees are narrowed from `Double` to `Float` for the map.
        val details = event.eclipseDetails ?: return event
        val pathMap = details.solarPathMap ?: return event
        return event.copy(
            eclipseDetails = details.copy(
                solarPathMap = pathMap.copy(observerLatitude = latitudeDeg.toFloat(), observerLongitude = longitudeDeg.toFloat())
            )
        )
    }

    /** The render time of an eclipse's preview: its local maximum when known, else the global one. */
    private fun resolveRenderJd(event: EventUiModel): Double = event.localMaximumJd ?: event.jd

    /**
     * Both jobs are cancelled before the selection is cleared. Render updates check the selected
     * id anyway, so a late result is not applied.
     */
    override fun hideEventDetailSheet() {
        Timber.tag(TAG).d("Hiding eclipse detail")
        skyViewJob?.cancel()
        skyViewJob = null
        shadowFramesJob?.cancel()
        shadowFramesJob = null
        _uiState.update {
            it.copy(
                selectedEvent = null,
                eclipseShadowProgressPercent = null,
                eventSkyViewBitmap = null,
                isRenderingSkyView = false
            )
        }
    }

    override fun showSettings() {}

    override fun hideSettings() {}

    // The eclipse lists keep no filter presets (their screen hides the preset menu).
    override fun applyFilterPreset(preset: EventFilterPreset) {}
    override fun showRenameDialog(preset: UserEventPreset) {}
    override fun renamePreset(presetId: Long, newName: String) {}
    override fun hideRenameDialog() {}
    override fun editUserPreset(preset: UserEventPreset) {}
    override fun saveEditedPreset() {}
    override fun cancelPresetEdit() {}
    override fun deleteUserPreset(preset: UserEventPreset) {}
    override fun deletePreset(presetId: Long) {}
    override fun hideDeleteDialog() {}
    override fun showSavePresetDialog() {}
    override fun hideSavePresetDialog() {}
    override fun saveCurrentSettingsAsPreset(name: String) {}

    /**
     * Only the loading flag changes here. `calculationJob` is not cancelled, so a running
     * calculation can still publish its results.
     */
    override fun cancelCalculation() {
        if (_uiState.value.isLoading) {
            Timber.tag(TAG).d("Clearing loading state (calculation will auto-cancel)")
            _uiState.update {
                it.copy(isLoading = false)
            }
        } else Timber.tag(TAG).d("No active calculation (eclipses are cached)")
    }

    /**
     * One calculation run: the eclipses from the marker JD on (a featured eclipse's month start
     * first), each as the list's event model, grouped by local day. A newer run started meanwhile
     * makes these results stale, and they are dropped.
     */
    private suspend fun performCalculation() {
        // The generation is read when the job starts and compared when its results arrive.
        val currentGen = generation.get()
        Timber.tag(TAG).d("Starting calculation generation $currentGen")
        _uiState.update { it.copy(isLoading = true, error = null) }
        val currentPosition: DatePosition? = jdPositionManager.getDatePositionCopy()
        if (currentPosition == null) {
            Timber.tag(TAG).w("DatePosition is null, cannot calculate eclipses")
            _uiState.update { it.copy(isLoading = false, error = "Location not initialized") }
            return
        }
        // Example: with a featured JD set, the run starts there, keeps at most 3 eclipses and
        // includes eclipses not visible locally. Otherwise it starts at the current JD, keeps 10
        // and follows the visible-only switch.
        val markerJd = featuredEclipseJd ?: currentPosition.jd
        val isManualSelection = featuredEclipseJd != null
        val maxEclipses = if (isManualSelection) 3 else 10
        val onlyVisibleLocally = if (isManualSelection) false else _uiState.value.showOnlyVisible
        // The `catch` operator publishes an error and ends loading. The existing list stays,
        // because only `isLoading` and `error` change.
        calculateEclipsesUseCase.calculateEclipses(EclipseCategory.SOLAR, maxEclipses, markerJd, onlyVisibleLocally)
            .catch { cause ->
                Timber.tag(TAG).e(cause, "Error calculating solar eclipses")
                _uiState.update { it.copy(isLoading = false, error = "Error calculating eclipses: ${cause.message}") }
            }
            .collect { value ->
                @Suppress("UNCHECKED_CAST")
                val eclipses = value as List<EclipseEvent>
                val generationId = generation.get()
                // Example: a run starts with generation 4, and a trigger meanwhile raises the
                // counter to 5. Every result of run 4 is ignored, and only the run started for 5
                // publishes.
                if (currentGen != generationId) {
                    Timber.tag(TAG).d("Calculation generation $currentGen superseded by $generationId, ignoring results")
                    return@collect
                }
                Timber.tag(TAG).d("Received ${eclipses.size} solar eclipses (gen $currentGen)")
                val dates = DateFormats(context)
                val eventUiModels = eclipses.map { toEventUiModel(it, context, dates, currentPosition.geoLocation.name) }
                // Grouping uses the position captured when this run started, not any position set
                // since.
                val groupedEvents = groupEclipsesByDay(eventUiModels, currentPosition, eventsRepository, context)
                _uiState.update { it.copy(events = eventUiModels, dayGroups = groupedEvents, isLoading = false, error = null) }

                pendingDeepLinkEvent?.let { deepLink ->
                    pendingDeepLinkEvent = null
                    // Only events of the link's type are considered, and the one with the smallest
                    // JD distance wins.
                    val match = eventUiModels
                        .filter { it.eventTypeInt == deepLink.eventTypeInt }
                        .minByOrNull { abs(it.jd - deepLink.jd) }
                    // The nearest event of the wanted type must lie within one day.
                    if (match != null && abs(match.jd - deepLink.jd) < 1.0) {
                        Timber.tag(TAG).d("Auto-selecting deep link eclipse: ${match.title}")
                        showEclipseDetail(match.id)
                    } else {
                        Timber.tag(TAG).w("No matching eclipse for deep link")
                    }
                }
            }
    }

    /**
     * The generation is bumped before sending, so the results of a calculation that is already
     * running become stale at once. `trySend` on a conflated channel does not suspend.
     */
    fun triggerRecalculation() {
        Timber.tag(TAG).d("Triggering recalculation by sending channel message")
        val newGen = generation.incrementAndGet()
        Timber.tag(TAG).d("Incremented generation to $newGen, sending trigger")
        _recalculationTrigger.trySend(Unit)
    }

    /**
     * Both JDs come from `computeEclipseJd`, which needs a date position. If either is null, only
     * a plain recalculation runs and nothing featured is set up.
     */
    fun openFeaturedEclipseDetail() {
        val monthStartJd = computeEclipseJd(1)
        val eclipseJd = computeEclipseJd(12)
        if (monthStartJd != null && eclipseJd != null) {
            // Makes later calculations start from this JD with the manual-selection limits.
            featuredEclipseJd = monthStartJd
            // Featured eclipse of 12 August 2026, opened once the list has been calculated
            pendingDeepLinkEvent = PendingDeepLinkEvent(eclipseJd, 37, "ID10SolarSystem1")
            // Turns the visible-only filter off and clears the current selection and preview
            // before the recalculation that will open the pending event.
            _uiState.update {
                it.copy(
                    showOnlyVisible = false,
                    selectedEvent = null,
                    eventSkyViewBitmap = null,
                    isRenderingSkyView = false
                )
            }
            triggerRecalculation()
            return
        }
        Timber.tag(TAG).w("Cannot open featured eclipse detail before location initialization")
        triggerRecalculation()
    }

    /**
     * Checks the selected event first, since it may carry enriched details, then searches every
     * day group in order and returns the first id match.
     */
    fun findEventById(eventId: String): EventUiModel? {
        val currentState = _uiState.value
        val selectedEvent = currentState.selectedEvent
        if (selectedEvent?.id == eventId) return selectedEvent
        return currentState.dayGroups.asSequence().flatMap { it.events.asSequence() }.firstOrNull { it.id == eventId }
    }

    /** Julian date of noon local time on the given day of August 2026. */
    private fun computeEclipseJd(day: Int): Double? {
        val position = jdPositionManager.getDatePositionCopy() ?: return null
        // Builds a separate `GeoLocation` filled through `copyTo`, whose time zone defines local
        // noon.
        val geoLocation = GeoLocation().apply { position.geoLocation.copyTo(this) }
        val dateTime = MutableDateTime(2026, 8, day, 12, 0, 0, 0, geoLocation.dateTimeZone)
        return DatePosition(dateTime, geoLocation).jd
    }

    /**
     * Marks rendering only while this event is selected, and each exit clears the flag under the
     * same guard. A cancelled render only logs, and callers that cancel reset the flag themselves.
     */
    suspend fun renderEclipseSkyView(event: EventUiModel) {
        Timber.tag(TAG).d("Rendering sky view for eclipse: ${event.title} at JD ${event.jd}")
        _uiState.update {
            if (it.selectedEvent?.id == event.id) it.copy(isRenderingSkyView = true) else it
        }
        try {
            val position = jdPositionManager.getJDPosition()
            val objectId = event.celestialObject1Id
            if (objectId == null) {
                Timber.tag(TAG).e("Celestial object ID is null, cannot render sky view")
                _uiState.update {
                    if (it.selectedEvent?.id == event.id) it.copy(isRenderingSkyView = false) else it
                }
                return
            }
            // Renders at the local maximum when it is known, otherwise at the global JD.
            val renderJd = resolveRenderJd(event)
            Timber.tag(TAG).d(
                "Calling renderEventSkyView service: objectId=$objectId, object2=${event.celestialObject2Id}, " +
                    "type=${event.eventType}, JD=$renderJd (local=${event.localMaximumJd}, global=${event.jd})"
            )
            // Fixed size of 512 by 450. A null result and a null `displayBitmap` both end up in
            // the else branch.
            val bitmap: Bitmap? = eventSkyViewRenderService.renderEventSkyView(
                renderJd,
                objectId,
                event.celestialObject2Id,
                event.eventType,
                event.eventTypeInt,
                position,
                event.isVisible,
                width = 512,
                height = 450
            )?.displayBitmap
            if (bitmap != null) {
                Timber.tag(TAG).d("Sky view rendered successfully: ${bitmap.width}x${bitmap.height}")
                _uiState.update {
                    if (it.selectedEvent?.id == event.id) {
                        it.copy(eventSkyViewBitmap = bitmap, isRenderingSkyView = false)
                    } else it
                }
            } else {
                Timber.tag(TAG).w("Sky view rendering returned null")
                _uiState.update {
                    if (it.selectedEvent?.id == event.id) it.copy(isRenderingSkyView = false) else it
                }
            }
        } catch (e: CancellationException) {
            Timber.tag(TAG).d("Sky view rendering cancelled for ${event.id}")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error rendering sky view")
            _uiState.update {
                if (it.selectedEvent?.id == event.id) it.copy(isRenderingSkyView = false) else it
            }
        }
    }

    /**
     * Restores like `restoreTimeAfterSkyView` but never sets `isRestoringState`, so these changes
     * reach the JD observer and can trigger a recalculation.
     */
    fun restoreLocationAndJd() {
        if (savedLocation != null) {
            Timber.tag(TAG).d("Restoring location from before navigation: ${savedLocation!!.name}")
            val geoLocation = GeoLocation(
                savedLocation!!.name,
                savedLocation!!.timezoneId,
                Math.toDegrees(savedLocation!!.lon).toFloat(),
                Math.toDegrees(savedLocation!!.lat).toFloat()
            ).apply { elevation = savedLocation!!.elevation.toFloat() }
            jdPositionManager.setPosition(context, geoLocation)
            savedLocation = null
        }
        
        if (savedJd != null) {
            Timber.tag(TAG).d("Restoring JD from before navigation: $savedJd")
            jdPositionManager.setJD(savedJd!!)
            savedJd = null
        }
    }

    /**
     * Cancels this ViewModel's jobs, asks the repository to cancel its active calculation and
     * clears the loading flag before the scope is cleared.
     */
    override fun onCleared() {
        Timber.tag(TAG).d("ViewModel cleared")
        calculationJob?.cancel()
        shadowFramesJob?.cancel()
        eventsRepository.cancelActiveCalculation()
        cancelCalculation()
        super.onCleared()
    }

    companion object {
        private const val TAG = "SolarEclipsesViewModel"
    }
}

/** The eclipses grouped by local day (the base position's zone), each day with its Sun/Moon rise and set; both eclipse lists use it. */
internal suspend fun groupEclipsesByDay(
    eclipses: List<EventUiModel>,
    basePosition: DatePosition,
    eventsRepository: EventsRepository,
    context: Context
): List<DayEventsGroup> {
    // An empty input returns no groups, and no rise or set times are calculated.
    if (eclipses.isEmpty()) return emptyList()

    // Keys each eclipse by its date in the base position's time zone. For example, an eclipse at
    // 23:30 UTC falls on the next day for a zone at UTC+2.
    val grouped = eclipses.groupBy { eclipse ->
        val dateTime = JulianDate.withJulianDate(basePosition, eclipse.jd).dateTime
        Triple(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
    }

    return grouped.map { (dateKey, dayEclipses) ->
        val (year, month, day) = dateKey
        // The day's local midnight. Its position drives the rise and set calculation and the
        // ordering of the groups.
        val dateTime = MutableDateTime(year, month, day, 0, 0, 0, 0, basePosition.geoLocation.dateTimeZone)
        val dayPosition = DatePosition(dateTime, basePosition.geoLocation)
        // One suspending rise and set calculation per distinct day, run one after another.
        val dayRiseSetTimes = eventsRepository.calculateDayRiseSetTimes(dayPosition)
        DateFormats(context)
        val dateHeader = DateFormats.formatDayHeader(dateTime)
        DayEventsGroup(
            date = dateHeader,
            sunRise = dayRiseSetTimes.sunRise,
            sunSet = dayRiseSetTimes.sunSet,
            moonRise = dayRiseSetTimes.moonRise,
            moonSet = dayRiseSetTimes.moonSet,
            moonPhaseIcon = dayRiseSetTimes.moonPhaseIcon,
            events = dayEclipses.sortedBy { it.jd },
            jd = dayPosition.jd
        )
    }.sortedBy { it.jd }
}

/**
 * Opens the time dialog in [mode] at the eclipse's peak: only the peak time is offered. Without the
 * eclipse or a current date position it only logs; both eclipse lists use it.
 */
internal fun MutableStateFlow<EventsUiState>.showPeakTimeDialog(
    event: EventUiModel?, currentDatePosition: DatePosition?, context: Context, mode: TimeDialogMode, tag: String
) {
    if (event == null || currentDatePosition == null) {
        Timber.tag(tag).w("Eclipse or date position missing, no time dialog")
        return
    }
    // The event's peak JD is expressed as a date and time in the current position's time zone for
    // the dialog text.
    val peakJd = event.peakJd()
    val eventDatePosition = JulianDate.withJulianDate(currentDatePosition, peakJd)
    val dateFormats = DateFormats(context)
    val options = TimeSelectionOptions(
        eventTime = DateFormats.formatDate(eventDatePosition.dateTime) + " " + dateFormats.formatTime(eventDatePosition.dateTime),
        eventTimeJD = peakJd,
        bestObservingTime = null,
        bestObservingTimeJD = null,
        earlierObservableTime = null,
        earlierObservableTimeJD = null,
        laterObservableTime = null,
        laterObservableTimeJD = null,
        isVisible = event.isVisible,
        celestialObjectId = event.celestialObject1Id ?: "",
        solarSystem3DObjectId = getObjectId(event),
        celestialObjectId2 = event.celestialObject2Id,
        eventType = event.eventTypeInt
    )
    // Options, visibility and mode change in one update, so the dialog never shows a mode without
    // its options.
    update { it.copy(showTimeSelectionDialog = true, timeSelectionOptions = options, timeDialogMode = mode) }
}
