/*
 * Backs the widget configuration screen. On creation it reads the saved colors, location,
 * follow-location flag and topographic-times flag, and for the celestial-object list widget also
 * the saved object list, then publishes them as one WidgetSettingsUiState through a StateFlow.
 * Changes here go through _uiState.update, so the I/O loaders, the two debounced search collectors
 * and the public actions can all write the same state without dropping each other's fields.
 * Location search and object search each debounce a query flow by 300 ms and start a separately
 * tracked job, cancelling the previous one first. GPS handling is split: startGpsFetch and
 * stopGpsFetch only toggle a flag, while setGpsLocation turns given coordinates into a named
 * location and then clears that flag.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.SettingsManager
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetPreferences
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt builds this class. The widget id and widget name come from SavedStateHandle, and context is
 * the application context, so it outlives any activity that holds this ViewModel.
 */
@HiltViewModel
class WidgetSettingsViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteListsRepository: FavoriteListsRepository,
    private val observingListsRepository: ObservingListsRepository,
    private val searchRepository: SearchRepository,
    private val positionManager: JDPositionManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to -1 when no id is stored, and that value is still passed to every preference
     * lookup keyed by widget id.
     */
    private val appWidgetId: Int = savedStateHandle["appWidgetId"]
        ?: savedStateHandle["appWidgetId"]
        ?: -1
    /**
     * Empty when absent, which makes the list-widget check in init false and so skips the object
     * list and the list pickers.
     */
    private val widgetName: String = savedStateHandle["widgetName"] ?: ""

    /**
     * Starts from the default WidgetSettingsUiState. The loader in init later sets isLoading to
     * false whether loading succeeds or fails.
     */
    private val _uiState = MutableStateFlow(WidgetSettingsUiState())
    val readOnlyUiState: StateFlow<WidgetSettingsUiState> = _uiState
        .asStateFlow()
    /** The same state for the hosting activity, which sets the permission-dialog flag on it. */
    internal val uiState: MutableStateFlow<WidgetSettingsUiState> get() = _uiState

    /**
     * Holds the latest location query. Init debounces it, so a value reaches the search only after
     * 300 ms pass with no newer one. The initial empty value therefore clears search results about
     * 300 ms after creation.
     */
    private val _searchQuery = MutableStateFlow("")
    /**
     * Tracked here because the search runs as its own viewModelScope job, not inside the
     * collectLatest block. collectLatest cancelling its block would not stop a running search, so
     * the collector cancels this job by hand before starting the next.
     */
    private var searchJob: Job? = null
    /**
     * Same role as searchJob, but for the object search, whose jobs run on Dispatchers.IO.
     */
    private var objectSearchJob: Job? = null

    /**
     * Query for the object picker. Only the list widget starts a collector on it, so for other
     * widgets its value is never read.
     */
    private val _objectSearchQuery = MutableStateFlow("")

    init {
        // Exact match against a fully qualified class name string. Any other widgetName, including
        // the empty default, counts as not a list widget.
        val isListWidget =
            widgetName == "com.sollazo.mobileobservatorypro.CelestialObjectListWidget"

        // Set widget type immediately.
        _uiState.update { it.copy(isCelestialObjectListWidget = isListWidget) }

        // Load preferences on I/O thread
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception during loading lands in the outer catch, which only clears isLoading.
            // Preferences then keep their defaults and first-time setup is not triggered.
            try {
                val bgColor =
                    WidgetSettingsPreferences.getBackgroundColor(
                        context,
                        appWidgetId,
                        widgetName
                    )
                val textColor =
                    WidgetSettingsPreferences.getTextColor(context, appWidgetId, widgetName)
                val followLocationKey =
                    WidgetSettingsPreferences.followLocationKey(appWidgetId)
                // Read straight from the default shared preferences file under the per-widget key,
                // not through WidgetSettingsPreferences. A missing key means false.
                val followLocation =
                    context
                        .getSharedPreferences(
                            android.preference.PreferenceManager.getDefaultSharedPreferencesName(context),
                            Context.MODE_PRIVATE
                        )
                        .getBoolean(followLocationKey, false)

                val useTopographicTimes =
                    WidgetSettingsPreferences.getUseTopographicTimes(context, appWidgetId, widgetName)
                val locationJson =
                    WidgetSettingsPreferences.getLocation(context, appWidgetId, widgetName)
                // A parse failure falls back to the app-wide location from SettingsManager. A null
                // result from Gson, as for null input, leaves location null, which triggers
                // first-time setup below.
                val location =
                    try {
                        Gson().fromJson(locationJson, GeoLocation::class.java)
                    } catch (_: Exception) {
                        SettingsManager.loadGeoLocation(context)
                    }

                // Only the list widget has a saved object list; other widgets get an empty one.
                val widgetObjects = if (widgetName == "com.sollazo.mobileobservatorypro.CelestialObjectListWidget") {
                    loadWidgetObjects()
                } else {
                    emptyList()
                }

                // backgroundAlpha keeps only the alpha byte of the stored ARGB color, scaled to
                // 0..1: an alpha of 0x80 gives 128 / 255 ≈ 0.502. The text color is wrapped as a
                // Compose color unchanged, and isLoading is cleared in the same update as the
                // preferences.
                _uiState.update {
                    it.copy(
                        preferences =
                            WidgetPreferences(
                                backgroundAlpha = Color.alpha(bgColor).toFloat() / 255f,
                                textColor = ComposeColor(textColor),
                                followLocation = followLocation,
                                selectedLocation = location,
                                useTopographicTimes = useTopographicTimes,
                                widgetObjects = widgetObjects
                            ),
                        isLoading = false
                    )
                }

                // First-time setup detection: if no location is known for this widget,
                // automatically enable followLocation and start GPS fetch
                val isFirstTimeSetup = location == null
                // Runs as a second update after the loaded state is published, so observers can
                // briefly see followLocation false before it flips to true.
                if (isFirstTimeSetup) {
                    Timber.tag("WidgetSettingsViewModel")
                        .d(
                            "First-time widget setup detected - enabling follow location and starting GPS fetch"
                        )
                    _uiState.update {
                        it.copy(
                            preferences =
                                it.preferences.copy(
                                    followLocation = true
                                )
                        )
                    }
                    startGpsFetch()
                }
            } catch (_: Exception) {
                _uiState.update { it.copy(isLoading = false) }
            }
        }

        // Debounced handler for manual location search
        viewModelScope.launch {
            // Example of the debounce: typing a, an and and within 300 ms yields a single search
            // for and. When a new value arrives, the previous search job is cancelled explicitly.
            _searchQuery.debounce(300).collectLatest { query ->
                Timber.tag("WidgetSettingsViewModel")
                    .d("Location search query debounced")
                if (query.isNotEmpty()) {
                    searchJob?.cancel()
                    searchJob =
                        viewModelScope.launch {
                            Timber.tag("WidgetSettingsViewModel")
                                .d("Performing location search")
                            try {
                                _uiState.update {
                                    it.copy(isSearching = true)
                                }
                                // Each result becomes a GeoLocation with coordinates narrowed from
                                // Double to Float and the time-zone mode copied over. GeoLocation
                                // takes longitude before latitude.
                                val locations = locationSearchService.searchLocations(query)
                                val searchResults = locations.map { location ->
                                    GeoLocation(
                                        location.id,
                                        location.name,
                                        location.timezone,
                                        location.longitude.toFloat(),
                                        location.latitude.toFloat()
                                    ).apply {
                                        timeZoneMode = location.timeZoneMode
                                        // The same fixed time-zone data version string that
                                        // setGpsLocation stamps on its locations.
                                        timeZoneDataVersion = "2026b.29"
                                    }
                                }
                                if (searchResults.isNotEmpty()) {
                                    Timber.tag("WidgetSettingsViewModel")
                                        .d("Location search completed with ${searchResults.size} results")
                                } else {
                                    Timber.tag("WidgetSettingsViewModel")
                                        .d("Location search completed with no results")
                                }
                                _uiState.update {
                                    it.copy(
                                        searchResults = searchResults,
                                        isSearching = false
                                    )
                                }
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown so the job ends as cancelled and the
                                // generic catch below does not overwrite the state. The replacing
                                // search sets isSearching again itself.
                                Timber.tag("WidgetSettingsViewModel")
                                    .d("Location search was cancelled")
                                throw e
                            } catch (e: Exception) {
                                // Any other failure empties the results and clears isSearching, so
                                // the UI does not stay in a searching state.
                                Timber.tag("WidgetSettingsViewModel")
                                    .e(e, "Location search failed")
                                _uiState.update {
                                    it.copy(
                                        searchResults = emptyList(),
                                        isSearching = false
                                    )
                                }
                            }
                        }
                } else {
                    // An empty query resets the results and the searching flag without starting a
                    // search.
                    Timber.tag("WidgetSettingsViewModel")
                        .d("Empty query - clearing search results")
                    _uiState.update {
                        it.copy(
                            searchResults = emptyList(),
                            isSearching = false
                        )
                    }
                }
            }
        }

        // Object pickers for list widget
        if (isListWidget) {
            // Load available lists for object picker quick-import
            viewModelScope.launch(Dispatchers.IO) {
                // Loaded once, at creation. A failure is only logged, leaving the available lists
                // at their default values in the state.
                try {
                    val favoriteLists = favoriteListsRepository.getAllLists()
                    val observingLists = observingListsRepository.getAllLists()
                    _uiState.update {
                        it.copy(
                            availableFavoriteLists = favoriteLists,
                            availableObservingLists = observingLists
                        )
                    }
                } catch (e: Exception) {
                    Timber.tag("WidgetSettingsViewModel")
                        .e(e, "Failed to load available lists")
                }
            }

            viewModelScope.launch {
                // Queries shorter than two characters clear results instead of searching: "M"
                // clears, "M3" searches. As with the location search, the IO job is kept in
                // objectSearchJob and cancelled before a new one starts.
                _objectSearchQuery
                    .debounce(300)
                    .collectLatest { query ->
                        if (query.length >= 2) {
                            objectSearchJob?.cancel()
                            objectSearchJob = viewModelScope.launch(Dispatchers.IO) {
                                try {
                                    _uiState.update { it.copy(isObjectSearching = true) }
                                    // Searches against a copy of the current date position. When
                                    // there is none, the let is skipped and the search yields an
                                    // empty list.
                                    val datePosition = positionManager.getDatePositionCopy()
                                    // The repository result is cast to List<*> and filtered to
                                    // CelestialObject, so an unexpected type gives no results
                                    // instead of an error. At most 20 objects are kept, in the
                                    // order returned.
                                    val ranked = (datePosition?.let { searchRepository.searchAtDatePosition(query, it) } as? List<*>)
                                        .orEmpty()
                                        .filterIsInstance<CelestialObject>()
                                        .take(20)
                                    // The display name falls back in order, skipping blank strings
                                    // at each step: the label with HTML markup stripped, then the
                                    // display name, then the raw name. objectId is always the raw
                                    // name.
                                    val results = ranked.map { celestialObject ->
                                        WidgetObjectSearchResult(
                                            objectId = celestialObject.name,
                                            objectName = celestialObject.getLabel(context)
                                                ?.let { label -> android.text.Html.fromHtml(label, android.text.Html.FROM_HTML_MODE_LEGACY).toString() }
                                                ?.takeIf { it.isNotBlank() }
                                                ?: celestialObject.getDisplayName(context)?.takeIf { it.isNotBlank() }
                                                ?: celestialObject.name,
                                            objectTypeName = runCatching {
                                                // Wrapped in runCatching so an exception from the
                                                // type lookup yields an empty type name instead of
                                                // failing the whole search.
                                                celestialObject.basis?.getTypeName(context).orEmpty()
                                            }.getOrDefault("")
                                        )
                                    }
                                    Timber.tag("WidgetSettingsViewModel")
                                        .d("Object search for '$query': found ${results.size} results")
                                    _uiState.update { it.copy(objectSearchResults = results, isObjectSearching = false) }
                                } catch (e: CancellationException) {
                                    // Rethrown so a superseded search stops without resetting the
                                    // state of the newer search.
                                    throw e
                                } catch (e: Exception) {
                                    Timber.tag("WidgetSettingsViewModel")
                                        .e(e, "Object search failed for: $query")
                                    _uiState.update { it.copy(objectSearchResults = emptyList(), isObjectSearching = false) }
                                }
                            }
                        } else {
                            // Also reached by the initial empty query about 300 ms after creation.
                            _uiState.update { it.copy(objectSearchResults = emptyList(), isObjectSearching = false) }
                        }
                    }
            }
        }
    }

    /** Load the saved widget object list from the widget preferences. */
    private suspend fun loadWidgetObjects(): List<WidgetObjectItem> {
        // Stored as a JSON array of WidgetObjectItem. Null or empty JSON returns an empty list
        // without parsing.
        val json = WidgetSettingsPreferences.getWidgetObjects(context, appWidgetId)
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            // TypeToken keeps the generic element type, so Gson builds WidgetObjectItem instances
            // instead of untyped maps.
            val type = object : TypeToken<List<WidgetObjectItem>>() {}.type
            val list: List<WidgetObjectItem> = Gson().fromJson(json, type)
            list
        } catch (e: Exception) {
            // Malformed JSON is logged and treated as an empty list, so a corrupt entry does not
            // fail the whole screen load.
            Timber.tag("WidgetSettingsViewModel")
                .e(e, "Failed to parse widget objects JSON")
            emptyList()
        }
    }

    /** Append objects to the widget object list, skipping IDs that are already present. */
    private fun addWidgetObjects(newObjects: List<WidgetObjectItem>) {
        // Done inside update, so the dedupe sees the latest list even if another update runs at
        // the same time. Only IDs already in the list are skipped, not duplicates within
        // newObjects: current [A, B] plus new [B, C, C] gives [A, B, C, C].
        _uiState.update { cur ->
            val current = cur.preferences.widgetObjects
            val existingIds = current.map { it.objectId }.toSet()
            val toAdd = newObjects.filter { it.objectId !in existingIds }
            cur.copy(
                preferences = cur.preferences.copy(widgetObjects = current + toAdd)
            )
        }
    }

    /**
     * Passing true turns following on, while false keeps the current setting instead of turning it
     * off. The query is cleared in both the state and _searchQuery, so the debounced collector
     * also sees an empty query and clears results again.
     */
    fun applyLocation(location: GeoLocation, followLocation: Boolean) {
        _uiState.update { cur ->
            cur.copy(
                preferences =
                    cur.preferences.copy(
                        selectedLocation = location,
                        followLocation =
                            if (followLocation) {
                                true
                            } else {
                                cur.preferences.followLocation
                            }
                    ),
                searchQuery = "",
                searchResults = emptyList()
            )
        }
        _searchQuery.value = ""
    }

    /**
     * Only raises isFetchingGpsLocation and reads no position itself. The flag stays set until
     * stopGpsFetch, which setGpsLocation calls when it finishes or fails.
     */
    fun startGpsFetch() {
        _uiState.update {
            it.copy(isFetchingGpsLocation = true)
        }
    }

    fun stopGpsFetch() {
        _uiState.update {
            it.copy(isFetchingGpsLocation = false)
        }
    }

    /** Import object IDs from a favorite list. */
    fun importFromFavoriteList(listId: Long) {
        // Runs on viewModelScope's main dispatcher. A failure is logged and leaves the object list
        // unchanged.
        viewModelScope.launch {
            try {
                // A null objectName falls back to the objectId, so every imported item has a
                // display name.
                val items = favoriteListsRepository.itemDao.getItemsForList(listId)
                val objectItems = items.map {
                    WidgetObjectItem(
                        objectId = it.objectId,
                        objectName = it.objectName ?: it.objectId
                    )
                }
                addWidgetObjects(objectItems)
            } catch (e: Exception) {
                Timber.tag("WidgetSettingsViewModel")
                    .e(e, "Failed to import from favorite list $listId")
            }
        }
    }

    /** Import object IDs from an observing list. */
    fun importFromObservingList(listId: Long) {
        viewModelScope.launch {
            try {
                // Unlike the favorite-list import, objectName is passed on as the item stores it,
                // with no fallback.
                val items = observingListsRepository.getItemsForList(listId)
                val objectItems = items.map { item ->
                    WidgetObjectItem(
                        objectId = item.objectId,
                        objectName = item.objectName
                    )
                }
                addWidgetObjects(objectItems)
            } catch (e: Exception) {
                Timber.tag("WidgetSettingsViewModel")
                    .e(e, "Failed to import from observing list $listId")
            }
        }
    }

    fun setGpsLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            Timber.tag("WidgetSettingsViewModel")
                .d("Finding closest city to GPS location")
            try {
                // Asks for nearby places using the device locale's language tag and uses only the
                // first result.
                val nearbyLocation =
                    locationSearchService.searchNearbyLocations(
                        latitude,
                        longitude,
                        java.util.Locale.getDefault().toLanguageTag()
                    ).firstOrNull()
                if (nearbyLocation != null) {
                    // Takes the place's id, name and time zone, but keeps the GPS coordinates
                    // passed in rather than the place's own.
                    val geoLocation = GeoLocation(
                        nearbyLocation.id,
                        nearbyLocation.name,
                        nearbyLocation.timezone,
                        longitude.toFloat(),
                        latitude.toFloat()
                    )
                    geoLocation.timeZoneMode = nearbyLocation.timeZoneMode
                    geoLocation.timeZoneDataVersion = "2026b.29"
                    Timber.tag("WidgetSettingsViewModel")
                        .d("Closest city found")
                    // applyLocation with false keeps the existing followLocation value. The
                    // fetching flag is cleared only once updateName calls back.
                    geoLocation.updateName(context, viewModelScope) {
                        applyLocation(geoLocation, false)
                        stopGpsFetch()
                    }
                } else {
                    Timber.tag("WidgetSettingsViewModel")
                        .w("No closest city found, using generic location")
                    // With no nearby place, the location gets the localized current-location name
                    // and the NOTIMEZONE marker, then goes through the same updateName callback.
                    val genericLocation =
                        GeoLocation(
                            context.getString(R.string.CurrentLocation),
                            "NOTIMEZONE",
                            longitude.toFloat(),
                            latitude.toFloat()
                        )
                    genericLocation.updateName(context, viewModelScope) {
                        applyLocation(genericLocation, false)
                        stopGpsFetch()
                    }
                }
            } catch (_: Exception) {
                // On failure only the fetching flag is cleared; the selected location stays as it
                // was.
                Timber.tag("WidgetSettingsViewModel")
                    .i("Failed to find closest city")
                stopGpsFetch()
            }
        }
    }

    companion object
}
