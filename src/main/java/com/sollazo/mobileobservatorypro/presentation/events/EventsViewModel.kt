/*
 * Builds the astronomical events screen. It turns the observer's time and place into a filtered
 * list of events grouped by day, renders a sky preview for the selected event, and passes
 * navigation requests (sky view, 3D solar system, calendar insert) to the screen through a
 * channel. Settings come from SharedPreferences or a preset, and they live in one EventsUiState
 * flow that every handler changes by copying. Recalculation requests go through triggerRecalc, a
 * conflated channel and a generation counter, and they run only while the Events tab is active;
 * otherwise the data is marked stale and recalculated when the tab returns. Jumps to the sky view
 * or the 3D view first save the current time and place, so that restoreTimeAfterSkyView can put
 * them back.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.domain.repository.UserEventPresetRepository
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.feature.events.presentation.EventPreviewTiming
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventTimingFacetKind
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.timingJd
import com.sollazo.feature.events.presentation.timingPreview
import com.sollazo.feature.events.presentation.collectKeys
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.EventType
import com.sollazo.feature.events.presentation.models.EventTypeCategory
import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.data.service.ConjunctionPreviewFraming
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.horizontalPositionOf
import com.sollazo.mobileobservatorypro.data.service.buildConjunctionFraming
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleEventNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase.ToggleFavoriteEventUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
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
import kotlinx.coroutines.withContext
import org.joda.time.MutableDateTime
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Implements EventsScreenViewModel on top of injected repositories, managers and use cases. All
 * screen state sits in uiStateFlow. The private fields below hold bookkeeping that has no place in
 * the state: jobs, caches, snapshots taken when dialogs open, and what was saved for the return
 * from SkyView.
 */
class EventsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventsRepository: EventsRepository,
    private val jdPositionManager: JDPositionManager,
    private val eventSkyViewRenderService: EventSkyViewRenderService,
    private val eventCenteringManager: EventCenteringManager,
    private val solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    @ApplicationContext private val context: Context,
    private val calculateEventTimeOptionsUseCase: CalculateEventTimeOptionsUseCase,
    private val userEventPresetRepository: UserEventPresetRepository,
    private val horizonCoordinator: HorizonCoordinator,
    private val preferences: MobileObservatoryPreferences,
    private val favoriteEventsRepository: FavoriteEventsRepository,
    private val toggleFavoriteEventUseCase: ToggleFavoriteEventUseCase,
    private val toggleEventNotificationUseCase: ToggleEventNotificationUseCase
) : ViewModel(), EventsScreenViewModel {

    /**
     * The single screen state. Every handler changes it with update { it.copy(...) }, which
     * applies each change atomically, so updates from several coroutines never overwrite one
     * another's fields.
     */
    private val uiStateFlow = MutableStateFlow(EventsUiState())
    override val uiState: StateFlow<EventsUiState> = uiStateFlow.asStateFlow()
    /**
     * Holds the context-based time formatter that formatPreviewTime uses next to the static
     * DateFormats.formatDate.
     */
    private val dateFormats = DateFormats(context)

    /**
     * Mirrors the favourite keys from the repository flow collected in init. It stays empty until
     * the first emission, so no event shows as a favourite before then.
     */
    private val favoriteKeysFlow = MutableStateFlow<Set<String>>(emptySet())
    override val favoriteKeys: StateFlow<Set<String>> = favoriteKeysFlow.asStateFlow()

    /**
     * Holds the favourite keys whose reminder is enabled, rebuilt on every favourites emission in
     * init. toggleEventNotification reads it to decide whether to turn reminders on or off.
     */
    private val reminderKeysFlow = MutableStateFlow<Set<String>>(emptySet())
    override val reminderKeys: StateFlow<Set<String>> = reminderKeysFlow.asStateFlow()

    /** Navigation the screen carries out (sky view, 3D solar system, calendar intent). */
    private val pendingEventsChannel = Channel<NavigationEvent>(capacity = Channel.BUFFERED)
    /**
     * The screen collects this. With a buffered channel, send returns without suspending until the
     * buffer fills, and receiveAsFlow hands each navigation event to only one collector.
     */
    val pendingEventsFlow: Flow<NavigationEvent> = pendingEventsChannel.receiveAsFlow()

    /**
     * Conflated, so any number of triggers sent before the collector in init takes the next one
     * collapse into a single pending Unit. A burst of setting changes therefore starts one
     * calculation, not one per change.
     */
    private val recalcTrigger = Channel<Unit>(capacity = Channel.CONFLATED)

    // Generation counter to track calculation attempts
    // Each change increments this, calculations compare against it to detect cancellation
    private val calculationGeneration = AtomicInteger(0)

    // Job tracking for cancellation
    private var calculationJob: Job? = null
    /**
     * Background work that fills the selected event's shadow frames. It is cancelled when another
     * frame job starts or when the detail sheet is hidden.
     */
    private var detailJob: Job? = null
    /**
     * Shadow frames keyed by event id. selectEventById fills the map and reads it again on later
     * selections of the same event, so the frame job runs at most once per event id while this
     * ViewModel lives.
     */
    private val shadowFrameCache = LinkedHashMap<String, List<SolarEclipseShadowFrame>>()

    /**
     * Set by setPendingDeepLinkEvent and consumed once by selectPendingDeepLinkEvent after the
     * next successful calculation.
     */
    private var pendingDeepLinkEvent: PendingDeepLinkEvent? = null

    /** True when event data must be recalculated once the Events tab becomes active. */
    private var eventsStale = true

    /**
     * Observer place saved by saveTimeAndLocation, with lat and lon in radians as read from the
     * position. restoreTimeAfterSkyView converts it back to degrees and clears it.
     */
    private var savedLocation: SavedLocation? = null

    // JD to restore after returning from SkyView
    private var savedJD: Double? = null

    /** Set while the time and location are being restored after SkyView. */
    private var isRestoringAfterSkyView = false

    /** Last observed Events-tab visibility; see [setEventsTabActive]. */
    private var eventsTabActive = false

    // Store calculated event data (keyed by event ID)
    private val calculatedEvents = LinkedHashMap<String, Event>()

    // Settings shown when the settings dialog was opened, used to detect changes
    private var pendingEventsSettings: EventSettingsState? = null

    // Settings active before a user preset edit began, restored when the edit is cancelled
    private var settingsBeforePresetEdit: EventSettingsState? = null

    init {
        Timber.tag(TAG).d("Initializing EventsViewModel")
        // Reads at startup go through SafeSharedPreferences. The migration write below goes
        // through the raw prefs editor.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val safePrefs = SafeSharedPreferences(prefs)

        // Load settings
        val onlyVisible = safePrefs.getBoolean("v4_preferenceOnlyVisibleEvents", false)
        // Defaults when nothing is stored: the visibility filter is off and the window is 14 days.
        // In the CUSTOM branch below, every event type defaults to on.
        var stopDays = safePrefs.getInt("v4_preferenceEventDays", 14)

        // A stored 3-day window is migrated to 14 days
        if (stopDays == 3) {
            // The value written back is 14, so this migration runs only once. The repository cache
            // is cleared because any cached results were computed with the 3-day window.
            prefs.edit().putInt("v4_preferenceEventDays", 14).apply()
            stopDays = 14
            eventsRepository.clearEventCache()
            Timber.tag(TAG).d("Updated stopDays from 3 to 14, cache cleared")
        }

        // Restore active preset; a missing or unknown name means CUSTOM
        val activePresetName = safePrefs.getString("v4_preferenceActiveEventPreset", null)
        // valueOf throws IllegalArgumentException for any string that is not an enum constant
        // name, and the catch maps that case to CUSTOM instead of crashing the ViewModel.
        val activePreset = if (activePresetName != null) {
            try {
                EventFilterPreset.valueOf(activePresetName)
            } catch (e: IllegalArgumentException) {
                Timber.tag(TAG).w("Unknown preset name: $activePresetName, defaulting to CUSTOM")
                EventFilterPreset.CUSTOM
            }
        } else {
            EventFilterPreset.CUSTOM
        }

        // stopDays goes into the state before the settings are built, because allTypesSettings and
        // presetSettings read stopDays from uiStateFlow. Without this step they would use the
        // default from EventsUiState instead of the stored window.
        uiStateFlow.update { it.copy(stopDays = stopDays) }
        // Load event settings based on active preset
        val settings = when (activePreset) {
            // In CUSTOM, each event type's key is also its SharedPreferences key, and a missing
            // entry means on. loadSavedSettings reads the same keys.
            EventFilterPreset.CUSTOM -> {
                // CUSTOM: event types default to ON
                val eventTypeStates = EventType.allTypes.associate { type ->
                    type.key to safePrefs.getBoolean(type.key, true)
                }
                EventSettingsState(daysAhead = stopDays, eventTypeStates = eventTypeStates)
            }
            EventFilterPreset.ALL -> allTypesSettings()
            else -> {
                // For built-in presets, compute settings based on preset categories
                presetSettings(activePreset)
            }
        }

        // daysAhead from the built settings replaces the stopDays written above. For built-in
        // presets the two are equal, because those settings copied stopDays.
        uiStateFlow.update { state ->
            state.copy(
                showOnlyVisible = onlyVisible,
                stopDays = settings.daysAhead,
                eventSettings = settings,
                activePreset = activePreset
            )
        }

        Timber.tag(TAG).d("Loaded preferences: preset=$activePreset, stopDays=${settings.daysAhead}")

        // Observe JD position changes
        viewModelScope.launch {
            // The LiveData is turned into a flow. Nulls are dropped and an equal consecutive
            // position is skipped, so only a real change of time or place asks for a
            // recalculation.
            jdPositionManager.jdPositionView.asFlow()
                .mapNotNull { it }
                .distinctUntilChanged { previous, current -> previous == current }
                .collect {
                    // While restoreTimeAfterSkyView puts back the saved time and place, the
                    // position changes it causes do not trigger a recalculation.
                    if (!isRestoringAfterSkyView) {
                        triggerRecalc(false)
                    }
                }
        }

        // Observe recalculation triggers
        viewModelScope.launch {
            // This collector lives as long as the ViewModel. Each trigger cancels the running
            // calculation and launches a new one as a child of this coroutine, so calculationJob
            // always refers to the newest run.
            recalcTrigger.receiveAsFlow().collect {
                // calculationGeneration already incremented by triggerRecalc()
                calculationJob?.cancel()
                calculationJob = launch { performCalculation() }
            }
        }

        // Load user presets
        viewModelScope.launch {
            // The preset list in the state follows the repository. The save, update, rename and
            // delete calls below only write to the repository, and their results reach the screen
            // through this collector.
            userEventPresetRepository.getAllPresets().collect { presets ->
                uiStateFlow.update { it.copy(userPresets = presets) }
            }
        }

        // Load favorite event IDs
        viewModelScope.launch {
            // Keys of all favourites; the screen marks an event whose collectKeys() meets them.
            favoriteEventsRepository.getAllFavoriteEventKeysFlow().collect { keys ->
                favoriteKeysFlow.value = keys
            }
        }
        viewModelScope.launch {
            // Keys of the favourites whose reminder is on.
            favoriteEventsRepository.observeFavoriteEvents().collect { favorites ->
                reminderKeysFlow.value = favorites.filter { it.notificationEnabled }.map { it.eventKey }.toSet()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private const val TAG = "EventsViewModel"

        /** Enables both event types when either of them is enabled (missing entries count as enabled). */
        fun linkEncounterFilters(eventTypeStates: MutableMap<String, Boolean>, first: EventType, second: EventType) {
            val secondKey = second.key
            val firstKey = first.key
            // Example: conjunctions off and close encounters on makes both on. Both off leaves the
            // map unchanged. With neither key present, both are written as true.
            val firstEnabled = eventTypeStates[firstKey] ?: true
            val secondEnabled = eventTypeStates[secondKey] ?: true
            if (!firstEnabled && !secondEnabled) {
                return
            }
            eventTypeStates[firstKey] = true
            eventTypeStates[secondKey] = true
        }

        /** True if one of the event's times or the option times lies within one hour of the selected time. */
        fun matchesAnyEventTime(event: EventUiModel, options: TimeSelectionOptions): Boolean {
            val times = listOfNotNull(
                event.jd, event.exactEventJd, event.localMaximumJd, event.suggestedObservationJd
            )
            // Each of the up to four event times is compared with each of the up to four option
            // times. Example: an event jd of 2460100.50 and a best observing time of 2460100.53
            // differ by 0.03 days, which is 43.2 minutes, so they match.
            val optionTimes = listOfNotNull(
                options.eventTimeJD, options.bestObservingTimeJD, options.earlierObservableTimeJD, options.laterObservableTimeJD
            )
            // 0.041666666666666664 days = one hour
            return times.any { t -> optionTimes.any { abs(t - it) < 0.041666666666666664 } }
        }

        /**
         * Compares the type code and both object ids exactly, and null matches only null. Times
         * are not compared here; matchesAnyEventTime covers them.
         */
        fun matchesEventObjects(event: EventUiModel, options: TimeSelectionOptions): Boolean {
            return event.eventTypeInt == options.eventType &&
                event.celestialObject1Id == options.celestialObjectId &&
                event.celestialObject2Id == options.celestialObjectId2
        }

        /** Parses "1.5°", "12' 30\"" or a plain number into degrees. */
        fun parseAngularDistance(text: String?): Double? {
            // Null text gives null, the same result as text that cannot be parsed.
            if (text == null) {
                return null
            }
            return try {
                // Degree form: everything before the sign is the number, with a comma read as a
                // decimal point, so "1,5°" gives 1.5. Any minutes or seconds after the sign are
                // ignored.
                if (text.contains("\u00b0")) {
                    return text.substringBefore("\u00b0").trim().replace(',', '.').toDoubleOrNull()
                }
                if (!text.contains("'") && !text.contains("\"")) {
                    return text.trim().replace(',', '.').toDoubleOrNull()
                }
                // The arc-minute and arc-second parts are found on their own, and a missing part
                // counts as 0. Example: "12' 30\"" gives 12/60 + 30/3600 = 0.2 + 0.00833 = 0.20833
                // degrees.
                val minutesMatch = Regex("([\\d.,]+)'").find(text)
                val secondsMatch = Regex("([\\d.,]+)\"").find(text)
                val minutes = if (minutesMatch != null) minutesMatch.groupValues[1].replace(',', '.').toDouble() else 0.0
                (if (secondsMatch != null) secondsMatch.groupValues[1].replace(',', '.').toDouble() else 0.0) /
                    3600.0 + minutes / 60.0
            } catch (e: Exception) {
                Timber.tag(TAG).w(e, "Failed to parse angular distance: $text")
                null
            }
        }
    }

    /**
     * Target of a deep link. selectPendingDeepLinkEvent matches it against the calculated events
     * by type code, by first object when one is given, and by nearest JD.
     */
    data class PendingDeepLinkEvent(
        val jd: Double,
        val eventTypeInt: Int,
        val object1Id: String?
    )

    /**
     * Observer place captured before leaving for SkyView. lat and lon are in radians and elevation
     * is as read from the JD position.
     */
    data class SavedLocation(
        val lat: Double,
        val lon: Double,
        val elevation: Double,
        val timezoneId: String,
        val name: String
    )

    /**
     * Whether SkyView should force the scenic display for an event, and the field of view
     * to frame it with.
     */
    data class ScenicEventCenteringPolicy(
        val forceScenicDisplay: Boolean = false,
        val fieldOfViewDegrees: Float? = null
    )

    /**
     * Stops both local jobs and the repository's own active calculation. The repository's event
     * cache is left intact, so later calculations can still use it.
     */
    public override fun onCleared() {
        // Cancel only ongoing work, keep repository cache intact
        calculationJob?.cancel()
        detailJob?.cancel()
        eventsRepository.cancelActiveCalculation()
        Timber.tag(TAG).d("EventsViewModel cleared (Repository cache preserved)")
    }

    override fun toggleEventNotification(event: EventUiModel) {
        viewModelScope.launch {
            // collectKeys can give several keys for one event, so the reminder state is decided
            // across all of them, not only the first.
            val eventKeys = event.collectKeys()
            val reminders = reminderKeysFlow.value
            // Any of the event's keys with a reminder on means "on": every such key is turned off.
            // Otherwise the key it is stored under as a favourite (or a new one) is turned on.
            if (eventKeys.any { it in reminders }) {
                for (key in eventKeys.filter { it in reminders }) {
                    toggleEventNotificationUseCase.toggleNotification(key, true)
                }
            } else {
                val key = eventKeys.firstOrNull { it in favoriteKeysFlow.value }
                    ?: favoriteEventsRepository.eventKey(event)
                toggleEventNotificationUseCase.toggleNotification(key, false)
            }
        }
    }

    override fun restoreTimeAfterSkyView() {
        val jd = savedJD
        val location = savedLocation
        if (jd == null && location == null) {
            Timber.tag(TAG).d("No saved state to restore (did not navigate to SkyView)")
            return
        }
        Timber.tag(TAG).d("Restoring state after SkyView - JD: $jd, Location: ${location?.name}")
        // While this flag is set, the JD observer in init skips triggerRecalc, so the restored
        // place and time do not each start a calculation.
        isRestoringAfterSkyView = true
        try {
            if (location != null) {
                // This GeoLocation constructor takes longitude before latitude, both in degrees.
                // The saved values are radians, hence toDegrees on each.
                val geoLocation = GeoLocation(
                    location.name,
                    location.timezoneId,
                    Math.toDegrees(location.lon).toFloat(),
                    Math.toDegrees(location.lat).toFloat()
                )
                geoLocation.elevation = location.elevation.toFloat()
                jdPositionManager.setPosition(context, geoLocation)
                savedLocation = null
            }
            if (jd != null) {
                jdPositionManager.setJD(jd)
                savedJD = null
            }
        } finally {
            // The flag is cleared in the finally block, so it is reset even when setPosition or
            // setJD throws.
            viewModelScope.launch {
                isRestoringAfterSkyView = false
            }
        }
    }

    override fun showSettings() {
        Timber.tag(TAG).d("Showing settings dialog")
        val currentState = uiStateFlow.value

        // If a built-in preset is active (not CUSTOM), show the preset-based settings
        // instead of the ones stored in SharedPreferences
        val settings = if (currentState.activePreset != EventFilterPreset.CUSTOM &&
                         currentState.activeUserPresetId == null) {
            currentState.eventSettings
        } else {
            // CUSTOM or user preset - load from SharedPreferences
            loadSavedSettings()
        }

        // Store pending settings for comparison later
        pendingEventsSettings = settings

        // pendingEventsSettings, set just above, is the snapshot that hideSettings restores and
        // updateSettings compares the dialog result with.
        uiStateFlow.update {
            it.copy(
                showSettingsDialog = true,
                eventSettings = settings
            )
        }
    }

    override fun hideSettings() {
        Timber.tag(TAG).d("Hiding settings dialog")
        // The snapshot is read and cleared first. Hiding the dialog without a snapshot, for
        // example after editUserPreset, which takes none, only closes the dialog.
        val pendingSettings = pendingEventsSettings
        pendingEventsSettings = null
        if (pendingSettings != null) {
            uiStateFlow.update { it.copy(showSettingsDialog = false, eventSettings = pendingSettings) }
        } else {
            uiStateFlow.update { it.copy(showSettingsDialog = false) }
        }
    }

    override fun hideDeleteDialog() {
        Timber.tag(TAG).d("Hiding delete dialog")
        uiStateFlow.update { it.copy(presetToDelete = null) }
    }

    override fun deletePreset(presetId: Long) {
        Timber.tag(TAG).d("Deleting preset: $presetId")
        viewModelScope.launch {
            // Only the stored preset is removed. userPresets in the state changes when the
            // repository flow collected in init emits.
            userEventPresetRepository.deletePreset(presetId)
        }
    }

    override fun applyFilterPreset(preset: EventFilterPreset) {
        val currentState = uiStateFlow.value
        val wasUserPreset = currentState.activeUserPresetId != null
        // Choosing the active built-in preset again does nothing. The same preset chosen while a
        // user preset is active is still applied, because applying it clears activeUserPresetId.
        if (currentState.activePreset == preset && !wasUserPreset) {
            Timber.tag(TAG).d("Preset unchanged: $preset")
            return
        }

        Timber.tag(TAG).d("Applying preset: $preset (wasUserPreset=$wasUserPreset)")

        // Save active preset to SharedPreferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Only the preset name is written. The CUSTOM event-type keys in the prefs are left alone,
        // so switching back to CUSTOM brings back the user's own choices.
        prefs.edit().putString("v4_preferenceActiveEventPreset", preset.name).apply()

        val newSettings = when (preset) {
            EventFilterPreset.CUSTOM -> {
                val settings = loadSavedSettings()
                Timber.tag(TAG).d("Loading custom settings from SharedPreferences")
                settings
            }
            else -> {
                // ALL turns every type on, and other presets derive their types from their
                // category. Both keep the current stopDays, so changing presets does not change
                // the window.
                val settings = if (preset == EventFilterPreset.ALL) allTypesSettings() else presetSettings(preset)
                Timber.tag(TAG).d("Applying built-in preset (custom settings in SharedPreferences preserved)")
                settings
            }
        }

        uiStateFlow.update {
            it.copy(
                stopDays = newSettings.daysAhead,
                eventSettings = newSettings,
                activePreset = preset,
                activeUserPresetId = null
            )
        }

        // Clear repository cache to force fresh calculation with new filter
        eventsRepository.clearEventCache()

        // While the Events tab is hidden, this only marks the data stale. The cache was already
        // cleared above, so the later calculation runs fresh.
        triggerRecalc(false)
    }

    override fun showRenameDialog(preset: UserEventPreset) {
        Timber.tag(TAG).d("Showing rename dialog for preset: ${preset.name}")
        uiStateFlow.update { it.copy(presetToRename = preset) }
    }

    override fun editUserPreset(preset: UserEventPreset) {
        Timber.tag(TAG).d("Editing preset: ${preset.name}")
        // Initialize the edit dialog with preset settings
        val settings = EventSettingsState(
            daysAhead = preset.daysAhead,
            eventTypeStates = EventType.allTypes.associate { type ->
                type.key to preset.enabledEventTypes.contains(type.key)
            }
        )

        // The current settings are kept so that cancelPresetEdit can put them back. The dialog
        // shows the preset's types, and each key is on exactly when enabledEventTypes lists it.
        settingsBeforePresetEdit = uiStateFlow.value.eventSettings
        uiStateFlow.update {
            it.copy(
                showSettingsDialog = true,
                eventSettings = settings,
                presetToEdit = preset
            )
        }
    }

    override fun deleteUserPreset(preset: UserEventPreset) {
        Timber.tag(TAG).d("Showing delete dialog for preset: ${preset.name}")
        uiStateFlow.update { it.copy(presetToDelete = preset) }
    }

    override fun renamePreset(presetId: Long, newName: String) {
        Timber.tag(TAG).d("Renaming preset $presetId to: $newName")
        viewModelScope.launch {
            userEventPresetRepository.renamePreset(presetId, newName)
        }
    }

    override fun setTimeToEvent(jd: Double) {
        Timber.tag(TAG).d("Setting time to event JD: $jd")
        viewModelScope.launch {
            // A changed JD reaches the jdPositionView observer in init, which requests a
            // recalculation unless a SkyView restore is in progress.
            jdPositionManager.setJD(jd)
        }
    }

    override fun applyUserPreset(preset: UserEventPreset) {
        Timber.tag(TAG).d("Applying user preset: ${preset.name}")

        // Update settings based on preset
        val newSettings = EventSettingsState(
            daysAhead = preset.daysAhead,
            eventTypeStates = EventType.allTypes.associate { type ->
                type.key to preset.enabledEventTypes.contains(type.key)
            }
        )
        Timber.tag(TAG).d("Applying user preset (custom settings in SharedPreferences preserved)")

        // A user preset is shown as CUSTOM plus activeUserPresetId. showSettings and
        // updateSettings treat that pair as not built-in, so later dialog edits are written to
        // SharedPreferences.
        uiStateFlow.update {
            it.copy(
                stopDays = preset.daysAhead,
                eventSettings = newSettings,
                activePreset = EventFilterPreset.CUSTOM,
                activeUserPresetId = preset.id
            )
        }

        eventsRepository.clearEventCache()
        triggerRecalc(false)
    }

    override fun showSolarSystem3DTimeDialog(eventId: String) {
        Timber.tag(TAG).d("Showing Solar System 3D time dialog for event: $eventId")
        openTimeDialog(eventId, TimeDialogMode.SOLAR_SYSTEM_3D)
    }

    override fun triggerRecalc(forceRefresh: Boolean) {
        Timber.tag(TAG).d("Triggering recalculation (forceRefresh=$forceRefresh)")
        // Force cache clear if needed
        if (forceRefresh) {
            eventsRepository.clearEventCache()
            Timber.tag(TAG).d("Cache cleared for forced refresh")
        }

        // While the tab is hidden, no generation is used up and nothing is sent;
        // setEventsTabActive requests the calculation later. A forced refresh still clears the
        // cache first, so that later run is fresh.
        if (!eventsTabActive) {
            Timber.tag(TAG).d("Events tab hidden - marking events stale instead of recalculating")
            eventsStale = true
            return
        }

        // Increment generation counter to invalidate previous calculations
        val newGeneration = calculationGeneration.incrementAndGet()
        Timber.tag(TAG).d("Incremented generation to $newGeneration, sending trigger")
        // trySend on a conflated channel does not fail for lack of room; a trigger that is already
        // waiting is simply replaced.
        recalcTrigger.trySend(Unit)
    }

    override fun navigateToSkyView(jd: Double) {
        Timber.tag(TAG).d("Navigating to SkyView with JD: $jd")
        viewModelScope.launch {
            // The current JD and location are saved before the jump so that
            // restoreTimeAfterSkyView can return to them.
            saveTimeAndLocation()
            // The options are read before hideTimeSelectionDialog, because that call sets
            // timeSelectionOptions to null.
            val options = uiStateFlow.value.timeSelectionOptions
            hideTimeSelectionDialog()
            jdPositionManager.setJD(jd)
            if (options != null) {
                // Event type 38 is shown with an RA/Dec object path.
                val isRaDecEvent = options.eventType == 38
                // The matching list event supplies the angular distance text for the scenic
                // policy. When no event matches, null is passed and the distance is not known to
                // the framing.
                val event = findEventForTimeOptions(options)
                val scenic = resolveScenicCenteringPolicy(
                    options.eventType, jd, options.celestialObjectId, options.celestialObjectId2, event?.angularDistance
                )
                // forceFlatHorizon follows the preview's horizon mode, so the sky view opens with
                // the same horizon the user was looking at.
                eventCenteringManager.setPendingCentering(
                    EventCenteringDetails(
                        celestialObject1Id = options.celestialObjectId,
                        celestialObject2Id = options.celestialObjectId2,
                        eventType = options.eventType,
                        jd = jd,
                        showObjectPath = isRaDecEvent,
                        skyPathType = if (isRaDecEvent) "RADec" else null,
                        forceScenicDisplay = scenic.forceScenicDisplay,
                        scenicFieldOfViewDegrees = scenic.fieldOfViewDegrees,
                        forceFlatHorizon = uiStateFlow.value.eventPreviewHorizonMode == EventPreviewHorizonMode.FLAT
                    )
                )
            }
            // Centering is queued before this is sent, so the sky view consumes it on arrival.
            pendingEventsChannel.send(NavigationEvent.NavigateToSkyView)
        }
    }

    /** Keeps the current JD and location for restoreTimeAfterSkyView. */
    private fun saveTimeAndLocation() {
        // Without a position, nothing new is saved and the fields keep their earlier values.
        val position = jdPositionManager.jdPositionView.value ?: return
        savedJD = position.jd
        // The radians are kept as read. A null timezone id falls back to "UTC".
        savedLocation = SavedLocation(
            position.latitudeRad,
            position.longitudeRad,
            position.elevation,
            position.timeZone.id ?: "UTC",
            position.name
        )
    }

    override fun updateSettings(settings: EventSettingsState) {
        var finalSettings = settings
        val eventTypeStates = settings.eventTypeStates
        val stopDays = settings.daysAhead

        // Compare new settings with pending settings to detect if anything actually changed
        val pendingSettings = pendingEventsSettings
        // newPreset starts as the active preset and changes only when a built-in preset must
        // become CUSTOM. A user preset, which is CUSTOM plus activeUserPresetId, does not count as
        // built-in.
        var newPreset = uiStateFlow.value.activePreset
        val wasBuiltInPreset = newPreset != EventFilterPreset.CUSTOM && uiStateFlow.value.activeUserPresetId == null

        // Uses data class equality: the same days and the same map of types count as unchanged,
        // and the dialog just closes with no write and no recalculation.
        if (pendingSettings == settings) {
            Timber.tag(TAG).d("Settings unchanged, skipping recalculation")
            uiStateFlow.update { it.copy(showSettingsDialog = false) }
            pendingEventsSettings = null
            return
        }

        // Determine what changed to decide if preset should become CUSTOM
        val daysChangedOnly = pendingSettings != null &&
                              eventTypeStates == pendingSettings.eventTypeStates &&
                              stopDays != pendingSettings.daysAhead

        Timber.tag(TAG).d(
            "Applying settings: daysAhead=$stopDays, onlyDaysChanged=$daysChangedOnly, wasBuiltInPreset=$wasBuiltInPreset"
        )

        // Update SharedPreferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A built-in preset switches to CUSTOM only if event types changed (not just the day duration)
        val shouldSwitchToCustom = wasBuiltInPreset && !daysChangedOnly
        // Write rules. The days are always stored. For a built-in preset whose types changed, the
        // types and the name CUSTOM are stored. For CUSTOM or a user preset, the types are stored.
        // For a built-in preset where only the days changed, no types are stored, so CUSTOM's
        // saved types stay as they were.
        val editor = prefs.edit()
        editor.putInt("v4_preferenceEventDays", stopDays)
        if (shouldSwitchToCustom) {
            eventTypeStates.forEach { (type, enabled) ->
                editor.putBoolean(type, enabled)
            }
            editor.putString("v4_preferenceActiveEventPreset", "CUSTOM")
            Timber.tag(TAG).d("Event types changed, switching from built-in preset to CUSTOM")
        } else if (!wasBuiltInPreset) {
            eventTypeStates.forEach { (type, enabled) ->
                editor.putBoolean(type, enabled)
            }
        }
        // commit writes synchronously, unlike the apply calls elsewhere, so the prefs hold the new
        // values before the state update and the recalculation below.
        editor.commit()

        if (shouldSwitchToCustom) {
            newPreset = EventFilterPreset.CUSTOM
        }

        if (wasBuiltInPreset && daysChangedOnly) {
            // Built-in preset with duration change only: keep the preset's event types
            val prevSettings = uiStateFlow.value.eventSettings
            // Example: ALL is active and the dialog changes only 14 days to 30. The preset stays
            // ALL, the prefs get 30, and the state keeps ALL's type map with daysAhead 30. A value
            // outside 7..40 is clamped here, so 60 becomes 40.
            finalSettings = EventSettingsState(
                daysAhead = stopDays.coerceIn(7, 40),
                eventTypeStates = prevSettings.eventTypeStates
            )
        }

        Timber.tag(TAG).d("Applied settings: newPreset=$newPreset, days=${finalSettings.daysAhead}")

        // activeUserPresetId is not touched, so a user preset stays marked as active after its
        // settings are edited this way.
        uiStateFlow.update {
            it.copy(
                stopDays = finalSettings.daysAhead,
                showSettingsDialog = false,
                eventSettings = finalSettings,
                activePreset = newPreset
            )
        }

        // Clear pending settings after applying
        pendingEventsSettings = null

        // Clear cache and recalculate
        eventsRepository.clearEventCache()

        triggerRecalc(false)
    }

    override fun showSetTimeDialog(eventId: String) {
        Timber.tag(TAG).d("Showing set time dialog for event: $eventId")
        openTimeDialog(eventId, TimeDialogMode.SET_TIME_ONLY)
    }

    /** Computes the event's time options at the current position and horizon, and opens the time dialog in [mode]. */
    private fun openTimeDialog(eventId: String, mode: TimeDialogMode) {
        viewModelScope.launch {
            // An id found neither as the selected event, nor in dayGroups, nor in events opens
            // nothing.
            val event = findEventById(eventId) ?: return@launch
            val position = jdPositionManager.getDatePositionCopy()
            // Uses whatever horizon HorizonCoordinator holds now, which may be null. Unlike
            // resolveEventPreviewTimingHorizon, it does not ask for a horizon to be loaded.
            val options = calculateEventTimeOptionsUseCase(event, position, horizonCoordinator.currentHorizon.value)
            uiStateFlow.update {
                it.copy(showTimeSelectionDialog = true, timeSelectionOptions = options, timeDialogMode = mode)
            }
        }
    }

    /** Ends a sky view render; a close-up render also returns the preview to the overview. */
    fun onSkyViewRenderFailed(zoomMode: EventPreviewZoomMode) {
        uiStateFlow.update {
            // A failed close-up also leaves the close-up view, so the user sees the overview
            // bitmap again and not an empty frame.
            if (zoomMode == EventPreviewZoomMode.CLOSE_UP) {
                it.copy(
                    eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                    isRenderingSkyViewCloseUp = false
                )
            } else {
                it.copy(isRenderingSkyView = false)
            }
        }
    }

    /**
     * Every type on, with the days taken from the current stopDays. init calls it after stopDays
     * has been loaded into the state.
     */
    fun allTypesSettings(): EventSettingsState {
        val daysAhead = uiStateFlow.value.stopDays
        val eventTypeStates = EventType.allTypes.associate { type -> type.key to true }
        return EventSettingsState(daysAhead = daysAhead, eventTypeStates = eventTypeStates)
    }

    /** Resolves the celestial object used by the event preview renderer. */
    fun resolveEventObject(event: EventUiModel, datePosition: DatePosition): CelestialObject? {
        // Events with type code 37, with a type name starting with "SOLAR_", or with a solar path
        // map are all drawn around one fixed object id instead of their own objects.
        val objectId = when {
            event.eventTypeInt == 37 ||
                event.eventType.startsWith("SOLAR_", ignoreCase = true) -> "ID10SolarSystem0"
            event.eclipseDetails?.solarPathMap != null -> "ID10SolarSystem0"
            else -> null
        }
        if (objectId != null) {
            return CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, datePosition)
        }

        // Otherwise the first object is required. A second object that cannot be created is
        // ignored, and the first one is returned.
        val object1Id = event.celestialObject1Id ?: return null
        val object1 = CelestialObjectFactory.createCelestialObjectAtDate(context, object1Id, datePosition) ?: return null
        val object2Id = event.celestialObject2Id
        val object2 = if (object2Id != null) {
            CelestialObjectFactory.createCelestialObjectAtDate(context, object2Id, datePosition)
        } else {
            null
        }

        // Returns object2 when object1's magnitude is less than or equal to object2's, and object1
        // otherwise. Example: magnitudes -4.0 and 1.0 give object2, while 2.0 and 1.0 give
        // object1.
        return if (object2 != null && object1.getMagnitude() <= object2.getMagnitude()) {
            object2
        } else {
            object1
        }
    }

    fun presetSettings(preset: EventFilterPreset): EventSettingsState {
        val daysAhead = uiStateFlow.value.stopDays
        val category: EventTypeCategory? = preset.category
        val categoryTypes = category?.eventTypes ?: emptyList()
        // The enabled set is the category's types plus the preset's additional types; a preset
        // without a category enables only its additional types. Every other known type is written
        // as false, so the map always names every type.
        val enabledKeys = (categoryTypes + preset.additionalTypes).map { it.key }.toSet()
        val eventTypeStates = EventType.allTypes.associate { type ->
            type.key to enabledKeys.contains(type.key)
        }
        return EventSettingsState(daysAhead = daysAhead, eventTypeStates = eventTypeStates)
    }

    override fun hideEventDetailSheet() {
        Timber.tag(TAG).d("Hiding event detail bottom sheet")
        // Cancel background detail calculations
        detailJob?.cancel()
        detailJob = null

        // Puts the preview fields back to the defaults selectEventById also sets: overview zoom,
        // topographic horizon, closest-approach facet, and no bitmaps or captions.
        uiStateFlow.update {
            it.copy(
                selectedEvent = null,
                eclipseShadowProgressPercent = null,
                eventSkyViewBitmap = null,
                eventSkyViewFovCaption = null,
                eventSkyViewCloseUpBitmap = null,
                eventSkyViewCloseUpFovCaption = null,
                eventPreviewTimeCaption = null,
                eventPreviewDirectionCaption = null,
                eventPreviewHorizonMode = EventPreviewHorizonMode.TOPOGRAPHIC,
                eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                eventPreviewTimingFacetKind = EventTimingFacetKind.CLOSEST_APPROACH,
                eventPreviewTiming = null,
                isRenderingSkyView = false,
                isRenderingSkyViewCloseUp = false,
                showEventPreviewCloseUpToggle = false
            )
        }
    }

    fun findEventById(eventId: String): EventUiModel? {
        val state = uiStateFlow.value
        val selected = state.selectedEvent
        // Lookup order is the selected event, then the day groups, then the flat list. The
        // selected copy comes first because it may carry the observer location and shadow frames
        // added when it was selected.
        if (selected != null && selected.id == eventId) {
            return selected
        }
        val grouped = state.dayGroups.asSequence()
            .flatMap { group -> group.events.asSequence() }
            .firstOrNull { it.id == eventId }
        if (grouped != null) {
            return grouped
        }
        return state.events.firstOrNull { it.id == eventId }
    }

    override fun hideTimeSelectionDialog() {
        Timber.tag(TAG).d("Hiding time selection dialog")
        uiStateFlow.update { it.copy(showTimeSelectionDialog = false, timeSelectionOptions = null) }
    }

    fun findEventForTimeOptions(options: TimeSelectionOptions): EventUiModel? {
        val state = uiStateFlow.value
        val selected = state.selectedEvent
        // The selected event is accepted on its objects alone. Events from the lists must also
        // have a time within one hour of one of the option times.
        if (selected != null && matchesEventObjects(selected, options)) {
            return selected
        }
        val grouped = state.dayGroups.asSequence()
            .flatMap { group -> group.events.asSequence() }
            .firstOrNull { matchesEventObjects(it, options) && matchesAnyEventTime(it, options) }
        if (grouped == null) {
            return state.events.firstOrNull { matchesEventObjects(it, options) && matchesAnyEventTime(it, options) }
        }
        return grouped
    }

    fun formatPreviewDirection(event: EventUiModel, eventJd: Double): String? {
        return try {
            val datePosition = jdPositionManager.getDatePositionCopy() ?: return null
            val baseJulianDate = datePosition.copy() ?: return null
            // The event JD is applied to a further copy of the current position, so the caption is
            // computed at the event's moment at the observer's place.
            val eventDatePosition = JulianDate.withJulianDate(baseJulianDate, eventJd)
            val targetObject = resolveEventObject(event, eventDatePosition) ?: return null
            // horizontalPositionOf gives an (azimuth, altitude) pair in radians. The azimuth goes
            // to getCompassDirection, and the altitude is shown in degrees.
            val azimuthAltitude = horizontalPositionOf(
                context,
                targetObject,
                JDPosition(eventDatePosition),
                true
            ) ?: return null

            val directionPart = getCompassDirection(context, azimuthAltitude.first)
            context.getString(
                R.string.event_preview_direction_caption,
                directionPart,
                Math.toDegrees(azimuthAltitude.second)
            )
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "Could not format event preview direction for JD=$eventJd")
            null
        }
    }

    override fun cancelPresetEdit() {
        Timber.tag(TAG).d("Cancelling preset edit")
        // Without a snapshot, the stored CUSTOM settings are shown instead.
        val settings = settingsBeforePresetEdit ?: loadSavedSettings()
        settingsBeforePresetEdit = null
        uiStateFlow.update {
            it.copy(
                showSettingsDialog = false,
                eventSettings = settings,
                presetToEdit = null
            )
        }
    }

    fun formatPreviewTime(eventJd: Double): String? {
        return try {
            val datePosition = jdPositionManager.getDatePositionCopy() ?: return null
            val julianDate = datePosition.copy() ?: return null
            // Any failure, including a missing position, gives null, and the caption is then left
            // empty.
            val dateTime = JulianDate.withJulianDate(julianDate, eventJd).dateTime
            DateFormats.formatDate(dateTime) + " " + dateFormats.formatTime(dateTime)
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "Could not format event preview caption time for JD=$eventJd")
            null
        }
    }

    fun formatFieldOfView(fovX: Float?, fovY: Float?): String? {
        if (fovX == null || fovY == null) return null
        // Rejects NaN and infinite values
        if (!(abs(fovX) <= Float.MAX_VALUE) || !(abs(fovY) <= Float.MAX_VALUE)) return null
        // A zero or negative field of view gives no caption.
        if (fovX <= 0f || fovY <= 0f) return null

        // One decimal below 10 degrees and none from 10 up, in the default locale. Example: 12.34
        // and 7.5 give "12 × 7.5" after the label.
        val horizontal = String.format(java.util.Locale.getDefault(), "%.${if (fovX >= 10f) 0 else 1}f", fovX)
        val vertical = String.format(java.util.Locale.getDefault(), "%.${if (fovY >= 10f) 0 else 1}f", fovY)

        return "${context.getString(R.string.FieldOfView)}: $horizontal × $vertical"
    }

    override fun onPreviewZoomChanged(mode: EventPreviewZoomMode) {
        val currentState = uiStateFlow.value
        val event = currentState.selectedEvent
        // CLOSE_UP is accepted only when showEventPreviewCloseUpToggle is set. Without a selected event,
        // nothing changes.
        if (event != null && (mode != EventPreviewZoomMode.CLOSE_UP || currentState.showEventPreviewCloseUpToggle)) {
            uiStateFlow.update { it.copy(eventPreviewZoomMode = mode) }

            // The close-up is rendered lazily: only the first switch to it renders, later switches
            // reuse the bitmap, and a render already in progress is not started twice.
            if (mode == EventPreviewZoomMode.CLOSE_UP &&
                currentState.eventSkyViewCloseUpBitmap == null &&
                !currentState.isRenderingSkyViewCloseUp
            ) {
                renderEventSkyView(event, currentState.eventPreviewHorizonMode, EventPreviewZoomMode.CLOSE_UP)
            }
        }
    }

    fun loadSavedSettings(): EventSettingsState {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Same keys and defaults as the CUSTOM branch in init: 14 days, with every type on unless
        // stored otherwise.
        val daysAhead = prefs.getInt("v4_preferenceEventDays", 14)
        val eventTypeStates = EventType.allTypes.associate { type ->
            type.key to prefs.getBoolean(type.key, true)
        }
        return EventSettingsState(daysAhead = daysAhead, eventTypeStates = eventTypeStates)
    }

    override fun selectEventById(eventId: String) {
        Timber.tag(TAG).d("Showing event detail for event ID: $eventId")
        // The event must be in both the flat list and a day group; otherwise nothing is selected
        // and a warning is logged.
        val event = uiStateFlow.value.events.firstOrNull { it.id == eventId }
        if (event == null) {
            Timber.tag(TAG).w("Event not found: $eventId")
            return
        }
        val dayGroup: DayEventsGroup? = uiStateFlow.value.dayGroups.firstOrNull { group ->
            group.events.any { it.id == eventId }
        }
        if (dayGroup == null) {
            Timber.tag(TAG).w("Day group not found for event: $eventId")
            return
        }

        // The observer's current place, in degrees, is stored on the solar path map. Events
        // without a path map come back unchanged.
        val observerPosition = jdPositionManager.getJDPosition()
        var selectedEvent = withObserverLocation(
            event,
            observerPosition.jd,
            Math.toDegrees(observerPosition.longitudeRad),
            Math.toDegrees(observerPosition.latitudeRad)
        )

        // Attach cached shadow frames to a path map that has none
        val cachedFrames = shadowFrameCache[selectedEvent.id]
        if (cachedFrames != null) {
            val eclipseDetails = selectedEvent.eclipseDetails
            if (eclipseDetails != null) {
                val solarPathMap = eclipseDetails.solarPathMap
                if (solarPathMap != null && solarPathMap.shadowFrames.isEmpty()) {
                    selectedEvent = selectedEvent.copy(
                        eclipseDetails = eclipseDetails.copy(
                            solarPathMap = solarPathMap.copy(shadowFrames = cachedFrames)
                        )
                    )
                }
            }
        }

        // Resetting every preview field clears the previous event's bitmaps, captions and timing
        // before the new render starts.
        uiStateFlow.update {
            it.copy(
                selectedEvent = selectedEvent,
                eclipseShadowProgressPercent = null,
                eventSkyViewBitmap = null,
                eventSkyViewFovCaption = null,
                eventSkyViewCloseUpBitmap = null,
                eventSkyViewCloseUpFovCaption = null,
                eventPreviewTimeCaption = null,
                eventPreviewDirectionCaption = null,
                eventPreviewHorizonMode = EventPreviewHorizonMode.TOPOGRAPHIC,
                eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                eventPreviewTimingFacetKind = EventTimingFacetKind.CLOSEST_APPROACH,
                eventPreviewTiming = null,
                isRenderingSkyView = false,
                isRenderingSkyViewCloseUp = false,
                showEventPreviewCloseUpToggle = false
            )
        }

        val eclipseDetails: EclipseDetailsUiModel? = selectedEvent.eclipseDetails
        val selectedId = selectedEvent.id
        if (eclipseDetails != null) {
            val solarPathMap: SolarEclipsePathMapData? = eclipseDetails.solarPathMap
            if (solarPathMap != null) {
                val embeddedFrames = solarPathMap.shadowFrames
                // Frames are taken from three sources in order: frames embedded in the path map,
                // frames cached under the event id, and finally a background job.
                if (embeddedFrames.isNotEmpty()) {
                    Timber.tag("SolarEclipseShadow").d(
                        "Using embedded shadow frames for %s (%d frames)", selectedId, embeddedFrames.size
                    )
                    uiStateFlow.update { state ->
                        if (state.selectedEvent?.id == selectedId) {
                            state.copy(eclipseShadowProgressPercent = null)
                        } else {
                            state
                        }
                    }
                } else {
                    val frames = shadowFrameCache[selectedId]
                    if (frames != null) {
                        Timber.tag("SolarEclipseShadow").d(
                            "Using cached shadow frames for %s (%d frames)", selectedId, frames.size
                        )
                        // Each of these updates first checks that the same event is still
                        // selected, because a later selection may have replaced it in the
                        // meantime.
                        uiStateFlow.update { state ->
                            val current = state.selectedEvent
                            val currentDetails = current?.eclipseDetails
                            val currentPathMap = currentDetails?.solarPathMap
                            if (current?.id == selectedId && currentDetails != null && currentPathMap != null) {
                                state.copy(
                                    selectedEvent = current.copy(
                                        eclipseDetails = currentDetails.copy(
                                            solarPathMap = currentPathMap.copy(shadowFrames = frames)
                                        )
                                    ),
                                    eclipseShadowProgressPercent = null
                                )
                            } else {
                                state
                            }
                        }
                    } else {
                        detailJob?.cancel()
                        // Runs on Dispatchers.Default and replaces any earlier frame job, so only
                        // the latest selection's job keeps running.
                        detailJob = viewModelScope.launch(Dispatchers.Default) {
                            // The frame builder (buildSolarShadowFrames, EclipseEventMapper) is not in
                            // the build yet: the path map keeps no frames.
                            val renderedFrames = emptyList<SolarEclipseShadowFrame>()
                            // The cache is written on Main, the same thread selectEventById reads
                            // it from.
                            withContext(Dispatchers.Main) { shadowFrameCache[selectedId] = renderedFrames }
                            uiStateFlow.update { state ->
                                val current = state.selectedEvent
                                val currentDetails = current?.eclipseDetails
                                val currentPathMap = currentDetails?.solarPathMap
                                if (current?.id == selectedId && currentDetails != null && currentPathMap != null) {
                                    state.copy(
                                        selectedEvent = current.copy(
                                            eclipseDetails = currentDetails.copy(
                                                solarPathMap = currentPathMap.copy(shadowFrames = renderedFrames)
                                            )
                                        ),
                                        eclipseShadowProgressPercent = null
                                    )
                                } else {
                                    state
                                }
                            }
                        }
                    }
                }
            }
        }
        // The preview render starts on every selection, separately from the frame work above.
        renderEventSkyView(selectedEvent)
    }

    override fun showTimeSelectionDialog(eventId: String) {
        Timber.tag(TAG).d("Showing time selection dialog for event: $eventId")
        openTimeDialog(eventId, TimeDialogMode.SKY_VIEW)
    }

    override fun saveCurrentSettingsAsPreset(name: String) {
        Timber.tag(TAG).d("Saving current settings as preset: $name")
        viewModelScope.launch {
            val settings = uiStateFlow.value.eventSettings
            // Only the enabled keys are stored. When the preset is applied later, every key it
            // does not list is off. The dialog closes after the save returns.
            userEventPresetRepository.savePreset(
                UserEventPreset(
                    name = name,
                    enabledEventTypes = settings.eventTypeStates.filterValues { it }.keys,
                    daysAhead = settings.daysAhead
                )
            )
            uiStateFlow.update { it.copy(showSavePresetDialog = false) }
        }
    }

    override fun onPreviewHorizonChanged(mode: EventPreviewHorizonMode) {
        val event = uiStateFlow.value.selectedEvent
        // Does nothing without a selection or when the mode is already active. The timing facet is
        // kept, while bitmaps, captions and zoom are reset and the overview is rendered again.
        if (event == null || uiStateFlow.value.eventPreviewHorizonMode == mode) return

        uiStateFlow.update {
            it.copy(
                eventSkyViewBitmap = null,
                eventSkyViewFovCaption = null,
                eventSkyViewCloseUpBitmap = null,
                eventSkyViewCloseUpFovCaption = null,
                eventPreviewTimeCaption = null,
                eventPreviewDirectionCaption = null,
                eventPreviewHorizonMode = mode,
                eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                eventPreviewTiming = null,
                isRenderingSkyView = false,
                isRenderingSkyViewCloseUp = false,
                showEventPreviewCloseUpToggle = false
            )
        }

        renderEventSkyView(event, mode)
    }

    // Main calculation method
    suspend fun performCalculation() {
        // Use the current generation to detect if a new calculation supersedes this one
        val myGeneration = calculationGeneration.get()
        Timber.tag(TAG).d("Starting calculation generation $myGeneration")

        // Set active filter map for calculations (does NOT modify SharedPreferences)
        val eventTypeStatesCopy = uiStateFlow.value.eventSettings.eventTypeStates.toMutableMap()
        // Working copy of the filter: when either type of a conjunction/close-encounter pair is
        // on, both are on for the calculator. The settings in the state keep their own values.
        linkEncounterFilters(eventTypeStatesCopy, EventType.MoonConjunctions, EventType.MoonCloseEncounters)
        linkEncounterFilters(eventTypeStatesCopy, EventType.PlanetaryConjunctions, EventType.PlanetaryCloseEncounters)
        // activeFilterMap is shared on the calculator object. It stays set until the finally block
        // below clears it.
        CelestialObjectEventsCalculator.activeFilterMap = eventTypeStatesCopy
        Timber.tag(TAG).d("Set active filter map for calculation (SharedPreferences not modified)")

        try {
            val datePositionCopy = jdPositionManager.getDatePositionCopy()

            // Without a position, an error is shown and loading is never started. The finally
            // block still runs.
            if (datePositionCopy == null) {
                Timber.tag(TAG).e("DatePosition is null, cannot calculate events")
                uiStateFlow.update { it.copy(isLoading = false, error = "Location not initialized") }
                return
            }

            // Read once, so changes made while the calculation runs do not affect this run; the
            // next trigger picks them up.
            val stopDays = uiStateFlow.value.stopDays
            val showOnlyVisible = uiStateFlow.value.showOnlyVisible

            // Set loading state
            uiStateFlow.update {
                Timber.tag(TAG).d("Setting isLoading=true")
                it.copy(isLoading = true, error = null)
            }

            Timber.tag(TAG).d(
                "Calling repository.calculateEvents (JD=${datePositionCopy.jd}, location=${datePositionCopy.getName()}, stopDays=$stopDays)"
            )
            // Progress from a superseded run, whose generation was bumped by triggerRecalc or
            // cancelCalculation, is not shown.
            val result = eventsRepository.calculateEvents(datePositionCopy, stopDays) { progress ->
                if (calculationGeneration.get() == myGeneration) {
                    uiStateFlow.update { it.copy(calculationProgress = progress) }
                }
            }

            if (result.isSuccess) {
                val domainEvents: List<EventDomainModel> = result.getOrThrow()
                // Rebuilt from scratch on each success, and it keeps only domain events that carry
                // an eventRef.
                calculatedEvents.clear()
                for (domainEvent in domainEvents) {
                    val calculatedEvent = domainEvent.eventRef
                    if (calculatedEvent != null) {
                        calculatedEvents[domainEvent.id] = calculatedEvent
                    }
                }

                val allEvents = domainEvents.map { domainEvent ->
                    domainEvent.toUiModel(context)
                }
                // The type filter is applied again by type code, using the map in the state and
                // not the linked copy. A close-encounter type the user turned off is therefore
                // dropped here even though the calculator produced it.
                val typeFiltered = allEvents.filter {
                    matchesEventTypeFilter(it, uiStateFlow.value.eventSettings.eventTypeStates)
                }
                val visibleEvents = if (showOnlyVisible) typeFiltered.filter { it.isVisible } else typeFiltered

                Timber.tag(TAG).d(
                    "Client-side filtering: %s total events -> %s after type filter -> %s after visibility filter (showOnlyVisible=%s)",
                    allEvents.size, typeFiltered.size, visibleEvents.size, showOnlyVisible
                )

                val dayGroups = groupEventsByDay(visibleEvents, datePositionCopy, eventsRepository, context)

                // JD of local midnight of the current day
                val dateTime = datePositionCopy.dateTime
                // Midnight of the position's calendar day in the location's time zone, converted
                // to a JD and stored as currentDayJd.
                val dayStart = MutableDateTime(
                    dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth,
                    0, 0, 0, 0,
                    datePositionCopy.geoLocation.dateTimeZone
                )
                val dayStartJd = DatePosition(dayStart, datePositionCopy.geoLocation).jd

                uiStateFlow.update {
                    Timber.tag(TAG).d("Calculation completed: ${visibleEvents.size} events in ${dayGroups.size} day groups")
                    it.copy(
                        events = visibleEvents,
                        dayGroups = dayGroups,
                        currentDayJd = dayStartJd,
                        isLoading = false,
                        calculationProgress = null,
                        error = null
                    )
                }
                // The deep link is resolved only after the new list is in the state, because
                // selectEventById looks events up there.
                selectPendingDeepLinkEvent(visibleEvents)
            }

            // Success and failure are exclusive. A failed Result whose cause is cancellation
            // leaves the state unchanged.
            val failure = result.exceptionOrNull()
            if (failure != null && failure !is CancellationException) {
                Timber.tag(TAG).e(failure, "Calculation failed")
                uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        calculationProgress = null,
                        error = failure.message ?: "Unknown error occurred"
                    )
                }
            }
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation arrives as this type. It is not rethrown, so the
            // job ends normally, and only the progress is cleared while isLoading is left as it
            // was.
            Timber.tag(TAG).d("Event calculation cancelled")
            uiStateFlow.update { it.copy(calculationProgress = null) }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Event calculation failed")
            uiStateFlow.update {
                it.copy(
                    isLoading = false,
                    calculationProgress = null,
                    error = e.message ?: "Unknown error occurred"
                )
            }
        } finally {
            // Clear active filter map only if no newer generation has started
            val currentGeneration = calculationGeneration.get()
            // A newer run may already have set its own filter map, and clearing it then would
            // remove the newer run's filter mid-calculation.
            if (currentGeneration == myGeneration) {
                CelestialObjectEventsCalculator.clearActiveFilterMap()
            } else {
                Timber.tag(TAG).d("Skipping filter clear - superseded (gen $myGeneration vs current $currentGeneration)")
            }
        }
    }

    override fun hideRenameDialog() {
        Timber.tag(TAG).d("Hiding rename dialog")
        uiStateFlow.update { it.copy(presetToRename = null) }
    }

    fun renderEventSkyView(
        event: EventUiModel,
        horizonMode: EventPreviewHorizonMode = uiStateFlow.value.eventPreviewHorizonMode,
        zoomMode: EventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW
    ) {
        Timber.tag(TAG).d("Rendering sky view for event: ${event.title} at JD ${event.jd}, horizon=$horizonMode, zoom=$zoomMode")

        // The flag for the requested zoom marks the render as running. The result update below or
        // onSkyViewRenderFailed clears it.
        uiStateFlow.update {
            if (zoomMode == EventPreviewZoomMode.CLOSE_UP) {
                it.copy(isRenderingSkyViewCloseUp = true)
            } else {
                it.copy(isRenderingSkyView = true)
            }
        }

        // The facet is captured before launching, so the result check below can tell whether the
        // user switched facet meanwhile.
        val facetKind = uiStateFlow.value.eventPreviewTimingFacetKind
        viewModelScope.launch {
            try {
                val eventPreviewTiming = resolveEventPreviewTimingForRender(
                    event,
                    horizonMode,
                    facetKind
                )
                uiStateFlow.update {
                    it.copy(
                        eventPreviewTiming = eventPreviewTiming,
                        eventPreviewTimeCaption = formatPreviewTime(eventPreviewTiming.selectedJd),
                        eventPreviewDirectionCaption = formatPreviewDirection(event, eventPreviewTiming.selectedJd)
                    )
                }
                // Timing and captions are published before the slow render, so they show while the
                // bitmap is still loading.
                val objectId = event.celestialObject1Id
                val position = jdPositionManager.getDatePositionCopy()
                // Without a first object or a position, nothing is rendered and the failure path
                // runs.
                val result = if (objectId != null && position != null) {
                    // Fixed 800×600 render at selectedJd, which may have been shifted by terrain.
                    // The timing's type overrides the event's when set. The angular distance is
                    // the timing's number, else its parsed text, else the event's parsed text.
                    eventSkyViewRenderService.renderEventSkyView(
                        jd = eventPreviewTiming.selectedJd,
                        celestialObject1Id = objectId,
                        celestialObject2Id = event.celestialObject2Id,
                        eventType = eventPreviewTiming.eventType ?: event.eventType,
                        eventTypeInt = eventPreviewTiming.eventTypeInt ?: event.eventTypeInt,
                        jdPosition = JDPosition(position),
                        isVisible = event.isVisible,
                        width = 800,
                        height = 600,
                        angularDistanceDegrees = eventPreviewTiming.angularDistanceDegrees
                            ?: parseAngularDistance(eventPreviewTiming.angularDistance ?: event.angularDistance),
                        zoomMode = zoomMode
                    )
                } else {
                    null
                }
                if (result == null) {
                    Timber.tag(TAG).w("Sky view rendering returned null")
                    onSkyViewRenderFailed(zoomMode)
                } else {
                    uiStateFlow.update { state ->
                        // The render suspends, so another event, horizon mode or facet may have
                        // been picked meanwhile: the result is then dropped.
                        if (state.selectedEvent?.id != event.id || state.eventPreviewHorizonMode != horizonMode ||
                            state.eventPreviewTimingFacetKind != facetKind) {
                            state
                        } else if (zoomMode == EventPreviewZoomMode.CLOSE_UP) {
                            // The annotated bitmap is shown when present, and the plain bitmap is
                            // kept separately as the base.
                            state.copy(
                                eventSkyViewCloseUpBitmap = result.annotatedBitmap ?: result.bitmap,
                                eventSkyViewCloseUpBaseBitmap = result.bitmap,
                                eventSkyViewCloseUpFovCaption = formatFieldOfView(result.displayFovHorizontalDegrees, result.displayFovVerticalDegrees),
                                isRenderingSkyViewCloseUp = false
                            )
                        } else {
                            state.copy(
                                eventSkyViewBitmap = result.annotatedBitmap ?: result.bitmap,
                                eventSkyViewBaseBitmap = result.bitmap,
                                eventSkyViewFovCaption = formatFieldOfView(result.displayFovHorizontalDegrees, result.displayFovVerticalDegrees),
                                isRenderingSkyView = false,
                                // A close-up exists for events with a second object to frame.
                                showEventPreviewCloseUpToggle = event.celestialObject2Id != null
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so the coroutine ends as cancelled and no failure
                // state is written.
                throw e
            } catch (e: Exception) {
                onSkyViewRenderFailed(zoomMode)
            }
        }
    }

    override fun openSkyViewPreview(eventId: String) {
        Timber.tag(TAG).d("Opening SkyView directly from event preview: $eventId")
        viewModelScope.launch {
            val event = findEventById(eventId) ?: return@launch
            // Uses the preview's selected time, which may have been shifted by terrain, and falls
            // back to the event time. Unlike navigateToSkyView, no scenic policy or object path is
            // requested.
            val jd = uiStateFlow.value.eventPreviewTiming?.selectedJd ?: event.jd
            saveTimeAndLocation()
            jdPositionManager.setJD(jd)
            eventCenteringManager.setPendingCentering(
                EventCenteringDetails(
                    celestialObject1Id = getObjectId(event),
                    celestialObject2Id = event.celestialObject2Id,
                    eventType = event.eventTypeInt,
                    jd = jd,
                    forceFlatHorizon = uiStateFlow.value.eventPreviewHorizonMode == EventPreviewHorizonMode.FLAT
                )
            )
            pendingEventsChannel.send(NavigationEvent.NavigateToSkyView)
        }
    }

    suspend fun resolveEventPreviewTimingForRender(
        event: EventUiModel,
        horizonMode: EventPreviewHorizonMode,
        facetKind: EventTimingFacetKind
    ): EventPreviewTiming {
        // Without a position, the facet's plain timing is returned with no terrain check.
        val currentPosition = jdPositionManager.getDatePositionCopy()
            ?: return event.timingPreview(facetKind)
        val datePosition = currentPosition.copy()
            ?: return event.timingPreview(facetKind)

        // Null when no horizon is loaded or the horizon is flat.
        val topographicHorizon: TopographicHorizon? = resolveEventPreviewTimingHorizon(horizonMode)
        // The object is built at the timing JD of the facet held in the state. Any failure to
        // build it skips the terrain check.
        val visibilityObject = try {
            resolveEventObject(
                event,
                JulianDate.withJulianDate(
                    datePosition,
                    event.timingJd(uiStateFlow.value.eventPreviewTimingFacetKind)
                )
            )
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "Could not create visibility object for preview timing")
            null
        }

        var eventPreviewTiming = event.timingPreview(facetKind)
        val eventJd = eventPreviewTiming.selectedJd
        val usableHorizon = topographicHorizon?.takeUnless { it.flat }

        // The terrain check needs a non-flat horizon, an object, a first object id, and a type
        // code other than 22. Otherwise terrainTiming stays null.
        val terrainTiming: EventPreviewTiming? =
            if (usableHorizon != null && visibilityObject != null &&
                !isHorizonIndependent(event) && event.eventTypeInt != 22
            ) {
                val eventPosition = JulianDate.withJulianDate(datePosition, eventJd)
                // Hidden by terrain means above the plain rise/set altitude but below the terrain
                // profile. An object below the plain horizon does not count as hidden.
                val hiddenByTerrain = visibilityObject.isAboveHorizon(null, eventPosition) &&
                    !visibilityObject.isAboveHorizon(usableHorizon, eventPosition)
                val referenceJd = eventPreviewTiming.eventJd
                if (!hiddenByTerrain) {
                    eventPreviewTiming.copy(isBlockedByLocalHorizon = false, showHorizonToggle = false)
                } else {
                    // Search outward from the event time in 10-minute steps, within one day
                    // around the reference time, for a moment above the terrain horizon
                    val windowStart = min(referenceJd - 1.0, referenceJd + 1.0)
                    val windowEnd = max(referenceJd - 1.0, referenceJd + 1.0)
                    // stepDays = 10/1440 ≈ 0.00694 days. Step 0 checks eventJd once; each step k
                    // then checks eventJd − k·stepDays before eventJd + k·stepDays. The window is
                    // referenceJd ± 1 day with 1e-9 of slack, which gives 144 steps each way when
                    // the two JDs are equal, and the loop stops once both sides have left it.
                    val stepDays = max(1, 10) / 1440.0
                    var stepIndex = 0
                    var visiblePosition: DatePosition?
                    while (true) {
                        val offset = stepIndex * stepDays
                        val earlierJd = eventJd - offset
                        val laterJd = offset + eventJd
                        val earlierInWindow = earlierJd >= windowStart - 1e-09
                        val laterInWindow = laterJd <= windowEnd + 1e-09
                        if (!earlierInWindow && !laterInWindow) {
                            visiblePosition = null
                            break
                        }
                        if (earlierInWindow) {
                            val candidate = JulianDate.withJulianDate(datePosition, earlierJd)
                            if (visibilityObject.isAboveHorizon(usableHorizon, candidate)) {
                                visiblePosition = candidate
                                break
                            }
                        }
                        // stepIndex > 0 keeps offset 0 from being checked twice. At equal offsets,
                        // the earlier candidate wins over the later one.
                        if (stepIndex > 0 && laterInWindow) {
                            val candidate = JulianDate.withJulianDate(datePosition, laterJd)
                            if (visibilityObject.isAboveHorizon(usableHorizon, candidate)) {
                                visiblePosition = candidate
                                break
                            }
                        }
                        stepIndex++
                    }
                    if (visiblePosition != null) {
                        val visibleJd = visiblePosition.jd
                        val caption = formatPreviewTime(visibleJd)
                        // Shifted means at least one minute away from eventJd. Example: a hit at
                        // step 3 is 30 minutes away and is marked shifted, while a hit at step 0
                        // is not.
                        eventPreviewTiming.copy(
                            selectedJd = visibleJd,
                            captionTime = caption ?: eventPreviewTiming.captionTime,
                            isShiftedByTerrain = !(abs(visibleJd - eventJd) * 24.0 * 60.0 < 1.0),
                            isBlockedByLocalHorizon = false,
                            showHorizonToggle = true
                        )
                    } else {
                        // When no visible moment exists in the window, the event is marked blocked
                        // and its time stays unchanged.
                        eventPreviewTiming.copy(isBlockedByLocalHorizon = true, showHorizonToggle = true)
                    }
                }
            } else {
                null
            }

        // TOPOGRAPHIC takes the terrain timing. FLAT keeps the plain timing and only copies
        // showHorizonToggle, so the switch is still offered when terrain would matter.
        if (horizonMode == EventPreviewHorizonMode.TOPOGRAPHIC) {
            if (terrainTiming != null) {
                eventPreviewTiming = terrainTiming
            }
        } else {
            eventPreviewTiming = eventPreviewTiming.copy(
                showHorizonToggle = terrainTiming != null && terrainTiming.showHorizonToggle
            )
        }
        return eventPreviewTiming
    }

    override fun addEventToCalendar(eventId: String) {
        Timber.tag(TAG).d("Add to calendar requested for event: $eventId")
        viewModelScope.launch {
            val event = findEventById(eventId) ?: return@launch
            try {
                // Without a position nothing is sent. Errors while building the intent are only
                // logged.
                val position = jdPositionManager.getDatePositionCopy() ?: return@launch
                val intent = eventCalendarIntent(event, position)
                pendingEventsChannel.send(NavigationEvent.AddEventToCalendar(intent))
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error preparing calendar intent for eventId=$eventId")
            }
        }
    }

    suspend fun resolveEventPreviewTimingHorizon(
        horizonMode: EventPreviewHorizonMode
    ): TopographicHorizon? {
        // Only the topographic mode loads a missing horizon. FLAT uses a horizon that is already
        // loaded, which lets the FLAT preview still learn whether terrain matters.
        if (horizonMode == EventPreviewHorizonMode.TOPOGRAPHIC &&
            horizonCoordinator.currentHorizon.value == null
        ) {
            horizonCoordinator.ensureCurrentHorizon(false)
        }

        val resolvedHorizon = horizonCoordinator.currentHorizon.value
        // A flat horizon counts as none, and null is returned.
        return resolvedHorizon.takeUnless { it?.flat == true }
    }

    override fun setFilterEnabled(enabled: Boolean) {
        Timber.tag(TAG).d("Updating showOnlyVisible: $enabled (client-side filter, no cache clear)")
        uiStateFlow.update { it.copy(showOnlyVisible = enabled) }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putBoolean("v4_preferenceOnlyVisibleEvents", enabled).apply()
        // The cache is not cleared. The visibility filter is applied in performCalculation after
        // the repository returns, so turning it on or off only needs the list to be filtered
        // again.
        triggerRecalc(false)
    }

    fun resolveScenicCenteringPolicy(
        eventTypeInt: Int,
        jd: Double,
        object1Id: String?,
        object2Id: String?,
        angularDistanceText: String?
    ): ScenicEventCenteringPolicy {
        // Both objects are needed. Any missing input returns the default policy, with no forced
        // scenic display and no field of view.
        if (object1Id == null) {
            return ScenicEventCenteringPolicy()
        }
        if (object2Id == null) {
            return ScenicEventCenteringPolicy()
        }
        val datePosition = jdPositionManager.getDatePositionCopy()?.copy() ?: return ScenicEventCenteringPolicy()
        return try {
            // The JD is set on a copy of the current position, and both objects are created at
            // that moment.
            datePosition.setJD(jd)
            val object1 = CelestialObjectFactory.createCelestialObjectAtDate(context, object1Id, datePosition)
                ?: return ScenicEventCenteringPolicy()
            val object2 = CelestialObjectFactory.createCelestialObjectAtDate(context, object2Id, datePosition)
                ?: return ScenicEventCenteringPolicy()
            val angularDistance = parseAngularDistance(angularDistanceText)
            // Angular diameters are in radians
            val size1Degrees = Math.toDegrees(object1.getAngularDiameter().coerceAtLeast(0.0))
            val size2Degrees = Math.toDegrees(object2.getAngularDiameter().coerceAtLeast(0.0))
            // For either object, a SolarSystemObject with index 0 passes NaN instead of its
            // magnitude.
            val magnitude1 =
                if (object1 is SolarSystemObject && object1.getIndex() == 0) Float.NaN else object1.getMagnitude()
            val magnitude2 =
                if (object2 !is SolarSystemObject || object2.getIndex() != 0) object2.getMagnitude() else Float.NaN
            val framing: ConjunctionPreviewFraming? = buildConjunctionFraming(
                eventTypeInt,
                angularDistance,
                size1Degrees,
                size2Degrees,
                magnitude1,
                magnitude2,
                object1 is MoonObject,
                object2 is MoonObject,
                true
            )
            // Scenic display is forced only when the framing asks for evening sky context, and
            // then with the framing's field of view.
            if (framing != null && framing.useEveningSkyContext) {
                ScenicEventCenteringPolicy(true, framing.fieldOfViewDegrees)
            } else {
                ScenicEventCenteringPolicy()
            }
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "Could not resolve scenic SkyView centering for eventType=$eventTypeInt")
            ScenicEventCenteringPolicy()
        }
    }

    override fun setEventsTabActive(isActive: Boolean) {
        if (eventsTabActive == isActive) return
        eventsTabActive = isActive
        Timber.tag(TAG).d("Events tab active changed: $isActive")

        // Hiding the tab while a calculation is still loading or running marks the data stale, so
        // it is recalculated on return, and then cancels the calculation.
        if (!isActive) {
            if (uiStateFlow.value.isLoading) {
                eventsStale = true
            } else if (calculationJob?.isActive == true) {
                eventsStale = true
            }
            cancelCalculation()
            return
        }
        // eventsStale starts true, so the first activation always calculates.
        if (eventsStale) {
            Timber.tag(TAG).d("Events tab visible again - recalculating stale data")
            eventsStale = false
            triggerRecalc(false)
        }
    }

    /**
     * Only stores the target and triggers nothing. The event is opened after the next successful
     * calculation.
     */
    fun setPendingDeepLinkEvent(
        jd: Double,
        eventTypeInt: Int,
        object1Id: String?
    ) {
        Timber.tag(TAG).d("Setting pending deep link event: jd=$jd, eventType=$eventTypeInt, object1=$object1Id")
        pendingDeepLinkEvent = PendingDeepLinkEvent(jd, eventTypeInt, object1Id)
    }

    override fun cancelCalculation() {
        val state = uiStateFlow.value
        // With nothing loading and no live job, it returns without bumping the generation.
        if (!state.isLoading && calculationJob?.isActive != true) {
            Timber.tag(TAG).d("No active calculation (events are cached)")
            return
        }

        // Increment generation to invalidate any ongoing calculation
        val newGeneration = calculationGeneration.incrementAndGet()
        Timber.tag(TAG).d("Cancelling calculation and advancing generation to $newGeneration")

        // The bumped generation stops progress updates from the cancelled run. isLoading is reset
        // here because the cancel path in performCalculation leaves it set.
        calculationJob?.cancel()
        calculationJob = null

        uiStateFlow.update { it.copy(isLoading = false, calculationProgress = null) }
    }

    /** True when the flat-horizon preview hides terrain effects that matter for the selected event. */
    fun shouldShowFlatHorizonWarning(): Boolean {
        val state = uiStateFlow.value
        // Trace: in FLAT with a timing whose showHorizonToggle is on, the result is true. In FLAT
        // without that toggle, it is true only for a selected event blocked at its suggested time
        // or having a blocking azimuth. In any other mode it is false.
        if (state.eventPreviewHorizonMode == EventPreviewHorizonMode.FLAT) {
            val timing = state.eventPreviewTiming
            if (timing == null || !timing.showHorizonToggle) {
                val event = state.selectedEvent
                if (event == null || !isTerrainSensitive(event)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /** Opens the event closest in time to the pending deep link, if it is within one day. */
    fun selectPendingDeepLinkEvent(events: List<EventUiModel>) {
        val pending = pendingDeepLinkEvent ?: return
        // Cleared before matching, so a deep link is tried only once, even when nothing matches.
        pendingDeepLinkEvent = null
        // Example: the pending jd is 2460200.5 and same-type events sit at 2460200.9 and
        // 2460203.0. The closest is 0.4 days away and is opened. If the nearest were 1.2 days
        // away, nothing would be opened.
        val closest = events
            .filter { it.eventTypeInt == pending.eventTypeInt }
            .filter { pending.object1Id == null || it.celestialObject1Id == pending.object1Id }
            .minByOrNull { abs(it.jd - pending.jd) }
        // Events are matched by type and, when given, first object. The closest JD wins and must be strictly less than one
        // day away.
        if (closest != null && abs(closest.jd - pending.jd) < 1.0) {
            Timber.tag(TAG).d("Auto-selecting deep link event: ${closest.title} (id=${closest.id})")
            selectEventById(closest.id)
            return
        }
        Timber.tag(TAG).w("No matching event found for deep link: jd=${pending.jd}, type=${pending.eventTypeInt}")
    }

    override fun saveEditedPreset() {
        val preset = uiStateFlow.value.presetToEdit
        if (preset == null) {
            Timber.tag(TAG).w("saveEditedPreset called but no preset is being edited")
            return
        }
        Timber.tag(TAG).d("Saving edited preset: ${preset.name}")
        viewModelScope.launch {
            // The id and name come from the preset being edited, and the types and days from the
            // dialog's current settings.
            val settings = uiStateFlow.value.eventSettings
            userEventPresetRepository.updatePreset(
                preset.copy(
                    enabledEventTypes = settings.eventTypeStates.filterValues { it }.keys,
                    daysAhead = settings.daysAhead
                )
            )
            uiStateFlow.update { it.copy(showSettingsDialog = false, presetToEdit = null) }
        }
    }

    override fun toggleFavorite(event: EventUiModel) {
        viewModelScope.launch {
            // The favourite keeps the observer's location; without a position nothing is stored.
            val position = jdPositionManager.jdPositionView.value ?: return@launch
            // The position is stored in radians, the name falls back to "Unknown" and the timezone
            // to "UTC".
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

    override fun onFacetChanged(kind: EventTimingFacetKind) {
        val currentState = uiStateFlow.value
        val event = currentState.selectedEvent ?: return
        // The facet can change only for events with a secondary facet, and the only accepted kinds
        // are CLOSEST_APPROACH and that facet's kind.
        val secondaryFacet = event.secondaryTimingFacet ?: return

        if (kind != EventTimingFacetKind.CLOSEST_APPROACH && kind != secondaryFacet.kind) return
        if (currentState.eventPreviewTimingFacetKind == kind) return

        // The horizon mode is kept. The bitmaps are cleared and the overview is rendered again for
        // the new facet.
        uiStateFlow.update {
            it.copy(
                eventSkyViewBitmap = null,
                eventSkyViewFovCaption = null,
                eventSkyViewCloseUpBitmap = null,
                eventSkyViewCloseUpFovCaption = null,
                eventPreviewTimeCaption = null,
                eventPreviewDirectionCaption = null,
                eventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
                eventPreviewTimingFacetKind = kind,
                eventPreviewTiming = null,
                isRenderingSkyView = false,
                isRenderingSkyViewCloseUp = false,
                showEventPreviewCloseUpToggle = false
            )
        }

        renderEventSkyView(event, currentState.eventPreviewHorizonMode, EventPreviewZoomMode.OVERVIEW)
    }

    override fun hideSavePresetDialog() {
        Timber.tag(TAG).d("Hiding save preset dialog")
        uiStateFlow.update { it.copy(showSavePresetDialog = false) }
    }

    override fun showSavePresetDialog() {
        Timber.tag(TAG).d("Showing save preset dialog")
        uiStateFlow.update { it.copy(showSavePresetDialog = true) }
    }

    override fun navigateToSolarSystem3D(jd: Double) {
        Timber.tag(TAG).d("Navigating to Solar System 3D with JD: $jd")
        viewModelScope.launch {
            saveTimeAndLocation()
            // Read before hideTimeSelectionDialog clears the options. The 3D object id wins over
            // the first object id.
            val objectId = uiStateFlow.value.timeSelectionOptions?.let { it.solarSystem3DObjectId ?: it.celestialObjectId }
            hideTimeSelectionDialog()
            jdPositionManager.setJD(jd)
            if (objectId != null) {
                solarSystem3DCenteringManager.setPendingCentering(SolarSystem3DCenteringDetails(objectId))
            }
            pendingEventsChannel.send(NavigationEvent.NavigateToSolarSystem3D)
        }
    }

    /** The event with the observer's place as the solar path map's observer (other events unchanged). */
    private fun withObserverLocation(event: EventUiModel, jd: Double, longitudeDeg: Double, latitudeDeg: Double): EventUiModel {
        val details = event.eclipseDetails ?: return event
        val pathMap = details.solarPathMap ?: return event
        // Only the path map's observer coordinates change, narrowed from degrees as Double to
        // Float.
        return event.copy(
            eclipseDetails = details.copy(
                solarPathMap = pathMap.copy(
                    observerLatitude = latitudeDeg.toFloat(),
                    observerLongitude = longitudeDeg.toFloat()
                )
            )
        )
    }

    /** An event with no object in the sky (no first object id) has no horizon to check. */
    private fun isHorizonIndependent(event: EventUiModel): Boolean = event.celestialObject1Id.isNullOrEmpty()

    /** The local horizon blocks the event at its suggested time. */
    private fun isTerrainSensitive(event: EventUiModel): Boolean =
        event.isBlockedByLocalHorizonAtSuggestedTime || event.localHorizonBlockingAzimuthDeg != null

    /**
     * The filter switches an event off by its type code, as the calculator's filter does
     * (CelestialObjectEventsCalculator.isEventExcluded); types the map does not name stay in.
     */
    private fun matchesEventTypeFilter(event: EventUiModel, eventTypeStates: Map<String, Boolean>): Boolean =
        eventTypeStates[event.eventTypeInt.toString()] != false

    /**
     * Above the object's rise/set altitude and, with a topographic [horizon], not below the terrain
     * profile at its azimuth.
     */
    private fun CelestialObject.isAboveHorizon(horizon: TopographicHorizon?, position: DatePosition): Boolean {
        val horizontal = horizontalPositionOf(context, this, JDPosition(position), true) ?: return false
        // getHorizonAltitude is in degrees and is compared in radians. An altitude equal to it
        // counts as below.
        if (horizontal.second <= Math.toRadians(getHorizonAltitude())) return false
        // Terrain elevation is looked up at the azimuth in degrees. An altitude exactly at the
        // terrain counts as visible.
        return horizon == null || horizon.flat ||
            Math.toDegrees(horizontal.second) >= horizon.elevationAt(Math.toDegrees(horizontal.first).toFloat())
    }
}

/**
 * The calendar's insert intent for an event: at its time and the observer's place (a copy of
 * position moved to the event), one hour long, with its title, description (the long one, else the
 * short one) and place name. The events list and the eclipse lists use it.
 */
internal fun eventCalendarIntent(event: EventUiModel, position: DatePosition): Intent {
    val atEvent = position.copy()
    atEvent.setJD(event.jd)
    // The begin time is in epoch milliseconds at the event's JD. The end time below adds
    // 60·60·1000 = 3,600,000 ms.
    val startMillis = atEvent.dateTime.millis
    val description = event.longDescription.ifBlank { event.description }
    val location = atEvent.geoLocation.name.ifBlank { null }
    return Intent(Intent.ACTION_INSERT).apply {
        data = CalendarContract.Events.CONTENT_URI
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startMillis + 60 * 60 * 1000L)
        // The timezone extra is the geo location's zone id, so the calendar entry keeps the
        // observer's zone.
        putExtra(CalendarContract.Events.EVENT_TIMEZONE, atEvent.geoLocation.dateTimeZone.id)
        putExtra(CalendarContract.Events.TITLE, event.title)
        putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        putExtra(CalendarContract.Events.ALL_DAY, false)
        if (description.isNotBlank()) putExtra(CalendarContract.Events.DESCRIPTION, description)
        if (location != null) putExtra(CalendarContract.Events.EVENT_LOCATION, location)
    }
}
