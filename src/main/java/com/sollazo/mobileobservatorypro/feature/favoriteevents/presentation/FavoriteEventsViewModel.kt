/*
 * Keeps the favorite-events screen state in one StateFlow. Stored favorites are observed from the
 * repository and grouped into local calendar days with rise/set data, and they are regrouped
 * whenever the app's JD position emits. Opening a favorite builds a UI model from the stored row.
 * That model may then be replaced by a recalculated event or eclipse, gets solar shadow frames
 * attached, and drives overview and close-up sky previews rendered in cancellable jobs. Navigation
 * to SkyView or the 3D view first saves the current JD and location, then applies the event's
 * location and time, queues centering details and sends a one-shot event; restoreSavedState puts
 * the saved values back afterwards.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.horizontalPositionOf
import com.sollazo.mobileobservatorypro.domain.model.resolveEventType
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.EclipseDetailsSerializer
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.eclipses.buildSolarShadowFrames
import com.sollazo.mobileobservatorypro.presentation.events.getCompassDirection
import com.sollazo.mobileobservatorypro.presentation.events.getObjectId
import com.sollazo.mobileobservatorypro.presentation.events.withCoordinatesLabel
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.MutableDateTime
import timber.log.Timber

/**
 * ViewModel for the Favorite Events feature.
 *
 * Manages the user's bookmarked astronomical events, including:
 * - Displaying favorite events grouped by day
 * - Selecting events to set the observation time
 * - Toggling notifications for events
 * - Navigating to SkyView to see the event in context
 *
 * The time and location that were active before navigating to SkyView are
 * saved and restored after returning.
 *
 * @property favoriteEventsRepository Repository for database operations
 * @property eventsRepository Repository for event calculations
 * @property toggleNotificationUseCase Use case for notification management
 * @property jdPositionManager Manager for Julian Date position
 * @property skyViewRenderService Service for rendering event sky views
 * @property context Application context for resources
 */
@HiltViewModel
class FavoriteEventsViewModel @Inject constructor(
    private val favoriteEventsRepository: FavoriteEventsRepository,
    private val eventsRepository: EventsRepository,
    private val toggleNotificationUseCase: ToggleEventNotificationUseCase,
    private val jdPositionManager: JDPositionManager,
    private val skyViewRenderService: EventSkyViewRenderService,
    private val calculateTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    private val eventCenteringManager: EventCenteringManager,
    private val solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    private val horizonCoordinator: HorizonCoordinator,
    private val preferences: MobileObservatoryPreferences,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Starts in the loading state; the favorites collector clears isLoading on its first emission.
     * Every writer goes through update with copy, which retries its lambda on contention, so
     * coroutines that change different fields keep each other's changes.
     */
    private val _uiState = MutableStateFlow(FavoriteEventsUiState(isLoading = true))
    val uiStateFlow: StateFlow<FavoriteEventsUiState> = _uiState.asStateFlow()

    /**
     * The running canonical-eclipse lookup for the shown favorite; showEventDetail and cancelJobs
     * cancel it so a lookup for a previously shown event stops.
     */
    private var eclipseRefreshJob: Job? = null
    /**
     * Only one preview render runs at a time: renderEventSkyView cancels this job before launching
     * the next one, whatever its zoom mode.
     */
    private var skyViewJob: Job? = null
    /**
     * The background build of solar shadow frames; replaced whenever a newly shown event has
     * neither embedded nor cached frames.
     */
    private var shadowFramesJob: Job? = null

    // Cache for solar eclipse shadow frames, keyed by event ID.
    // Prevents re-computation when user flips through favorites.
    private val shadowFrameCache = ConcurrentHashMap<String, List<SolarEclipseShadowFrame>>()

    // Navigation events
    private val _navigationEvents = Channel<FavoriteEventsNavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each navigation event to exactly one collector, and the buffered channel
     * keeps events sent while no collector is active.
     */
    val navigationEventFlow: Flow<FavoriteEventsNavigationEvent> = _navigationEvents.receiveAsFlow()

    // Saved state for restoring after navigation to SkyView
    private var savedJd: Double? = null
    /**
     * savedJd and savedLocation are filled only by saveCurrentStateForNavigation; the angles are
     * the radians read from JDPosition and are converted back to degrees on restore.
     */
    private var savedLocation: SavedLocation? = null
    /**
     * Event key of the favorite whose time dialog is open. It is set only after the dialog options
     * are calculated, read by openSkyViewAt and onTimeSelected, and cleared by resetPendingState.
     */
    private var pendingEventKey: String? = null

    /**
     * Snapshot of the app location taken before navigation; lat and lon are radians, and
     * timezoneId falls back to UTC when the zone has no id.
     */
    private data class SavedLocation(
        val lat: Double,
        val lon: Double,
        val elevation: Double,
        val timezoneId: String,
        val name: String
    )

    /**
     * EVENT_TYPE_IDS gates both needsTimingRefresh and resolveFreshFavoriteEvent, so favorites of
     * any other type are never recalculated and always show their stored timing.
     */
    companion object {
        /** Event types that support time recommendation. */
        private val EVENT_TYPE_IDS = setOf(17, 36, 39, 21, 22)
    }

    /**
     * Three independent collectors are launched in viewModelScope and run until the ViewModel is
     * cleared; none of them waits for the others.
     */
    init {
        Timber.tag("FavoriteEventsVM").d("Initialized")

        // Observe favorite events (reactive Flow)
        observeFavoriteEvents()

        // Observe JD position and location changes (reactive Flow)
        observeDateTimeAndLocation()

        // Auto-remove past events
        observeAutoRemovePastEvents()
    }

    private fun observeFavoriteEvents() {
        viewModelScope.launch {
            // Each repository emission replaces the whole events list and recomputes the day
            // groups; grouping suspends while it calculates rise and set times for every day.
            favoriteEventsRepository.observeFavoriteEvents().collect { favorites ->
                val dayGroups = groupFavoriteEventsByDay(favorites)
                // Events, groups and the loading flag change in one copy, so the UI never sees the
                // new list paired with the old groups.
                _uiState.update { it.copy(events = favorites, dayGroups = dayGroups, isLoading = false) }
            }
        }
    }

    private fun observeDateTimeAndLocation() {
        // Regroup favorites when the observing date or location changes
        viewModelScope.launch {
            // LiveData.asFlow also emits the current value when collection starts. That first pass
            // may see an empty events list, in which case grouping returns an empty list at once.
            jdPositionManager.jdPositionView.asFlow().collect {
                // Uses the events already in state rather than querying the repository again; only
                // the grouping depends on the observing position.
                val dayGroups = groupFavoriteEventsByDay(_uiState.value.events)
                _uiState.update { state -> state.copy(dayGroups = dayGroups) }
            }
        }

        // Re-render the open preview for the new observing conditions
        viewModelScope.launch {
            jdPositionManager.jdPositionView.asFlow().collect {
                // Nothing to re-render when no detail is open or when the shown favorite has left
                // the events list.
                val selected = _uiState.value.selectedEvent ?: return@collect
                val favorite = findFavoriteByKey(selected.id) ?: return@collect
                // Keeps the zoom mode the user is looking at, so an open close-up is redrawn as a
                // close-up.
                renderEventSkyView(selected, favorite, _uiState.value.eventPreviewZoomMode)
            }
        }
    }

    private fun observeAutoRemovePastEvents() {
        viewModelScope.launch {
            // Each preference value is mirrored into state. Enabling it, or finding it already
            // enabled at startup, triggers a cleanup pass.
            preferences.autoRemovePastFavoriteEvents.collect { enabled ->
                _uiState.update { it.copy(autoRemovePastEvents = enabled) }
                if (enabled) {
                    cleanupPastEvents()
                }
            }
        }
    }

    /**
     * Deletes favorites whose events lie in the past.
     */
    private suspend fun cleanupPastEvents() {
        // Current JD from the Unix epoch (JD 2440587.5)
        val nowJd = System.currentTimeMillis() / 8.64E7 + 2440587.5
        // nowJd is days since the Unix epoch plus the epoch's JD: 43 200 000 ms divided by 86 400
        // 000 is 0.5, giving 2440588.0. Which rows count as expired is decided by
        // deleteExpiredEvents.
        val removed = favoriteEventsRepository.deleteExpiredEvents(nowJd)
        // Only a positive count is logged; the favorites collector picks up the deletions through
        // the observed flow.
        if (removed > 0) {
            Timber.tag("FavoriteEventsVM").d("Auto-removed $removed past favorite events")
        }
    }

    /**
     * Restores saved state after returning from SkyView.
     * 
     * WHY: When navigating to SkyView and back, we need to restore the JD and location
     * that were active before navigation, not the values from the event.
     */
    fun restoreSavedState() {
        // Local copies allow smart casts. Inside the let blocks the locals shadow the fields, so
        // clearing uses this.savedLocation and this.savedJd.
        val savedJd = savedJd
        val savedLocation = savedLocation

        // Both fields are null when no navigation went through this ViewModel or when a restore
        // already ran, so repeated calls after the first do nothing.
        if (savedJd == null && savedLocation == null) {
            Timber.tag("FavoriteEventsVM").d("No saved state to restore (did not navigate to SkyView)")
            return
        }

        Timber.tag("FavoriteEventsVM")
            .d("Restoring state after SkyView - JD: $savedJd, Location: ${savedLocation?.name}")

        // Restore location first
        savedLocation?.let { saved ->
            Timber.tag("FavoriteEventsVM")
                .d("Restoring location: ${saved.name} (lat=${saved.lat}, lon=${saved.lon})")
            // GeoLocation takes degrees as floats, longitude before latitude, while the saved
            // values are radians.
            val location = GeoLocation(
                savedLocation.name,
                savedLocation.timezoneId,
                Math.toDegrees(savedLocation.lon).toFloat(),
                Math.toDegrees(savedLocation.lat).toFloat()
            )
            // Set elevation
            location.elevation = savedLocation.elevation.toFloat()

            // The location is applied before the JD. applyHorizonForLocation then refreshes the
            // topographic horizon, but only when that preference is on.
            jdPositionManager.setPosition(context, location)
            applyHorizonForLocation(location)
            // Cleared after use so a later call cannot apply the same location again.
            this.savedLocation = null
        }

        // Then restore JD
        savedJd?.let { jd ->
            Timber.tag("FavoriteEventsVM").d("Restoring JD after returning from SkyView: $jd")
            jdPositionManager.setJD(jd)
            // Cleared after use; together with the location reset, this makes the next call hit
            // the early return.
            this.savedJd = null
        }
        Timber.tag("FavoriteEventsVM").d("State restoration complete")
    }

    /**
     * Save current JD and location before navigating to SkyView.
     */
    private fun saveCurrentStateForNavigation() {
        // With no JD position yet, nothing is saved, and the later restore is a no-op while
        // navigation still proceeds.
        val currentJD = jdPositionManager.jdPositionView.value ?: return

        savedJd = currentJD.jd
        Timber.tag("FavoriteEventsVM").d("Saved current JD before navigation: $savedJd")

        val timeZoneId: String = currentJD.timeZone.id ?: "UTC"
        // Stores the current position's radians and elevation unchanged; only the timezone id gets
        // the UTC fallback.
        savedLocation = SavedLocation(
            lat = currentJD.latitudeRad,
            lon = currentJD.longitudeRad,
            elevation = currentJD.elevation,
            timezoneId = timeZoneId,
            name = currentJD.name
        )
        Timber.tag("FavoriteEventsVM").d("Saved current location: ${savedLocation?.name}")
    }

    /**
     * Selects all favorite events.
     */
    fun selectAll() {
        // Selection works on database ids (Long), whereas lookups for details, dialogs and
        // navigation use the string eventKey.
        val allIds = _uiState.value.events.map { it.id }.toSet()
        _uiState.update { it.copy(selectedEventIds = allIds) }
    }

    /**
     * Sets the app time to the selected JD.
     */
    fun setSelectedJd(jd: Double) {
        Timber.tag("FavoriteEventsVM").d("Setting time to selected JD: $jd")

        // Changes the app-wide time; the JD collectors then regroup the list and would re-render a
        // preview, although hideEventDetail below clears the selection.
        jdPositionManager.setJD(jd)

        _uiState.update {
            it.copy(
                snackbarMessage = context.getString(R.string.TimeSetToEvent)
            )
        }

        // Closes the time dialog and forgets the pending key, then closes the detail and cancels
        // its jobs.
        resetPendingState()
        hideEventDetail()
    }

    /**
     * Checks if an event's display data has changed compared to a previous version.
     */
    private fun hasEventDisplayChanged(previous: EventUiModel, current: EventUiModel): Boolean {
        // Compares only the fields that influence the rendered preview, so changes to titles or
        // time texts alone never cause a re-render.
        return previous.peakJd() != current.peakJd() ||
            previous.celestialObject1Id != current.celestialObject1Id ||
            previous.celestialObject2Id != current.celestialObject2Id ||
            previous.eventTypeInt != current.eventTypeInt ||
            previous.angularDistance != current.angularDistance ||
            previous.isVisible != current.isVisible
    }

    /**
     * Only eclipse favorites lose their stored localVisibilityWindow; other events are returned
     * unchanged. toUiModel has already normalized solar details with the window present, so the
     * local type it derived survives the stripping.
     */
    private fun EventUiModel.stripEclipseDetailsFields(event: FavoriteEventEntity): EventUiModel {
        if (eclipseCategoryOf(event) == null) return this
        val details = eclipseDetails ?: return this
        return copy(eclipseDetails = details.copy(localVisibilityWindow = null))
    }

    /**
     * Leaves the close-up preview or stops the overview rendering flag after a render ends.
     */
    private fun stopRendering(
        state: FavoriteEventsUiState,
        zoomMode: EventPreviewZoomMode
    ): FavoriteEventsUiState {
        // A failed render in close-up mode sends the preview back to overview; a failed overview
        // render just stops its spinner flag.
        return if (zoomMode == EventPreviewZoomMode.CLOSE_UP) {
            state.copy(
                eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                isRenderingSkyViewCloseUp = false
            )
        } else {
            state.copy(isRenderingSkyView = false)
        }
    }

    /**
     * The entity stores coordinates in radians; they become degree floats here, with the stored
     * elevation copied over.
     */
    private fun FavoriteEventEntity.toGeoLocation(): GeoLocation {
        val location = GeoLocation(
            locationName,
            locationTimezone,
            Math.toDegrees(locationLongitude).toFloat(),
            Math.toDegrees(locationLatitude).toFloat()
        )
        location.elevation = locationElevation.toFloat()
        return location
    }

    /**
     * The solar test runs first, so a type string containing both words yields SOLAR. For
     * eventType LunarEclipse with eventTypeInt 0, the solar test fails and the lunar test matches,
     * giving LUNAR.
     */
    private fun eclipseCategoryOf(event: FavoriteEventEntity): EclipseCategory? {
        if (event.eventTypeInt == 37 ||
            event.eventType.contains("SolarEclipse", ignoreCase = true) ||
            event.eventType.contains("SOLAR", ignoreCase = true)
        ) {
            return EclipseCategory.SOLAR
        }
        if (event.eventTypeInt == 35 ||
            event.eventType.contains("LunarEclipse", ignoreCase = true) ||
            event.eventType.contains("LUNAR", ignoreCase = true)
        ) {
            return EclipseCategory.LUNAR
        }
        return null
    }

    /**
     * Labels the model with the favorite's stored location name and its coordinates in degrees.
     */
    private fun EventUiModel.withEventLocation(event: FavoriteEventEntity): EventUiModel {
        return withCoordinatesLabel(
            this,
            event.locationName,
            Math.toDegrees(event.locationLatitude),
            Math.toDegrees(event.locationLongitude)
        )
    }

    /**
     * True if the eclipse details contain local visibility information.
     */
    private fun hasLocalVisibility(details: EclipseDetailsUiModel): Boolean {
        // Either the window text or the path map's observer window label counts as evidence of
        // local visibility.
        if (!details.localVisibilityWindow.isNullOrBlank()) return true
        return !details.solarPathMap?.observerVisibilityWindowLabel.isNullOrBlank()
    }

    /**
     * True if the favorite still lacks the timing information shown in the detail view.
     */
    private fun needsTimingRefresh(event: EventUiModel, favorite: FavoriteEventEntity): Boolean {
        // Types 21 and 22 only need a suggested observation time. The other listed types need the
        // exact time, or a suggestion when the event is visible overall but not at its exact time.
        // For example, isVisible true, isVisibleAtEventTime false and no suggestion returns true.
        if (favorite.eventTypeInt !in EVENT_TYPE_IDS) return false
        return when (favorite.eventTypeInt) {
            21, 22 -> event.suggestedObservationJd == null
            else -> event.exactEventJd == null ||
                (event.isVisible && !event.isVisibleAtEventTime && event.suggestedObservationJd == null)
        }
    }

    /**
     * Parses an angle given in degrees or in arc minutes/seconds into degrees.
     */
    private fun parseDegrees(value: String?): Double? {
        // Accepts comma decimals. For example, 12,5° gives 12.5, 0.75 gives 0.75, and 30' 15"
        // gives 30/60 + 15/3600 = 0.5042; a null input gives null.
        if (value == null) return null
        return try {
            if (value.contains("\u00b0")) {
                value.substringBefore("\u00b0").trim().replace(',', '.').toDoubleOrNull()
            } else if (!value.contains("'") && !value.contains("\"")) {
                value.trim().replace(',', '.').toDoubleOrNull()
            } else {
                val minutesMatch = Regex("([\\d.,]+)'").find(value)
                val secondsMatch = Regex("([\\d.,]+)\"").find(value)
                val minutes = minutesMatch?.groupValues?.get(1)?.replace(',', '.')?.toDouble() ?: 0.0
                val seconds = secondsMatch?.groupValues?.get(1)?.replace(',', '.')?.toDouble() ?: 0.0
                seconds / 3600.0 + minutes / 60.0
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Strips the percent sign and turns commas into dots: 99,9 % becomes 99.9, and blank or
     * non-numeric text becomes null.
     */
    private fun parsePercent(value: String?): Double? {
        return value
            ?.replace("%", "")
            ?.replace(',', '.')
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.toDoubleOrNull()
    }

    /**
     * Applies the favorite event's observing location.
     */
    fun applyEventLocation(event: FavoriteEventEntity) {
        // Changes the app-wide location to the favorite's stored location; it is public, so the UI
        // can call it directly as well.
        val geoLocation = event.toGeoLocation()
        jdPositionManager.setPosition(context, geoLocation)
        applyHorizonForLocation(geoLocation)

        Timber.tag("FavoriteEventsVM").d("Applied event location: ${event.locationName}")
    }

    fun applyHorizonForLocation(location: GeoLocation) {
        // The horizon is updated only when the ShowTopographicHorizon checkbox is set in the
        // default shared preferences; a missing value counts as off.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val showHorizon = prefs.getBoolean(
            PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString,
            false
        )
        if (!showHorizon) return

        // Blank ids and the NOTIMEZONE marker become UTC, and a blank country becomes null, before
        // the location is passed on.
        val tz = location.timezoneID?.takeIf { it.isNotBlank() && it != "NOTIMEZONE" } ?: "UTC"
        val userLocation = UserLocation(
            id = location.id,
            name = location.name,
            latitude = location.latitudeDeg.toDouble(),
            longitude = location.longitudeDeg.toDouble(),
            elevation = location.elevation.toDouble(),
            country = location.country.takeIf { it.isNotBlank() },
            timezone = tz
        )
        horizonCoordinator.onLocationChanged(userLocation)
    }

    fun showEventDetail(event: FavoriteEventEntity) {
        Timber.tag("FavoriteEventsVM").d("Showing event detail: ${event.title}")
        // Stops any lookup, render or frame build left over from the previously shown event before
        // the state is reset.
        cancelJobs()

        val isEclipseFavorite = eclipseCategoryOf(event) != null

        // The stored row is converted, stripped of eclipse window text, labelled with its
        // location, and given shadow frames from the cache when present.
        val eventUiModel = event.toUiModel()
            .stripEclipseDetailsFields(event)
            .withEventLocation(event)
            .attachCachedShadowFrames()
        val initialZoomMode = EventPreviewZoomMode.OVERVIEW

        // All bitmaps and captions are cleared so the previous event's preview never appears under
        // the new title. The eclipse spinner flag is raised only for eclipse favorites.
        _uiState.update {
            it.copy(
                selectedEvent = eventUiModel,
                isRefreshingEclipseDetails = isEclipseFavorite,
                selectedEventIndex = null,
                eventSkyViewBitmap = null,
                eventSkyViewBaseBitmap = null,
                eventSkyViewCloseUpBitmap = null,
                eventSkyViewCloseUpBaseBitmap = null,
                eventSkyViewFovCaption = null,
                eventSkyViewCloseUpFovCaption = null,
                eventPreviewZoomMode = initialZoomMode,
                isRenderingSkyView = false,
                isRenderingSkyViewCloseUp = false,
                showEventPreviewCloseUpToggle = false
            )
        }

        // For eclipses, frames and rendering wait for the canonical lookup, which does both
        // itself, and the timing refresh is skipped entirely.
        if (isEclipseFavorite) {
            eclipseRefreshJob?.cancel()
            eclipseRefreshJob = refreshCanonicalEclipseDetails(event)
            return
        }

        // Load shadow frames for solar eclipses
        ensureSolarShadowFrames(eventUiModel)

        // Other events render at once from stored data; a possible timing refresh below may render
        // again if the preview-relevant fields change.
        renderEventSkyView(
            event = eventUiModel,
            favoriteEvent = event,
            zoomMode = initialZoomMode
        )

        // The recalculation is skipped when the stored row already has the timing that the detail
        // view shows.
        if (!needsTimingRefresh(eventUiModel, event)) {
            return
        }

        refreshFavoriteEventTimingDetails(event)
    }

    /**
     * The recalculated eclipse takes the favorite's key as its id, so the id checks here and in
     * renderEventSkyView match the shown event.
     */
    private fun refreshCanonicalEclipseDetails(event: FavoriteEventEntity): Job {
        return viewModelScope.launch {
            val canonical = resolveCanonicalFavoriteEvent(event)
                ?.copy(id = event.eventKey)
                ?.withEventLocation(event)
                ?.attachCachedShadowFrames()
            // When the user has closed or switched the detail meanwhile, the result is dropped
            // without touching state.
            val selected = _uiState.value.selectedEvent
                ?.takeIf { it.id == event.eventKey } ?: return@launch
            // When the lookup finds nothing, the shown model stays; either way the refreshing flag
            // is cleared.
            val model = canonical ?: selected

            // The id is checked again inside update because the selection can change between the
            // read above and this write.
            _uiState.update { state ->
                if (state.selectedEvent?.id == event.eventKey) {
                    state.copy(selectedEvent = model, isRefreshingEclipseDetails = false)
                } else {
                    state
                }
            }

            // Frames are loaded and the overview rendered for whichever model was kept.
            ensureSolarShadowFrames(model)
            renderEventSkyView(model, event, EventPreviewZoomMode.OVERVIEW)
        }
    }

    private fun refreshFavoriteEventTimingDetails(event: FavoriteEventEntity) {
        viewModelScope.launch {
            // Null when the type is not eligible, no object is known or no matching occurrence is
            // found; the shown model then stays as it is.
            val fresh = resolveFreshFavoriteEvent(event) ?: return@launch
            val current = _uiState.value.selectedEvent
                ?.takeIf { it.id == event.eventKey } ?: return@launch

            _uiState.update { state ->
                if (state.selectedEvent?.id == event.eventKey) {
                    state.copy(selectedEvent = fresh)
                } else {
                    state
                }
            }

            // Compares against the model that was shown before the swap, and re-renders in the
            // current zoom mode only when a preview-relevant field differs.
            if (hasEventDisplayChanged(current, fresh)) {
                renderEventSkyView(fresh, event, _uiState.value.eventPreviewZoomMode)
            }
        }
    }

    fun showTimeSelectionDialog(eventKey: String, mode: TimeDialogMode) {
        Timber.tag("FavoriteEventsVM").d("Showing time selection dialog for event: $eventKey (mode=$mode)")

        showTimeSelectionDialogInternal(eventKey, mode)
    }

    private fun showTimeSelectionDialogInternal(eventKey: String, mode: TimeDialogMode) {
        viewModelScope.launch {
            // Looks the key up in the current list, so a favorite deleted in the meantime opens no
            // dialog.
            val event = findFavoriteByKey(eventKey) ?: return@launch
            val eventUiModel = resolveEventUiModelForNavigation(event)
            // The options are computed from the best available model, which may mean a fresh
            // calculation, at the event's location.
            val options = calculateTimeOptionsUseCase(eventUiModel, buildDatePosition(event, true))
            // Set just before the dialog becomes visible, so any confirm callback finds the key.
            pendingEventKey = eventKey
            _uiState.update {
                it.copy(
                    showTimeSelectionDialog = true,
                    timeSelectionOptions = options,
                    timeDialogMode = mode
                )
            }
        }
    }

    fun hideEventDetail() {
        Timber.tag("FavoriteEventsVM").d("Hiding event detail")
        cancelJobs()
        // Clears everything that showEventDetail set; selection mode and pending deletes are left
        // alone.
        _uiState.update {
            it.copy(
                selectedEvent = null,
                isRefreshingEclipseDetails = false,
                selectedEventIndex = null,
                eventSkyViewBitmap = null,
                eventSkyViewBaseBitmap = null,
                eventSkyViewCloseUpBitmap = null,
                eventSkyViewCloseUpBaseBitmap = null,
                eventSkyViewFovCaption = null,
                eventSkyViewCloseUpFovCaption = null,
                eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                isRenderingSkyView = false,
                isRenderingSkyViewCloseUp = false,
                showEventPreviewCloseUpToggle = false
            )
        }
    }

    /**
     * Switches the event preview between overview and close-up.
     */
    fun setEventPreviewZoomMode(mode: EventPreviewZoomMode) {
        val state = _uiState.value
        val selected = state.selectedEvent ?: return
        // Close-up is allowed only after an overview render has enabled the toggle, which happens
        // when the event has a second object.
        if (mode == EventPreviewZoomMode.CLOSE_UP && !state.showEventPreviewCloseUpToggle) return

        _uiState.update { it.copy(eventPreviewZoomMode = mode) }

        // Render the close-up lazily the first time it is shown
        if (mode == EventPreviewZoomMode.CLOSE_UP &&
            state.eventSkyViewCloseUpBitmap == null &&
            !state.isRenderingSkyViewCloseUp
        ) {
            // Works because every selected model carries the favorite's eventKey as its id.
            val favorite = findFavoriteByKey(selected.id)
            if (favorite != null) {
                renderEventSkyView(selected, favorite, EventPreviewZoomMode.CLOSE_UP)
            }
        }
    }

    /**
     * Toggles notification for a favorite event.
     */
    fun toggleNotification(event: FavoriteEventEntity) {
        viewModelScope.launch {
            // Passes the key and the current flag; the use case decides what to store, and the
            // favorites flow reports the result.
            toggleNotificationUseCase.toggleNotification(event.eventKey, event.notificationEnabled)
        }
    }

    /**
     * Toggles selection of an event.
     */
    fun toggleSelection(eventId: Long) {
        // Done inside update so the read and write are one step. For example, toggling 5 on {3, 5}
        // leaves {3}.
        _uiState.update {
            val isSelected = eventId in it.selectedEventIds
            it.copy(
                selectedEventIds = if (isSelected) {
                    it.selectedEventIds - eventId
                } else {
                    it.selectedEventIds + eventId
                }
            )
        }
    }

    /**
     * Clears all selections.
     */
    fun clearSelection() {
        _uiState.update { it.copy(selectedEventIds = emptySet()) }
    }

    fun enterSelectionMode() {
        Timber.tag("FavoriteEventsVM").d("Entering selection mode")
        _uiState.update { it.copy(isSelectionMode = true, selectedEventIds = emptySet()) }
    }

    fun enterSelectionMode(eventId: Long) {
        Timber.tag("FavoriteEventsVM").d("Entering selection mode with event $eventId")
        _uiState.update { it.copy(isSelectionMode = true, selectedEventIds = setOf(eventId)) }
    }

    fun exitSelectionMode() {
        Timber.tag("FavoriteEventsVM").d("Exiting selection mode")
        _uiState.update { it.copy(isSelectionMode = false, selectedEventIds = emptySet()) }
    }

    /**
     * Restores the favorites removed by the last bulk delete.
     */
    fun undoBulkDelete() {
        // Restores the list kept by deleteSelectedEvents or deleteAllEvents, then clears both
        // pending-delete fields once restoring returns.
        val deletedEvents = _uiState.value.deletedEvents
        if (deletedEvents.isEmpty()) return

        viewModelScope.launch {
            favoriteEventsRepository.restoreFavorites(deletedEvents)
            clearPendingDelete()
        }
    }

    /**
     * Clears transient UI state flags after consumption.
     */
    fun clearTransientFlags() {
        // Only the scroll target is transient here; other one-shot fields have their own reset
        // methods.
        _uiState.update {
            it.copy(
                scrollToIndex = null
            )
        }
    }

    /**
     * Clears any pending delete state.
     */
    fun clearPendingDelete() {
        // Clears the single and the bulk undo data together, so only one kind of undo is offered
        // at a time.
        _uiState.update { it.copy(deletedEvent = null, deletedEvents = emptyList()) }
    }

    /** Removes one favourite; deletedEvent keeps it for the undo snackbar. */
    fun deleteEvent(event: FavoriteEventEntity) {
        // The removed row is put in state only after the repository call returns; the favorites
        // flow removes it from the visible list.
        viewModelScope.launch {
            Timber.tag("FavoriteEventsVM").d("Deleting event: ${event.title}")
            favoriteEventsRepository.removeFavorite(event.eventKey)
            _uiState.update { it.copy(deletedEvent = event) }
        }
    }

    /** Stores the favourite removed last again. */
    fun undoDelete() {
        // Undo needs the row kept by deleteEvent; without it, nothing happens.
        val entity = _uiState.value.deletedEvent ?: return
        viewModelScope.launch {
            Timber.tag("FavoriteEventsVM").d("Undoing delete for: ${entity.title}")
            favoriteEventsRepository.restoreFavorites(listOf(entity))
            clearPendingDelete()
        }
    }

    /** Removes the selected favourites and leaves selection mode. */
    fun deleteSelectedEvents() {
        // Matches by database id; ids missing from the list are ignored, and with nothing matched
        // the method returns without leaving selection mode.
        val selectedIds = _uiState.value.selectedEventIds
        val eventsToDelete = _uiState.value.events.filter { it.id in selectedIds }
        if (eventsToDelete.isEmpty()) return
        viewModelScope.launch {
            Timber.tag("FavoriteEventsVM").d("Deleting ${eventsToDelete.size} selected events")
            // Rows are removed one at a time by eventKey, each in its own repository call.
            eventsToDelete.forEach { favoriteEventsRepository.removeFavorite(it.eventKey) }
            _uiState.update {
                it.copy(deletedEvents = eventsToDelete, isSelectionMode = false, selectedEventIds = emptySet())
            }
        }
    }

    /** Removes every favourite (after the confirmation dialog). */
    fun deleteAllEvents() {
        // Copies the list first, so the undo data is the set that existed when deletion started.
        val eventsToDelete = _uiState.value.events.toList()
        if (eventsToDelete.isEmpty()) return
        viewModelScope.launch {
            Timber.tag("FavoriteEventsVM").d("Deleting all ${eventsToDelete.size} favorite events")
            eventsToDelete.forEach { favoriteEventsRepository.removeFavorite(it.eventKey) }
            _uiState.update { it.copy(deletedEvents = eventsToDelete, showDeleteAllConfirmation = false) }
        }
    }

    fun showDeleteAllConfirmation() {
        _uiState.update { it.copy(showDeleteAllConfirmation = true) }
    }

    fun setAutoRemovePastEvents(enabled: Boolean) {
        // Writes only the preference; the state flag changes when observeAutoRemovePastEvents
        // receives the new value.
        viewModelScope.launch { preferences.setAutoRemovePastFavoriteEvents(enabled) }
    }

    /**
     * Reads the flag mirrored from preferences, so it negates the last value that was collected.
     */
    fun toggleAutoRemovePastEvents() = setAutoRemovePastEvents(!_uiState.value.autoRemovePastEvents)

    /** Turns the reminder of the favourite shown as [event] on or off. */
    fun toggleReminder(event: EventUiModel) {
        // Maps the shown model back to its entity through its id, which is the event key; unknown
        // keys do nothing.
        findFavoriteByKey(event.id)?.let { toggleNotification(it) }
    }

    /** The time picked in the time dialog opened for the sky view. */
    fun openSkyViewAt(jd: Double) {
        // Requires a dialog opened through showTimeSelectionDialog; with no pending favorite, the
        // call is ignored.
        val entity = pendingEventKey?.let { findFavoriteByKey(it) } ?: return
        viewModelScope.launch {
            navigateToSkyView(entity, jd, false)
            resetPendingState()
        }
    }

    /** The time picked in the time dialog opened for the 3D view or to set the app time. */
    fun onTimeSelected(jd: Double) {
        // The 3D mode navigates at the picked time; every other mode only sets the app time
        // through setSelectedJd.
        if (_uiState.value.timeDialogMode == TimeDialogMode.SOLAR_SYSTEM_3D) {
            val entity = pendingEventKey?.let { findFavoriteByKey(it) } ?: return
            viewModelScope.launch {
                navigateToSolarSystem3DInternal(entity, jd)
                resetPendingState()
            }
        } else {
            setSelectedJd(jd)
        }
    }

    /**
     * Cancels and forgets all three background jobs; state flags they would have cleared are reset
     * by the callers.
     */
    private fun cancelJobs() {
        eclipseRefreshJob?.cancel()
        eclipseRefreshJob = null
        skyViewJob?.cancel()
        skyViewJob = null
        shadowFramesJob?.cancel()
        shadowFramesJob = null
    }

    /**
     * Clears the snackbar message once the UI has shown it.
     */
    fun resetLoadingFlags() {
        _uiState.update {
            it.copy(
                snackbarMessage = null
            )
        }
    }

    fun resetDialogs() {
        _uiState.update {
            it.copy(
                showDeleteAllConfirmation = false
            )
        }
    }

    /**
     * Also resets the dialog mode to SKY_VIEW, so the next dialog starts from that default unless
     * a mode is given.
     */
    fun resetPendingState() {
        pendingEventKey = null
        _uiState.update {
            it.copy(
                showTimeSelectionDialog = false,
                timeSelectionOptions = null,
                timeDialogMode = TimeDialogMode.SKY_VIEW
            )
        }
    }

    /**
     * Fills frames only when the cache has them, the model has a solar path map, and that map's
     * own frames are empty; embedded frames are never replaced.
     */
    private fun EventUiModel.attachCachedShadowFrames(): EventUiModel {
        val cachedFrames = shadowFrameCache[id] ?: return this
        val details = eclipseDetails ?: return this
        val solarPathMap = details.solarPathMap
        if (solarPathMap == null || solarPathMap.shadowFrames.isNotEmpty()) return this
        return copy(
            eclipseDetails = details.copy(
                solarPathMap = solarPathMap.copy(shadowFrames = cachedFrames)
            )
        )
    }

    /**
     * Icons are looked up by resource name; getIdentifier returns 0 when none exists, which
     * selects the default events icon for the first icon and null for the second.
     */
    private fun FavoriteEventEntity.toUiModel(): EventUiModel {
        val iconRes = context.resources
            .getIdentifier(iconResName, "drawable", context.packageName)
            .takeIf { it != 0 }
            ?: com.sollazo.mobileobservatorypro.R.drawable.icon_events
        val iconRes2 = iconRes2Name?.let { name ->
            context.resources
                .getIdentifier(name, "drawable", context.packageName)
                .takeIf { it != 0 }
        }

        // Broken JSON is logged and the event is still shown, just without eclipse details.
        var eclipseDetails: EclipseDetailsUiModel? = eclipseDetailsJson?.let { json ->
            try {
                EclipseDetailsSerializer.gson.fromJson(json, EclipseDetailsUiModel::class.java)
            } catch (e: Exception) {
                Timber.tag("EclipseDetailsSerializer").e(e, "Error deserializing eclipse details")
                null
            }
        }
        val details = eclipseDetails
        // Only solar eclipses are normalized; lunar details are used as parsed.
        if (details != null && eclipseCategoryOf(this) == EclipseCategory.SOLAR) {
            eclipseDetails = normalizeSolarEclipseDetails(details)
        }

        return EventUiModel(
            id = eventKey,
            title = title,
            description = description,
            longDescription = longDescription,
            dateTime = dateTimeFormatted,
            jd = jd,
            celestialObject1 = celestialObject1,
            celestialObject1Id = celestialObject1Id,
            celestialObject2 = celestialObject2,
            celestialObject2Id = celestialObject2Id,
            eventType = eventType,
            eventTypeInt = eventTypeInt,
            isVisible = isVisible,
            isVisibleAtEventTime = isVisibleAtEventTime,
            iconRes = iconRes,
            iconRes2 = iconRes2,
            angularDistance = angularDistance,
            isOccultation = isOccultation,
            isVeryClose = isVeryClose,
            eclipseDetails = eclipseDetails,
            exactEventJd = exactEventJd,
            exactEventTimeText = exactEventTimeText,
            suggestedObservationJd = suggestedObservationJd,
            suggestedObservationTimeText = suggestedObservationTimeText
        )
    }

    /**
     * Fills in missing shadow frames and the locally seen eclipse type of stored solar eclipse details.
     */
    private fun normalizeSolarEclipseDetails(details: EclipseDetailsUiModel): EclipseDetailsUiModel {
        // Details without a solar path map are returned untouched.
        var solarPathMap = details.solarPathMap ?: return details

        // Stored JSON may lack the shadow frames
        val shadowFrames = solarPathMap.shadowFrames ?: emptyList()
        // Gson can leave a non-null Kotlin field null. The identity check copies only when the
        // elvis substituted the empty list.
        if (shadowFrames !== solarPathMap.shadowFrames) {
            solarPathMap = solarPathMap.copy(shadowFrames = shadowFrames)
        }

        val localTypeLabel = solarPathMap.observerTypeLabel
        val localType = solarPathMap.observerTypeName

        // Without local visibility, any stored local type and label are removed, since there is no
        // local view to describe.
        if (!hasLocalVisibility(details)) {
            // No local visibility: a local eclipse type makes no sense
            if (!localType.isNullOrBlank() || !localTypeLabel.isNullOrBlank()) {
                solarPathMap = solarPathMap.copy(observerTypeName = null, observerTypeLabel = null)
            }
            return if (solarPathMap !== details.solarPathMap) {
                details.copy(solarPathMap = solarPathMap)
            } else {
                details
            }
        }

        // A stored local type wins over computing one; only the possible frames fix is applied.
        if (!localType.isNullOrBlank()) {
            return if (solarPathMap !== details.solarPathMap) {
                details.copy(solarPathMap = solarPathMap)
            } else {
                details
            }
        }

        // Null only without local visibility, a case already handled above, so details are then
        // returned as they are.
        val computedType = localSolarEclipseType(details) ?: return details
        val label = when (computedType) {
            "TOTAL" -> context.getString(R.string.solarEclipseTotal)
            "ANNULAR" -> context.getString(R.string.solarEclipseAnnular)
            "ANNULAR_TOTAL" -> context.getString(R.string.SolarEclipseAnnularTotal)
            else -> context.getString(R.string.solarEclipsePartial)
        }
        // An existing label is kept even when the type was computed; the computed label fills in
        // only when none was stored.
        return details.copy(
            solarPathMap = solarPathMap.copy(
                observerTypeName = computedType,
                observerTypeLabel = localTypeLabel ?: label
            )
        )
    }

    /**
     * The eclipse type seen at the observing location: the global type only where
     * obscuration and magnitude reach (almost) full coverage, else partial.
     */
    private fun localSolarEclipseType(details: EclipseDetailsUiModel): String? {
        if (!hasLocalVisibility(details)) return null

        val globalType = details.solarPathMap?.eclipseTypeName
        // Obscuration comes from the details field or, failing that, from the path map's coverage
        // label.
        val obscuration = parsePercent(details.obscuration)
            ?: parsePercent(details.solarPathMap?.observerCoverageLabel)
        // Values above 2 up to 100 are read as percentages, so 99.97 becomes 0.9997. Negative
        // values and NaN, which fails value >= 0, become null, and anything else is kept as it is.
        val magnitude = details.magnitudeLocal
            ?.replace(',', '.')
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.toDoubleOrNull()
            ?.let { value ->
                // Magnitudes given as percentages are scaled to fractions
                if (value > 2.0 && value <= 100.0) {
                    value / 100.0
                } else if (!(value >= 0.0)) {
                    null
                } else {
                    value
                }
            }

        // A null value does not argue against full coverage, and NaN also passes the negated test.
        // Obscuration 99.96 with magnitude 0.9997 counts as full, while obscuration 98 gives
        // PARTIAL.
        val isFullCoverage = (obscuration == null || !(obscuration < 99.95)) &&
            (magnitude == null || !(magnitude < 0.9995))
        if (!isFullCoverage) return "PARTIAL"

        // With full coverage, the global type is kept; an unknown or missing type falls back to
        // PARTIAL.
        return when (globalType) {
            "TOTAL" -> "TOTAL"
            "ANNULAR" -> "ANNULAR"
            "ANNULAR_TOTAL" -> "ANNULAR_TOTAL"
            else -> "PARTIAL"
        }
    }

    private fun ensureSolarShadowFrames(event: EventUiModel) {
        // Events without eclipse details or a solar path map need no frames, which covers all
        // non-solar favorites.
        val eclipseDetails = event.eclipseDetails ?: return
        val solarPathMap = eclipseDetails.solarPathMap ?: return
        val eventId = event.id
        val embeddedFrames = solarPathMap.shadowFrames

        if (embeddedFrames.isNotEmpty()) {
            Timber.tag("SolarEclipseShadow")
                .d("Using embedded shadow frames for favorite %s (%d frames)", eventId, embeddedFrames.size)
            // Embedded frames need no work; only the selected index is reset, and only when this
            // event is still shown.
            _uiState.update { state ->
                if (state.selectedEvent?.id == eventId) {
                    state.copy(selectedEventIndex = null)
                } else {
                    state
                }
            }
            return
        }

        val cachedFrames = shadowFrameCache[eventId]
        if (cachedFrames == null) {
            // An earlier build for another event is cancelled; the new one runs on the Default
            // dispatcher because frame building is computation.
            shadowFramesJob?.cancel()
            shadowFramesJob = viewModelScope.launch(Dispatchers.Default) {
                // The progress callback is empty, so no progress is reported while frames are
                // built.
                val frames = buildSolarShadowFrames(solarPathMap) {}
                // The cache is filled even if the user has moved on, so reopening this favorite
                // reuses the frames.
                shadowFrameCache[eventId] = frames
                // selectedEvent becomes the model passed in with frames added, and only when that
                // event is still the one shown.
                _uiState.update { state ->
                    if (state.selectedEvent?.id == eventId) {
                        state.copy(
                            selectedEvent = event.copy(
                                eclipseDetails = eclipseDetails.copy(
                                    solarPathMap = solarPathMap.copy(shadowFrames = frames)
                                )
                            ),
                            selectedEventIndex = null
                        )
                    } else {
                        state
                    }
                }
            }
            return
        }

        Timber.tag("SolarEclipseShadow")
            .d("Using cached shadow frames for favorite %s (%d frames)", eventId, cachedFrames.size)
        // Cached frames are applied at once, with the same still-shown check as the built ones.
        _uiState.update { state ->
            if (state.selectedEvent?.id == eventId) {
                state.copy(
                    selectedEvent = event.copy(
                        eclipseDetails = eclipseDetails.copy(
                            solarPathMap = solarPathMap.copy(shadowFrames = cachedFrames)
                        )
                    ),
                    selectedEventIndex = null
                )
            } else {
                state
            }
        }
    }

    /**
     * A linear search of the loaded list by eventKey; it returns null before the first emission or
     * after the favorite is deleted.
     */
    private fun findFavoriteByKey(eventKey: String): FavoriteEventEntity? {
        return _uiState.value.events.firstOrNull { it.eventKey == eventKey }
    }

    /**
     * Formats the compass direction and altitude of the event's main object for the preview.
     */
    private fun formatPreviewDirection(event: EventUiModel, position: JDPosition): String? {
        return try {
            val primary = event.celestialObject1Id?.let {
                CelestialObjectFactory.createCelestialObjectAtJD(context, it, position)
            }
            val target: CelestialObject? = if (primary != null) {
                val secondary = event.celestialObject2Id?.let {
                    CelestialObjectFactory.createCelestialObjectAtJD(context, it, position)
                }
                if (secondary != null && primary.angularDiameter <= secondary.angularDiameter) {
                    secondary
                } else {
                    primary
                }
            } else {
                null
            }

            val horizontal = target?.let {
                horizontalPositionOf(context, it, position, true)
            }
            if (horizontal == null) {
                null
            } else {
                context.getString(
                    R.string.event_preview_direction_caption,
                    getCompassDirection(context, horizontal.first),
                    Math.toDegrees(horizontal.second)
                )
            }
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsVM").w(e, "Could not format favorite preview direction for ${event.id}")
            null
        }
    }

    /**
     * Null, non-finite or non-positive sizes give no caption. Sizes of 10 or more ask for 0
     * decimals and smaller ones for 1, so a width of 12.4 and a height of 8.25 request 0 and 1.
     */
    private fun formatFieldOfViewCaption(width: Float?, height: Float?): String? {
        if (width == null || height == null) return null
        if (!width.isFinite() || !height.isFinite()) return null
        if (width <= 0f || height <= 0f) return null

        val widthText = NiceLayout.formatByPrecision(width.toDouble(), if (width >= 10f) 0 else 1)
        val heightText = NiceLayout.formatByPrecision(height.toDouble(), if (height >= 10f) 0 else 1)
        return context.getString(R.string.FieldOfView) + ": " + widthText + " \u00d7 " + heightText
    }

    /**
     * The current state is saved before the event's location and time overwrite it; that order
     * lets restoreSavedState return to the pre-navigation view.
     */
    private suspend fun navigateToSkyView(event: FavoriteEventEntity, jd: Double, showObjectPath: Boolean) {
        saveCurrentStateForNavigation()

        applyEventLocation(event)
        jdPositionManager.setJD(jd)

        // The object path and the RADec sky path are requested only for type 38 or when the first
        // object id contains the satellite marker; forceIllustrationDisplay simply mirrors the
        // parameter.
        val shouldShowObjectPath = event.eventTypeInt == 38 ||
            event.celestialObject1Id?.contains("ID90ArtificialSatellite") == true

        val centeringDetails = EventCenteringDetails(
            celestialObject1Id = event.celestialObject1Id ?: "",
            celestialObject2Id = event.celestialObject2Id,
            eventType = event.eventTypeInt,
            jd = jd,
            showObjectPath = shouldShowObjectPath,
            skyPathType = ("RADec".takeIf { shouldShowObjectPath }),
            forceIllustrationDisplay = showObjectPath
        )
        // Stored before the navigation event is sent, so the centering is already pending when the
        // event is delivered.
        eventCenteringManager.setPendingCentering(centeringDetails)

        Timber.tag("FavoriteEventsVM").d(
            "Set pending centering: celestialObject1Id=%s, celestialObject2Id=%s, eventType=%d, JD=%.5f",
            event.celestialObject1Id,
            event.celestialObject2Id,
            event.eventTypeInt,
            jd
        )
        // send suspends only when the buffered channel is full.
        _navigationEvents.send(
            FavoriteEventsNavigationEvent.NavigateToSkyView(jd, event.eventTypeInt)
        )
    }

    /**
     * Follows the same save, apply location and set JD order as SkyView navigation, then centers
     * on the object id derived from the best available model.
     */
    private suspend fun navigateToSolarSystem3DInternal(event: FavoriteEventEntity, jd: Double) {
        saveCurrentStateForNavigation()

        applyEventLocation(event)
        jdPositionManager.setJD(jd)

        val eventUiModel = resolveEventUiModelForNavigation(event)
        solarSystem3DCenteringManager.setPendingCentering(
            SolarSystem3DCenteringDetails(objectId = getObjectId(eventUiModel))
        )
        _navigationEvents.send(
            FavoriteEventsNavigationEvent.NavigateToSolarSystem3D(jd)
        )
    }

    private fun renderEventSkyView(
        event: EventUiModel,
        favoriteEvent: FavoriteEventEntity,
        zoomMode: EventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW
    ) {
        Timber.tag("FavoriteEventsVM").d(
            "Rendering sky view for event: ${event.title} at JD ${event.jd}, zoom=$zoomMode"
        )
        val eventId = event.id
        // The preview is drawn at the event's peak JD, not at its stored jd.
        val previewJd = event.peakJd()

        // A cancelled render never reaches its final update; the flag set below stays raised for
        // the new render, which clears it.
        skyViewJob?.cancel()

        // The spinner flag is raised only if this event is still the one shown, and only the flag
        // for the requested zoom mode.
        _uiState.update { state ->
            if (state.selectedEvent?.id != eventId) {
                state
            } else if (zoomMode == EventPreviewZoomMode.CLOSE_UP) {
                state.copy(isRenderingSkyViewCloseUp = true)
            } else {
                state.copy(isRenderingSkyView = true)
            }
        }

        skyViewJob = viewModelScope.launch {
            // The date position is built at the favorite's stored location and then moved to the
            // peak JD before it is converted to a JDPosition.
            val position = JulianDate.withJulianDate(buildDatePosition(favoriteEvent, true), previewJd)
            val jdPosition = JDPosition().apply { setFromDatePosition(position) }
            // An event without a first object renders nothing; rendered stays null, and
            // stopRendering clears the flag. The image size is fixed at 800 by 600.
            val rendered = event.celestialObject1Id?.let { objectId ->
                skyViewRenderService.renderEventSkyView(
                    previewJd, objectId, event.celestialObject2Id, event.eventType, event.eventTypeInt, jdPosition,
                    event.isVisible, width = 800, height = 600,
                    angularDistanceDegrees = parseDegrees(event.angularDistance), zoomMode = zoomMode
                )
            }

            _uiState.update { state ->
                when {
                    // A render that finishes after the user switched events is dropped.
                    state.selectedEvent?.id != eventId -> state
                    rendered == null -> stopRendering(state, zoomMode)
                    // A close-up result fills only the close-up fields, while an overview also
                    // decides whether the close-up toggle appears.
                    zoomMode == EventPreviewZoomMode.CLOSE_UP -> state.copy(
                        eventSkyViewCloseUpBitmap = rendered.displayBitmap,
                        eventSkyViewCloseUpBaseBitmap = rendered.bitmap,
                        eventSkyViewCloseUpFovCaption = formatFieldOfViewCaption(
                            rendered.displayFovHorizontalDegrees,
                            rendered.displayFovVerticalDegrees
                        ),
                        isRenderingSkyViewCloseUp = false
                    )
                    else -> state.copy(
                        eventSkyViewBitmap = rendered.displayBitmap,
                        eventSkyViewBaseBitmap = rendered.bitmap,
                        eventSkyViewFovCaption = formatFieldOfViewCaption(
                            rendered.displayFovHorizontalDegrees,
                            rendered.displayFovVerticalDegrees
                        ),
                        isRenderingSkyView = false,
                        showEventPreviewCloseUpToggle = event.celestialObject2Id != null
                    )
                }
            }
        }
    }

    /**
     * The event model to navigate with: the shown one if it is complete, else a freshly
     * calculated one, else the stored one.
     */
    private suspend fun resolveEventUiModelForNavigation(event: FavoriteEventEntity): EventUiModel {
        // The shown model is reused only when it belongs to this favorite.
        val current = _uiState.value.selectedEvent?.takeIf { it.id == event.eventKey }

        if (eclipseCategoryOf(event) != null) {
            // For eclipses, a shown model with a date is taken as complete. Otherwise the
            // canonical eclipse is used, then the shown model, then the stored row stripped and
            // labelled.
            if (current?.dateTime != null) return current

            val canonical = resolveCanonicalFavoriteEvent(event)
            if (canonical != null) return canonical.withEventLocation(event)
            return current ?: event.toUiModel().stripEclipseDetailsFields(event).withEventLocation(event)
        }

        // A shown non-eclipse model that needs no timing refresh is used directly; otherwise a
        // fresh calculation is tried before falling back to the shown or stored model.
        if (current != null && !needsTimingRefresh(current, event)) return current

        val fresh = resolveFreshFavoriteEvent(event)
        return fresh ?: current ?: event.toUiModel().withEventLocation(event)
    }

    private suspend fun resolveCanonicalFavoriteEvent(event: FavoriteEventEntity): EventUiModel? {
        val category = eclipseCategoryOf(event) ?: return null
        // The eclipse search runs on the Default dispatcher at the favorite's location and stored
        // JD, and the result is converted with the repository model's own toUiModel.
        return withContext(Dispatchers.Default) {
            val eventPosition = JulianDate.withJulianDate(buildDatePosition(event, true), event.jd)
            eventsRepository.findEclipseEvent(category, eventPosition)?.toUiModel(context)
        }
    }

    /**
     * Recalculates the favorite event for its object and picks the occurrence closest to the stored JD.
     */
    private suspend fun resolveFreshFavoriteEvent(event: FavoriteEventEntity): EventUiModel? {
        // Only eligible types with a known first object are recalculated; the object is created at
        // the event's position, and failure gives null.
        if (event.eventTypeInt !in EVENT_TYPE_IDS) return null
        val celestialObject1Id = event.celestialObject1Id ?: return null

        val eventPosition = JulianDate.withJulianDate(buildDatePosition(event, true), event.jd)
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, celestialObject1Id, eventPosition)
            ?: return null

        // The progress callback is empty and the cancel check always answers false; a failed
        // result or no candidates of the same type gives null.
        val calculatedEvents = eventsRepository.calculateEventsForObject(
            celestialObject,
            eventPosition,
            { },
            { false }
        ).getOrNull()?.filter { candidate -> resolveEventType(candidate) == event.eventTypeInt } ?: return null

        // The second object must match, with both null counting as a match. For a stored JD of
        // 2460000.50, peaks at 2460000.48 and 2460001.10 give distances 0.02 and 0.60, so the
        // first is chosen; NaN distances are dropped.
        val closest = calculatedEvents.asSequence()
            .map { candidate -> candidate.toUiModel(context) }
            .filter { model -> model.celestialObject2Id == event.celestialObject2Id }
            .map { model -> abs(model.peakJd() - event.jd) to model }
            .filter { (distance, _) -> !distance.isNaN() }
            .minByOrNull { it.first }

        val freshModel = closest?.second ?: return null
        // The fresh model takes the favorite's key as its id and is labelled with the favorite's
        // location.
        return freshModel.copy(id = event.eventKey).withEventLocation(event)
    }

    private suspend fun groupFavoriteEventsByDay(events: List<FavoriteEventEntity>): List<DayEventsGroup> {
        if (events.isEmpty()) return emptyList()

        data class DayKey(val year: Int, val month: Int, val day: Int)

        val dateFormats = DateFormats(context)
        val groups = ArrayList<DayEventsGroup>()
        val currentPosition = jdPositionManager.getDatePositionCopy()
        // Rise and set calculations use the current app zone, or UTC when there is no date
        // position.
        val currentZone = currentPosition?.dateTime?.zone ?: DateTimeZone.UTC

        // Group by the local calendar day at each event's location
        val eventsByDay = LinkedHashMap<DayKey, MutableList<FavoriteEventEntity>>()
        for (event in events) {
            // Joda rejects unknown zone ids by throwing, in which case the current app zone is
            // used for that event.
            val zone = try {
                DateTimeZone.forID(event.locationTimezone)
            } catch (e: Exception) {
                currentZone
            }
            val eventDateTime = JulianDate.withJulianDate(
                DatePosition(MutableDateTime(zone), event.toGeoLocation()),
                event.jd
            ).dateTime
            // Days are keyed by the calendar date at the event's own zone. An event at 23:30 UTC
            // falls at 08:30 the next day in a +09:00 zone, so it lands on that next day.
            val key = DayKey(eventDateTime.year, eventDateTime.monthOfYear, eventDateTime.dayOfMonth)
            eventsByDay.getOrPut(key) { ArrayList() }.add(event)
        }

        for ((key, dayEvents) in eventsByDay) {
            // Rise, set and moon data are calculated for the current app location at local
            // midnight of each day, not for the event's location.
            val loc = currentPosition?.geoLocation ?: GeoLocation("", currentZone.id, 0f, 0f)
            val dayTime = LocalDate(key.year, key.month, key.day).toDateTimeAtStartOfDay(currentZone).toMutableDateTime()
            val datePos = DatePosition(dayTime, loc)

            // One suspending calculation per distinct day, so the cost grows with the number of
            // days rather than the number of events.
            val rs = eventsRepository.calculateDayRiseSetTimes(datePos)

            groups.add(
                DayEventsGroup(
                    date = DateFormats.formatDate(dayTime),
                    sunRise = rs.sunRise,
                    sunSet = rs.sunSet,
                    moonRise = rs.moonRise,
                    moonSet = rs.moonSet,
                    moonPhaseIcon = rs.moonPhaseIcon,
                    events = dayEvents.map { it.toUiModel() }.sortedBy { it.jd },
                    jd = datePos.jd
                )
            )
        }

        // The map keeps the order in which days were first seen, so the groups are sorted by their
        // start-of-day JD.
        return groups.sortedBy { it.jd }
    }

    private fun buildDatePosition(event: FavoriteEventEntity, forTime: Boolean): DatePosition {
        // Built from a copy of the app's current date position, so later changes to the copy do
        // not touch the app state.
        val current = jdPositionManager.getDatePositionCopy()

        val location = event.toGeoLocation()
        // An unknown zone id falls back to UTC; this zone is used only when there is no current
        // date position.
        val timeZone = try {
            DateTimeZone.forID(event.locationTimezone)
        } catch (_: Exception) {
            DateTimeZone.UTC
        }

        // The current position combined with the favorite's location, or the current time in the
        // event's zone when none exists; callers then move it to the needed JD.
        val eventDateTime = if (forTime) {
            if (current != null) {
                DatePosition(
                    current,
                    location
                )
            } else {
                DatePosition(
                    MutableDateTime.now(timeZone),
                    location
                )
            }
        } else {
            current ?: DatePosition(MutableDateTime.now(timeZone), location)
        }

        return eventDateTime
    }
}
