/*
 * Holds the state behind the search screen: a text search over celestial objects with per-type
 * filters and an incremental result cache, and a sky-area search form that is validated, run
 * through a use case, saved to default shared preferences and storable as named user presets. All
 * screen state lives in one MutableStateFlow of SearchUiState that is changed through update, and
 * a second flow carries the data for the time selection sheet. The init block starts coroutines
 * that load solar system objects, recent searches and minor body availability, and that follow
 * date, location and user presets. Picking a result opens an action sheet; its actions store a
 * pending centering in a manager and then leave through the navigation bridge or through callbacks
 * the host sets on this object.
 */
package com.sollazo.mobileobservatorypro.feature.search

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.common.managers.LiveModeActivationManager
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationBridge
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository
import com.sollazo.mobileobservatorypro.feature.help.data.HelpDateTimeResolver
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDatePrecision
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDateSpec
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaEquipmentPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgressPhase
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidation
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidationResult
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.toSnapshot
import com.sollazo.mobileobservatorypro.feature.search.domain.model.isCometOrMinorPlanet
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.UserSkyAreaSearchPresetRepository
import com.sollazo.mobileobservatorypro.feature.search.domain.usecase.SkyAreaSearchUseCase
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchMode
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchUiState
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.PreviousCelestialObjectsContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DurationFieldType
import org.joda.time.MutableDateTime
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

/**
 * Built by Hilt. The navigator parameter is not kept as a property, and context is the application
 * context, used for preferences, string resources and display names.
 */
@HiltViewModel
class SearchViewModelImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val skyAreaSearchUseCase: SkyAreaSearchUseCase,
    private val userSkyAreaSearchPresetRepository: UserSkyAreaSearchPresetRepository,
    private val jdPositionManager: JDPositionManager,
    private val navigationBridge: NavigationBridge,
    navigator: MobileObservatoryNavigator,
    private val dateFormats: DateFormats,
    private val eventCenteringManager: EventCenteringManager,
    private val liveModeActivationManager: LiveModeActivationManager,
    private val solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    private val favoriteObjectsRepository: FavoriteObjectsRepository,
    @param:ApplicationContext private val context: Context,
    private val premiumNavigationGate: PremiumNavigationGate
) : ViewModel() {

    /**
     * Preference keys for the area form. The constructor reads every field under these keys and
     * saveAreaFormToPreferences writes them, so renaming a key loses the stored value. Object type
     * toggles use the prefix plus the enum name, e.g. the prefix followed by Star.
     */
    private companion object {
      const val PREF_SKY_AREA_PRESET = "sky_area_search_preset"
      const val PREF_SKY_AREA_EQUIPMENT = "sky_area_search_equipment"
      const val PREF_SKY_AREA_COORDINATE_SYSTEM = "sky_area_search_coordinate_system"
      const val PREF_SKY_AREA_RA_MIN = "sky_area_search_ra_min"
      const val PREF_SKY_AREA_RA_MAX = "sky_area_search_ra_max"
      const val PREF_SKY_AREA_DEC_MIN = "sky_area_search_dec_min"
      const val PREF_SKY_AREA_DEC_MAX = "sky_area_search_dec_max"
      const val PREF_SKY_AREA_AZ_MIN = "sky_area_search_az_min"
      const val PREF_SKY_AREA_AZ_MAX = "sky_area_search_az_max"
      const val PREF_SKY_AREA_ALT_MIN = "sky_area_search_alt_min"
      const val PREF_SKY_AREA_ALT_MAX = "sky_area_search_alt_max"
      const val PREF_SKY_AREA_USE_TOPO_HORIZON = "sky_area_search_use_topographic_horizon"
      const val PREF_SKY_AREA_MAGNITUDE_MIN = "sky_area_search_magnitude_min"
      const val PREF_SKY_AREA_MAGNITUDE_MAX = "sky_area_search_magnitude_max"
      const val PREF_SKY_AREA_OBJECT_TYPE_PREFIX = "sky_area_search_object_type_"
    }
    
    /**
     * The app's default preferences file, which other code can also use, so these keys must not
     * collide with theirs.
     */
    private val preferences: SharedPreferences =
      PreferenceManager.getDefaultSharedPreferences(context)

  // Initial state: default area form overlaid with the values persisted in preferences
  private val _uiState =
    MutableStateFlow(
      SkyAreaSearchForm().let { defaults ->
        SearchUiState(
          areaSearchForm =
            defaults.copy(
              selectedPreset =
                runCatching {
                    // valueOf throws for a stored name that no longer matches an enum constant;
                    // runCatching turns that, and a null hitting the !!, into the default, so a
                    // removed constant falls back instead of crashing construction.
                    SkyAreaSearchPreset.valueOf(
                      preferences.getString(PREF_SKY_AREA_PRESET, defaults.selectedPreset.name)!!
                    )
                  }
                  .getOrDefault(defaults.selectedPreset),
              equipmentPreset =
                runCatching {
                    SkyAreaEquipmentPreset.valueOf(
                      preferences.getString(PREF_SKY_AREA_EQUIPMENT, defaults.equipmentPreset.name)!!
                    )
                  }
                  .getOrDefault(defaults.equipmentPreset),
              coordinateSystem =
                runCatching {
                    SkyAreaCoordinateSystem.valueOf(
                      preferences.getString(
                        PREF_SKY_AREA_COORDINATE_SYSTEM,
                        defaults.coordinateSystem.name,
                      )!!
                    )
                  }
                  .getOrDefault(defaults.coordinateSystem),
              raMin = preferences.getString(PREF_SKY_AREA_RA_MIN, defaults.raMin) ?: defaults.raMin,
              raMax = preferences.getString(PREF_SKY_AREA_RA_MAX, defaults.raMax) ?: defaults.raMax,
              decMin = preferences.getString(PREF_SKY_AREA_DEC_MIN, defaults.decMin) ?: defaults.decMin,
              decMax = preferences.getString(PREF_SKY_AREA_DEC_MAX, defaults.decMax) ?: defaults.decMax,
              azMin = preferences.getString(PREF_SKY_AREA_AZ_MIN, defaults.azMin) ?: defaults.azMin,
              azMax = preferences.getString(PREF_SKY_AREA_AZ_MAX, defaults.azMax) ?: defaults.azMax,
              altMin = preferences.getString(PREF_SKY_AREA_ALT_MIN, defaults.altMin) ?: defaults.altMin,
              altMax = preferences.getString(PREF_SKY_AREA_ALT_MAX, defaults.altMax) ?: defaults.altMax,
              useTopographicHorizon =
                preferences.getBoolean(
                  PREF_SKY_AREA_USE_TOPO_HORIZON,
                  defaults.useTopographicHorizon,
                ),
              magnitudeMin =
                preferences.getString(PREF_SKY_AREA_MAGNITUDE_MIN, defaults.magnitudeMin) ?: defaults.magnitudeMin,
              magnitudeMax =
                preferences.getString(PREF_SKY_AREA_MAGNITUDE_MAX, defaults.magnitudeMax) ?: defaults.magnitudeMax,
              enabledObjectTypes =
                SkyAreaSearchForm.defaultObjectTypes
                  .mapValues { (type, enabled) ->
                    preferences.getBoolean(
                      "$PREF_SKY_AREA_OBJECT_TYPE_PREFIX${type.name}",
                      enabled,
                    )
                  },
            )
        )
      }
    )
    /**
     * Read-only view for the UI. All writes go through _uiState, mostly with update, so changes
     * from concurrent coroutines are applied one after another and none is lost.
     */
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

  // Exception handler to prevent crashes from coroutine failures
  private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    Timber.tag("SearchViewModelImpl").e(throwable, "Uncaught coroutine exception")
    // Clears both busy flags so a failed coroutine does not leave a spinner running; every other
    // field keeps its last value. This only covers coroutines launched with this handler.
    _uiState.update { it.copy(isSearching = false, isAreaSearching = false) }
  }

  // Private state for time selection dialog data
  private val _timeSelectionData = MutableStateFlow<TimeSelectionData?>(null)
  
  /**
   * Time selection data for the bottom sheet
   */
  data class TimeSelectionData(
    val currentTime: String,
    val currentTimeJD: Double,
    val bestObservingTime: String?,
    val bestObservingTimeJD: Double?,
    val celestialObject: CelestialObject,
    val enableLiveMode: Boolean = false,
    val usesSelectedDateCopy: Boolean = false,
  )

  /**
   * Form and active preset saved before a user preset is opened for editing
   */
  data class AreaPresetEditBackup(
    val form: SkyAreaSearchForm,
    val activeUserPresetId: Long?,
  )

  /**
   * Key identifying the query, time and location a cached text search belongs to
   */
  data class SearchQueryCacheKey(
    val normalizedQuery: String,
    val timeBucketMillis: Long?,
    val latitudeDeg: Float?,
    val longitudeDeg: Float?,
    val elevation: Float?,
    val includeAllSolarSystemObjects: Boolean,
  )

  /**
   * Results collected so far for one cached text search
   */
  class SearchCacheEntry {
    // Result lists per type, in the order the types first produced results. A new batch is
    // appended to the existing list, so earlier results keep their position.
    val resultsByType = LinkedHashMap<CelestialObjectFactory.Type, List<CelestialObject>>()
    // Types that appeared in at least one received batch. performSearch fetches only the enabled
    // types missing from this set, so a type that returned nothing is not asked again for the same
    // key.
    val loadedTypes = LinkedHashSet<CelestialObjectFactory.Type>()
    // objectKey values of every stored object. An object that arrives again in a later batch or
    // under another type is dropped.
    val seenObjectKeys = LinkedHashSet<String>()
    // Passed to searchEntries as its scoreCache. It lives as long as this entry, so it is thrown
    // away together with the entry when the cache key changes.
    val textCache = SearchableTextCache()
  }
  
  /**
   * Data to display in the time selection bottom sheet
   */
  val timeSelectionData: StateFlow<TimeSelectionData?> = _timeSelectionData.asStateFlow()
  /**
   * The running text search. It is cancelled before a new one starts, so only the latest query
   * keeps publishing results.
   */
  var searchJob: Job? = null // Track active search job
  /**
   * Key that searchCache belongs to. performSearch, isCurrentQuery and applyTextSearchFilters
   * compare it with a freshly built key before they trust the cache.
   */
  var cachedQueryKey: SearchQueryCacheKey? = null
  /**
   * Cleared together with cachedQueryKey for a blank query, so the two are null at the same time.
   */
  var searchCache: SearchCacheEntry? = null
  /**
   * Written only by checkMinorBodiesAvailability and false until its coroutine finishes. Code
   * reading availability for the form uses the copy in uiState.
   */
  var minorBodiesAvailable = false
  /**
   * Snapshot that editAreaPreset takes and cancelAreaPresetEdit restores. It is dropped once a
   * preset is applied or the edited preset is saved.
   */
  var areaPresetEditBackup: AreaPresetEditBackup? = null
  
  // Navigation callback to the object details screen (id, type, matched alias)
  var onNavigateToObjectDetails: ((String, String, String?) -> Unit)? = null
  
  /**
   * When set, centerInSkyMap calls it with the display name and id instead of returning to the
   * host.
   */
  var onNavigateToSkyView: ((String, String) -> Unit)? = null

  var onNavigateToSkyViewAtTime: Function1<*, *>? = null
  
  var isHostedInsideSkyView = false

  /** Set by SearchBottomSheet: in the planisphere a picked object is marked, in the 3D view selected, instead of centred on the sky map. */
  var isPlanisphereMode = false

  /**
   * When true, centerObjectAtCurrentTime hands the object id to resultCallback instead of changing
   * time and centering.
   */
  var isSolarSystem3DMode = false

  /**
   * Receives the picked object's id in planisphere mode.
   */
  var dateSelectionCallback: ((String) -> Unit)? = null

  /**
   * Receives the picked object's id in 3D mode.
   */
  var resultCallback: ((String) -> Unit)? = null

  var detailsNavigationCallback: ((String, String, String) -> Unit)? = null

  /**
   * Lets code in the same module write the state flow directly, without going through this
   * object's methods.
   */
  internal val mutableUiState get() = _uiState
  
  var onNavigateToMinorBodiesSearch: Function1<*, *>? = null

  /**
   * Each call launches its own coroutine, so these run concurrently and their updates can arrive
   * in any order. Each one writes different fields of the state, so the order does not matter.
   */
  init {
    loadSolarSystemObjects()
    loadRecentSearches()
    checkMinorBodiesAvailability()
    observeDateTimeAndLocation()
    observeUserAreaPresets()
  }

  /**
   * Public so callers can run it again after data changes.
   */
  fun loadSolarSystemObjects() {
    viewModelScope.launch(exceptionHandler) {
      Timber.tag("SearchViewModelImpl").d("Loading searchable objects...")
      // The flag passed is whether jdPositionManager has no date position at the moment of the
      // call.
      val allObjects = searchRepository.getSolarSystemObjects(jdPositionManager.datePosition == null)
      Timber.tag("SearchViewModelImpl").d("Loaded ${allObjects.size} searchable objects")
      // filterIsInstance keeps only SolarSystemObject instances; anything else the repository
      // returns is dropped.
      _uiState.update { it.copy(solarSystemObjects = allObjects.filterIsInstance<SolarSystemObject>()) }
    }
  }

  /**
   * Load recent searches from PreviousCelestialObjectsContainer
   */
  private fun loadRecentSearches() {
    // Runs on IO. Failures are caught and logged here, so recentSearches keeps its previous value
    // and the exception never reaches exceptionHandler.
    viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
      try {
        // Passes true as the last argument here, while addToHistory passes false.
        val container = PreviousCelestialObjectsContainer.getInstance(
          context,
          jdPositionManager.datePosition,
          true
        )
        // Copies the container's objects into a new list, so the state holds a snapshot.
        val recentObjects = container.objects.toList()
        
        Timber.tag("SearchViewModelImpl").d("Loaded ${recentObjects.size} recent searches")
        _uiState.update { it.copy(recentSearches = recentObjects) }
      } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error loading recent searches")
      }
    }
  }

  /**
   * The repository call suspends. Until it returns, areMinorBodiesAvailable keeps its initial
   * value in state, and any preset or toggle-all handler that runs before then uses that value.
   */
  private fun checkMinorBodiesAvailability() {
    viewModelScope.launch(exceptionHandler) {
      minorBodiesAvailable = searchRepository.areMinorBodiesAvailable()
      _uiState.update { it.copy(areMinorBodiesAvailable = minorBodiesAvailable) }
    }
  }
  
  /**
   * Start observing date/time and location changes from JDPositionManager
   */
  private fun observeDateTimeAndLocation() {
    // Two collectors watch the same LiveData, one for the date/time text and one for the location
    // text. mapNotNull ignores the emitted value, reads datePosition instead and skips emissions
    // while it is null.
    viewModelScope.launch(exceptionHandler) {
      jdPositionManager.jdPositionView.asFlow().mapNotNull { jdPositionManager.datePosition }.collect { position ->
        val formattedDateTime =
          "${DateFormats.formatDate(position.dateTime)} ${dateFormats.formatTime(position.dateTime)}"
        _uiState.update { it.copy(dateTime = formattedDateTime) }
      }
    }
    // String.format uses the default locale, so the decimal separator follows the device locale.
    viewModelScope.launch(exceptionHandler) {
      jdPositionManager.jdPositionView.asFlow().mapNotNull { jdPositionManager.datePosition }.collect { position ->
        val geoLocation = position.geoLocation
        val location = if (geoLocation != null) {
          val lat = geoLocation.latitudeDeg
          val lon = geoLocation.longitudeDeg
          // Signs become hemisphere letters with two decimals. For example, latitude -33.456 and
          // longitude 151.2 give "S 33.46, E 151.20".
          val latStr = if (lat >= 0) "N ${"%.2f".format(lat)}" else "S ${"%.2f".format(-lat)}"
          val lonStr = if (lon >= 0) "E ${"%.2f".format(lon)}" else "W ${"%.2f".format(-lon)}"
          "$latStr, $lonStr"
        } else {
          "Location not set"
        }
        _uiState.update { it.copy(location = location) }
      }
    }
  }

  /**
   * Keeps userAreaPresets in step with the repository for the whole life of the ViewModel.
   * Renames, saves and deletes reach the UI through this collector.
   */
  private fun observeUserAreaPresets() {
    viewModelScope.launch(exceptionHandler) {
      userSkyAreaSearchPresetRepository
        .getAllPresets()
        .collect { presets ->
          _uiState.update { it.copy(userAreaPresets = presets) }
        }
    }
  }
  
  /**
   * Update search query and trigger search
   * @param query The search query string
   */
  fun onSearchQueryChange(query: String) {
    // Update UI state immediately
    _uiState.update { it.copy(searchQuery = query) }
    
    // Cancel previous search job
    searchJob?.cancel()
    
    // Perform search on background thread
    searchJob = viewModelScope.launch(exceptionHandler) {
      // The job replaces the cancelled one. performSearch then sees the cancellation in its catch
      // block and skips its final publish in finally.
      performSearch(query)
    }
  }
  
  /**
   * Perform the actual search operation, fetching only the object types not cached yet
   */
  suspend fun performSearch(query: String) {
    // Also true for a query that is blank only after normalizing. The cache and all results are
    // cleared, so the next non-blank query starts from an empty entry.
    if (query.normalizeForSearch().isBlank()) {
      cachedQueryKey = null
      searchCache = null
      _uiState.update {
        it.copy(
          isSearching = false,
          searchResults = emptyMap(),
          visibleSearchResults = emptyList(),
        )
      }
      return
    }
    // The position is read once, so the cache key and the set of enabled types both use the same
    // moment and place.
    val position = jdPositionManager.datePosition
    val cacheKey = buildCacheKey(position, query)
    // A different normalized query, a different minute, or a change of latitude, longitude or
    // elevation starts a new, empty entry. An equal key reuses everything already fetched.
    if (cachedQueryKey != cacheKey) {
      cachedQueryKey = cacheKey
      searchCache = SearchCacheEntry()
    }
    // Cannot be null here: either it was just created, or the keys were equal, and cachedQueryKey
    // is only non-null while searchCache is.
    val cache = checkNotNull(searchCache)
    // Only enabled types not loaded yet are fetched. For example, with Star and Comet on and Star
    // already cached, only Comet is searched.
    val missingFilterTypes = enabledSearchTypes(_uiState.value.filters, position) - cache.loadedTypes
    // Everything wanted is cached, so the cache is published with the spinner off and no search
    // runs.
    if (missingFilterTypes.isEmpty()) {
      publishSearchResults(cache, query, false)
      return
    }
    // Shows the cached results at once with the spinner on, while the missing types are still
    // being fetched.
    publishSearchResults(cache, query, true)
    Timber.tag("SearchViewModelImpl").d("Starting search for: $query")
    
    try {
      // Each missing type is passed mapped to true, and every emission is a map of type to the
      // objects in that batch.
      searchObjectsAcrossEnabledTypesIncrementally(
        query,
        missingFilterTypes.associateWith { true },
        searchRepository,
        position,
        true,
      ).collect { objectsByType ->
        // Merge the new batch into the cache, skipping objects that were already added
        for ((typeKey, objects) in objectsByType) {
          // Marks the type as loaded even if the batch adds nothing new, so the type is not
          // fetched again for this key.
          cache.loadedTypes.add(typeKey)
          // seenObjectKeys.add returns false for a key already present, so the filter keeps first
          // occurrences only and records the new keys as a side effect.
          val newObjects = objects.filter { cache.seenObjectKeys.add(objectKey(it)) }
          if (newObjects.isNotEmpty()) {
            cache.resultsByType[typeKey] = cache.resultsByType[typeKey].orEmpty() + newObjects
          }
        }
        // A search whose key or UI query has since changed still fills its own captured cache
        // object but no longer publishes into the state.
        if (isCurrentQuery(cacheKey, query)) {
          publishSearchResults(cache, query, true)
        }
      }
    } catch (e: Exception) {
      // The imported CancellationException is the type that kotlinx coroutine cancellation throws
      // on the JVM, so a cancelled job takes this branch and is logged at debug level.
      if (e is CancellationException) {
        Timber.tag("SearchViewModelImpl").d("Search cancelled for: $query")
      } else {
        Timber.tag("SearchViewModelImpl").e(e, "Error performing search")
      }
    } finally {
      // In a cancelled job the final publish is skipped, and the search that replaced it publishes
      // instead. coroutineContext here is the suspend function's own context.
      if (coroutineContext[Job]?.isActive == true) {
        if (isCurrentQuery(cacheKey, query)) {
          publishSearchResults(cache, query, false)
        }
        // Counts every stored object across all types, including objects from earlier calls on the
        // same entry.
        val resultCount = cache.resultsByType.values.sumOf { it.size }
        Timber.tag("SearchViewModelImpl").d("Search completed. Found $resultCount results")
      }
    }
  }

  /**
   * Walks the keys of defaultFilters, so the result follows that order and ignores any key present
   * only in filters. Star, DeepSky and Asterism need a date position. For example, {Star on,
   * SolarSystem on} with a null position gives {SolarSystem}.
   */
  fun enabledSearchTypes(
    filters: Map<CelestialObjectFactory.Type, Boolean>,
    position: DatePosition?,
  ): Set<CelestialObjectFactory.Type> =
    SearchUiState.defaultFilters.keys.filter { type ->
      filters[type] == true &&
        (
          position != null ||
            (
              type != CelestialObjectFactory.Type.Star &&
                type != CelestialObjectFactory.Type.DeepSky &&
                type != CelestialObjectFactory.Type.Asterism
              )
          )
    }.toSet()

  /**
   * Uses the id when it is not blank; otherwise it uses the identity hash, so objects with a blank
   * id collapse only if they are the same instance. For example, a Star with id "x" gives
   * "Star:x".
   */
  fun objectKey(objectData: CelestialObject): String {
    val identityKey = objectData.getId().takeIf { it.isNotBlank() }
      ?: System.identityHashCode(objectData).toString()
    return "${objectData.getType().name}:$identityKey"
  }

  /**
   * toMap takes a snapshot, so later appends to the cache do not change what the state already
   * holds. The visible entries are computed inside update from the filters current at that moment.
   */
  fun publishSearchResults(
    cache: SearchCacheEntry,
    query: String,
    isSearching: Boolean,
  ) {
    _uiState.update {
      it.copy(
        isSearching = isSearching,
        searchResults = cache.resultsByType.toMap(),
        visibleSearchResults = searchEntries(
          context,
          cache.resultsByType.toMap(),
          it.filters,
          query,
          scoreCache = cache.textCache,
        ),
      )
    }
  }

  /**
   * The time part is whole minutes since the epoch. For example, 125000 ms and 179999 ms both give
   * 2, so one minute shares a cache. floorDiv also rounds negative times down. A null position
   * makes every location field null.
   */
  fun buildCacheKey(
    position: DatePosition?,
    query: String,
  ): SearchQueryCacheKey {
    val queryToken = query.normalizeForSearch()
    return SearchQueryCacheKey(
      normalizedQuery = queryToken,
      timeBucketMillis = position?.let { it.timeInMillis.floorDiv(60_000L) },
      latitudeDeg = position?.geoLocation?.latitudeDeg,
      longitudeDeg = position?.geoLocation?.longitudeDeg,
      elevation = position?.geoLocation?.elevation,
      includeAllSolarSystemObjects = true,
    )
  }

  /**
   * Both conditions must hold: the cache was not replaced since the search began, and the text in
   * the UI still normalizes to the same query.
   */
  fun isCurrentQuery(cacheKey: SearchQueryCacheKey, query: String): Boolean =
    cachedQueryKey == cacheKey &&
      _uiState.value.searchQuery.normalizeForSearch() == query.normalizeForSearch()

  /**
   * Apply a change to the area search form and persist it when the form content changed
   */
  fun updateAreaForm(
    updater: (SkyAreaSearchForm) -> SkyAreaSearchForm,
    resetValidation: Boolean = true,
    detachUserPreset: Boolean = false,
  ) {
    // Set inside the update lambda and used only after update returns, so preferences are written
    // once per call rather than on each retry of the lambda.
    var persistedForm: SkyAreaSearchForm? = null
    _uiState.update { state ->
      val updatedForm = updater(state.areaSearchForm)
      // onRunAreaSearch passes false, so the validation message it sets is kept.
      val nextForm =
        if (resetValidation) {
          updatedForm.copy(validationMessage = null)
        } else {
          updatedForm
        }
      val previous = state.areaSearchForm
      // Compares every persisted field but not validationMessage, so setting or clearing a message
      // alone never writes preferences. This list must stay in step with
      // saveAreaFormToPreferences.
      if (nextForm.selectedPreset != previous.selectedPreset ||
        nextForm.equipmentPreset != previous.equipmentPreset ||
        nextForm.coordinateSystem != previous.coordinateSystem ||
        nextForm.raMin != previous.raMin ||
        nextForm.raMax != previous.raMax ||
        nextForm.decMin != previous.decMin ||
        nextForm.decMax != previous.decMax ||
        nextForm.azMin != previous.azMin ||
        nextForm.azMax != previous.azMax ||
        nextForm.altMin != previous.altMin ||
        nextForm.altMax != previous.altMax ||
        nextForm.useTopographicHorizon != previous.useTopographicHorizon ||
        nextForm.magnitudeMin != previous.magnitudeMin ||
        nextForm.magnitudeMax != previous.magnitudeMax ||
        nextForm.getObjectTypeToggles() != previous.getObjectTypeToggles()
      ) {
        persistedForm = nextForm
      }
      // Only detachUserPreset drops the link to the active user preset. Plain field edits keep it,
      // so updateCurrentAreaPreset can still write the edited form back to that preset.
      state.copy(
        areaSearchForm = nextForm,
        activeUserPresetId = if (detachUserPreset) null else state.activeUserPresetId,
      )
    }
    persistedForm?.let(::saveAreaFormToPreferences)
  }

  /**
   * The target is the preset open for editing, or else the active preset looked up in the loaded
   * list. If there is neither, nothing happens.
   */
  fun updateCurrentAreaPreset() {
    val state = _uiState.value
    val editingPreset =
      state.presetToEdit
        ?: state.activeUserPresetId?.let { activePresetId ->
          state.userAreaPresets.firstOrNull { preset ->
            preset.id == activePresetId
          }
        }
        ?: return
    viewModelScope.launch(exceptionHandler) {
      // The snapshot is taken when the coroutine runs, so edits made between the call and that
      // moment are included.
      userSkyAreaSearchPresetRepository.updatePreset(editingPreset.copy(formSnapshot = _uiState.value.areaSearchForm.toSnapshot()))
      // The edit is finished, so the backup is dropped, and a later cancelAreaPresetEdit only
      // closes dialogs.
      areaPresetEditBackup = null
      _uiState.update { it.copy(presetToEdit = null, activeUserPresetId = editingPreset.id) }
    }
  }

  /**
   * Only names of 1 to 30 characters after trimming are accepted. Other names are ignored without
   * setting presetNameError. The id returned by savePreset becomes the active preset.
   */
  fun saveCurrentAreaFormAsPreset(name: String) {
    val validName = name.trim()
    if (validName.isNotBlank() && validName.length <= 30) {
      viewModelScope.launch(exceptionHandler) {
        val saved = userSkyAreaSearchPresetRepository.savePreset(UserSkyAreaSearchPreset(name = validName, formSnapshot = _uiState.value.areaSearchForm.toSnapshot()))
        _uiState.update { it.copy(activeUserPresetId = saved) }
      }
    }
  }

  /**
   * Same name rule as saving. The new name reaches the list through observeUserAreaPresets.
   */
  fun renameAreaPreset(presetId: Long, name: String) {
    val validName = name.trim()
    if (validName.isNotBlank() && validName.length <= 30) {
      viewModelScope.launch(exceptionHandler) {
        userSkyAreaSearchPresetRepository.renamePreset(presetId, validName)
      }
    }
  }

  /**
   * activeUserPresetId is cleared only when the deleted preset was the active one. Otherwise the
   * same state instance is returned and nothing is emitted.
   */
  fun deleteAreaPreset(presetId: Long) {
    viewModelScope.launch(exceptionHandler) {
      userSkyAreaSearchPresetRepository.deletePresetById(presetId)
      _uiState.update { state ->
        if (state.activeUserPresetId != presetId) state else state.copy(activeUserPresetId = null)
      }
    }
  }

  // Area form handlers of the search screen: each edit goes through updateAreaForm, so it is
  // persisted and clears the last validation message. A direct edit makes the area Custom.
  fun onAreaPresetSelected(preset: SkyAreaSearchPreset) {
    // When applyPreset returns null the form stays as it is. Preferences are then written only if
    // some field changed, but the user preset link is dropped either way.
    updateAreaForm({ form -> form.applyPreset(preset, _uiState.value.areMinorBodiesAvailable) ?: form }, detachUserPreset = true)
  }

  fun onAreaVisibleSkyPresetSelected() = onAreaPresetSelected(SkyAreaSearchPreset.VisibleSkyNow)

  /** The visible sky down to the saved local horizon of the place instead of the flat one. */
  fun onAreaTopographicVisibleSkyPresetSelected() {
    // useTopographicHorizon is set after the preset is applied, so it overrides whatever the
    // preset sets.
    updateAreaForm({ form ->
      (form.applyPreset(SkyAreaSearchPreset.VisibleSkyNow, _uiState.value.areMinorBodiesAvailable) ?: form)
        .copy(useTopographicHorizon = true)
    }, detachUserPreset = true)
  }

  /**
   * The backup is dropped first, so a later cancelAreaPresetEdit does not bring back a form from
   * before an earlier edit. applyAreaForm saves the form without comparing it to the previous one.
   */
  fun applyUserAreaPreset(preset: UserSkyAreaSearchPreset) {
    areaPresetEditBackup = null
    applyAreaForm(preset.formSnapshot.toSearchForm(_uiState.value.areMinorBodiesAvailable), preset.id)
  }

  /**
   * Unlike preset selection, this keeps the link to an active user preset.
   */
  fun onAreaEquipmentSelected(preset: SkyAreaEquipmentPreset) =
    updateAreaForm({ it.withEquipmentPreset(preset, keepSelectedPreset = false) })

  /**
   * The fresh defaults are saved only if they differ from the current form.
   */
  fun onAreaResetDefaults() = updateAreaForm({ SkyAreaSearchForm() }, detachUserPreset = true)

  fun onAreaCoordinateSystemSelected(system: SkyAreaCoordinateSystem) =
    updateAreaForm({ it.copy(coordinateSystem = system, selectedPreset = SkyAreaSearchPreset.Custom) })

  /**
   * Any typed bound turns the selection into Custom. The text is stored as typed; checking it is
   * left to onRunAreaSearch.
   */
  fun onAreaRaMinChange(value: String) = updateAreaForm({ it.copy(raMin = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaRaMaxChange(value: String) = updateAreaForm({ it.copy(raMax = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaDecMinChange(value: String) = updateAreaForm({ it.copy(decMin = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaDecMaxChange(value: String) = updateAreaForm({ it.copy(decMax = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaAzMinChange(value: String) = updateAreaForm({ it.copy(azMin = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaAzMaxChange(value: String) = updateAreaForm({ it.copy(azMax = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaAltMinChange(value: String) = updateAreaForm({ it.copy(altMin = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaAltMaxChange(value: String) = updateAreaForm({ it.copy(altMax = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaMagnitudeMinChange(value: String) = updateAreaForm({ it.copy(magnitudeMin = value, selectedPreset = SkyAreaSearchPreset.Custom) })
  fun onAreaMagnitudeMaxChange(value: String) = updateAreaForm({ it.copy(magnitudeMax = value, selectedPreset = SkyAreaSearchPreset.Custom) })

  /**
   * toggles[type] != true turns a missing or false entry on and a true entry off. For example,
   * toggling Comet in {Star on} gives {Star on, Comet on}.
   */
  fun onAreaFilterToggle(type: CelestialObjectFactory.Type) = updateAreaForm({ form ->
    val toggles = form.getObjectTypeToggles()
    form.copy(enabledObjectTypes = toggles + (type to (toggles[type] != true)), selectedPreset = SkyAreaSearchPreset.Custom)
  })

  /**
   * Turns every offered type on unless all of them are on already, then all off. Comets and minor
   * planets are offered only when their catalogue is installed; otherwise they stay off.
   */
  fun onAreaFilterToggleAll() = updateAreaForm({ form ->
    val bodiesAvailable = _uiState.value.areMinorBodiesAvailable
    val toggles = form.getObjectTypeToggles()
    val visibleTypes = SkyAreaSearchForm.defaultObjectTypes.keys
    val offeredTypes = visibleTypes.filterNot { !bodiesAvailable && it.isCometOrMinorPlanet() }
    // For example, with minor bodies unavailable and every other type on, enable is false and all
    // types go off. If any offered type is off, every offered type goes on and comets and minor
    // planets stay off.
    val enable = offeredTypes.any { toggles[it] != true }
    form.copy(enabledObjectTypes = visibleTypes.associateWith { it in offeredTypes && enable }, selectedPreset = SkyAreaSearchPreset.Custom)
  })

  /**
   * Opening or closing a name dialog also clears the previous name error.
   */
  fun showAreaSavePresetDialog() = _uiState.update { it.copy(showSavePresetDialog = true, presetNameError = null) }
  fun hideAreaSavePresetDialog() = _uiState.update { it.copy(showSavePresetDialog = false, presetNameError = null) }
  fun showAreaRenamePresetDialog(preset: UserSkyAreaSearchPreset) = _uiState.update { it.copy(presetToRename = preset, presetNameError = null) }
  fun hideAreaRenamePresetDialog() = _uiState.update { it.copy(presetToRename = null, presetNameError = null) }
  fun showAreaDeletePresetDialog(preset: UserSkyAreaSearchPreset) = _uiState.update { it.copy(presetToDelete = preset) }
  fun hideAreaDeletePresetDialog() = _uiState.update { it.copy(presetToDelete = null) }

  // Text-search filter handlers of the search screen.
  fun onFilterToggle(type: CelestialObjectFactory.Type) {
    // newValue doubles as the fetch flag, so turning a type on may start a search and turning one
    // off never does.
    val currentFilters = _uiState.value.filters
    val newValue = !(currentFilters[type] == true)
    val newMap = currentFilters.toMutableMap()
    newMap[type] = newValue
    applyTextSearchFilters(newMap, newValue)
  }

  /**
   * Presets are chosen by ordinal. Ordinal 0 turns on every key already in the map. Ordinals 1 to
   * 3 set only the listed types, so any other key, such as Asterism, keeps its value. Any other
   * ordinal throws. A fetch is always allowed afterwards.
   */
  fun applyFilterPreset(preset: FilterPreset) {
    val currentFilters = _uiState.value.filters
    val newFilters = currentFilters.toMutableMap()
    when (preset.ordinal) {
        0 -> {
            for (type in newFilters.keys) {
                newFilters[type] = true
            }
        }
        1 -> {
            newFilters[CelestialObjectFactory.Type.SolarSystem] = true
            newFilters[CelestialObjectFactory.Type.Star] = false
            newFilters[CelestialObjectFactory.Type.DeepSky] = false
            newFilters[CelestialObjectFactory.Type.Comet] = false
            newFilters[CelestialObjectFactory.Type.MinorPlanet] = false
            newFilters[CelestialObjectFactory.Type.Constellation] = false
            newFilters[CelestialObjectFactory.Type.MeteorShower] = false
            newFilters[CelestialObjectFactory.Type.ArtificialSatellite] = false
        }
        2 -> {
            newFilters[CelestialObjectFactory.Type.Star] = true
            newFilters[CelestialObjectFactory.Type.DeepSky] = true
            newFilters[CelestialObjectFactory.Type.SolarSystem] = false
            newFilters[CelestialObjectFactory.Type.Comet] = false
            newFilters[CelestialObjectFactory.Type.MinorPlanet] = false
            newFilters[CelestialObjectFactory.Type.Constellation] = false
            newFilters[CelestialObjectFactory.Type.MeteorShower] = false
            newFilters[CelestialObjectFactory.Type.ArtificialSatellite] = false
        }
        3 -> {
            newFilters[CelestialObjectFactory.Type.MeteorShower] = true
            newFilters[CelestialObjectFactory.Type.Constellation] = true
            newFilters[CelestialObjectFactory.Type.Star] = false
            newFilters[CelestialObjectFactory.Type.DeepSky] = false
            newFilters[CelestialObjectFactory.Type.SolarSystem] = false
            newFilters[CelestialObjectFactory.Type.Comet] = false
            newFilters[CelestialObjectFactory.Type.MinorPlanet] = false
            newFilters[CelestialObjectFactory.Type.ArtificialSatellite] = false
        }
        else -> throw NoWhenBranchMatchedException()
    }
    applyTextSearchFilters(newFilters, true)
  }

  fun onFilterSectionToggle() {
    _uiState.update { state -> state.copy(isFilterSectionExpanded = !state.isFilterSectionExpanded) }
  }

  /**
   * Returns the same state when the section is already collapsed, so nothing is emitted.
   */
  fun collapseFilterSection() {
    _uiState.update { state ->
      if (state.isFilterSectionExpanded) state.copy(isFilterSectionExpanded = false) else state
    }
  }

  /**
   * Validation uses the formatted date/time and location strings shown in the UI together with the
   * form.
   */
  fun onRunAreaSearch() {
    val validation =
      SkyAreaSearchValidation.validate(
        _uiState.value.areaSearchForm,
        _uiState.value.dateTime,
        _uiState.value.location,
      )
    when (validation) {
      is SkyAreaSearchValidationResult.Invalid -> {
        updateAreaForm(
          { form -> form.copy(validationMessage = validation.error.name) },
          resetValidation = false,
        )
      }
      is SkyAreaSearchValidationResult.Valid -> {
        // isAreaSearching is set and the old result cleared before the use case runs. Each phase
        // callback replaces the progress label, and the final update clears both the flag and the
        // label while storing the result.
        viewModelScope.launch(exceptionHandler) {
          _uiState.update { it.copy(isAreaSearching = true, areaSearchResult = null) }
          val searchResult =
            skyAreaSearchUseCase(validation) { phase ->
              _uiState.update { it.copy(areaSearchProgress = progressPhaseLabel(phase)) }
            }
          _uiState.update {
            it.copy(
              isAreaSearching = false,
              areaSearchProgress = null,
              areaSearchResult = searchResult,
            )
          }
        }
      }
    }
  }

  /**
   * Labels follow the declaration order of SkyAreaSearchProgressPhase, so reordering it changes
   * which text appears, and a fifth constant throws.
   */
  fun progressPhaseLabel(phase: SkyAreaSearchProgressPhase): String {
    // Phases in declaration order: preparing, loading catalogs, filtering candidates, finalizing
    val resId = when (phase.ordinal) {
      0 -> R.string.sky_area_progress_preparing
      1 -> R.string.sky_area_progress_loading_catalogs
      2 -> R.string.sky_area_progress_filtering_candidates
      3 -> R.string.sky_area_progress_finalizing
      else -> throw NoWhenBranchMatchedException()
    }
    return context.getString(resId)
  }

  /**
   * Saves the current form and active id before loading the preset. The loaded form is marked
   * Custom and presetToEdit is set, so updateCurrentAreaPreset writes back to this preset.
   */
  fun editAreaPreset(preset: UserSkyAreaSearchPreset) {
    val state = _uiState.value
    areaPresetEditBackup =
      AreaPresetEditBackup(
        form = state.areaSearchForm,
        activeUserPresetId = state.activeUserPresetId,
      )
    val loadedForm = preset.formSnapshot.toSearchForm(state.areMinorBodiesAvailable)
    applyAreaForm(
      form = loadedForm.copy(selectedPreset = SkyAreaSearchPreset.Custom),
      activeUserPresetId = preset.id,
      presetToEdit = preset,
    )
  }

  /**
   * Replaces the whole form without comparing it, always saves it, and resets the area search flag
   * and result.
   */
  fun applyAreaForm(
    form: SkyAreaSearchForm,
    activeUserPresetId: Long?,
    presetToEdit: UserSkyAreaSearchPreset? = null,
  ) {
    _uiState.update {
      it.copy(
        areaSearchForm = form,
        activeUserPresetId = activeUserPresetId,
        isAreaSearching = false,
        areaSearchResult = null,
        presetToEdit = presetToEdit,
      )
    }
    saveAreaFormToPreferences(form)
  }

  /**
   * With no backup, only the preset dialogs are closed. With a backup, the form and active id are
   * restored, and presetToEdit becomes null through the default argument.
   */
  fun cancelAreaPresetEdit() {
    val backup = areaPresetEditBackup
    areaPresetEditBackup = null
    if (backup == null) {
      _uiState.update { it.copy(showSavePresetDialog = false, presetToRename = null, presetToDelete = null) }
      return
    }
    applyAreaForm(
      form = backup.form,
      activeUserPresetId = backup.activeUserPresetId,
    )
  }

  /**
   * Writes every field in one editor. apply changes the in-memory preferences at once and writes
   * to disk in the background. The keys must match the ones read at construction.
   */
  fun saveAreaFormToPreferences(form: SkyAreaSearchForm) {
    val editor = preferences.edit()
    editor.putString(PREF_SKY_AREA_PRESET, form.selectedPreset.name)
    editor.putString(PREF_SKY_AREA_EQUIPMENT, form.equipmentPreset.name)
    editor.putString(PREF_SKY_AREA_COORDINATE_SYSTEM, form.coordinateSystem.name)
    editor.putString(PREF_SKY_AREA_RA_MIN, form.raMin)
    editor.putString(PREF_SKY_AREA_RA_MAX, form.raMax)
    editor.putString(PREF_SKY_AREA_DEC_MIN, form.decMin)
    editor.putString(PREF_SKY_AREA_DEC_MAX, form.decMax)
    editor.putString(PREF_SKY_AREA_AZ_MIN, form.azMin)
    editor.putString(PREF_SKY_AREA_AZ_MAX, form.azMax)
    editor.putString(PREF_SKY_AREA_ALT_MIN, form.altMin)
    editor.putString(PREF_SKY_AREA_ALT_MAX, form.altMax)
    editor.putBoolean(PREF_SKY_AREA_USE_TOPO_HORIZON, form.useTopographicHorizon)
    editor.putString(PREF_SKY_AREA_MAGNITUDE_MIN, form.magnitudeMin)
    editor.putString(PREF_SKY_AREA_MAGNITUDE_MAX, form.magnitudeMax)
    for ((type, enabled) in form.getObjectTypeToggles()) {
      editor.putBoolean("$PREF_SKY_AREA_OBJECT_TYPE_PREFIX${type.name}", enabled)
    }
    editor.apply()
  }

  fun onSearchModeChange(mode: SearchMode) {
    _uiState.update { it.copy(searchMode = mode) }
  }

  /**
   * Clears the selection together with the sheet, so a later onActionSelected does nothing until
   * an object is picked again.
   */
  fun dismissActionSheet() {
    _uiState.update {
      it.copy(selectedObject = null, selectedMatchedAlias = null, showActionSheet = false)
    }
  }

  fun dismissAddToObservingList() {
    _uiState.update { it.copy(showAddToObservingListFor = null) }
  }

  /**
   * Calculate the best time for observing this object.
   * Searches from 12 hours before to 12 hours after the given position.
   * 
   * @param position Current date position
   * @param objectData The celestial object to calculate visibility for
   * @return The best observing position, or null if none was found or calculation fails
   */
  fun calculateBestObservingTime(
    position: DatePosition,
    objectData: CelestialObject,
  ): DatePosition? {
    // Any exception ends in a null result, which the sheet shows as no best time.
    try {
      // Search window from 12 hours ago to 12 hours ahead
      val first = position.copy().apply { add(DurationFieldType.hours(), -12) }
      val last = position.copy().apply { add(DurationFieldType.hours(), 12) }
      
      val bestVisibilityCalculator = SearchBestVisibility(position, first, last)
      
      // Calculate best observation time with minimum altitude >= 10 degrees
      val bestTime = bestVisibilityCalculator.findPeakInRange(objectData, 10)
      
      Timber.tag("SearchViewModelImpl").d("Calculated best observing time for ${objectData.getDisplayName(context)}: ${bestTime?.jd}")
      return bestTime
    } catch (e: Exception) {
      Timber.tag("SearchViewModelImpl").e(e, "Failed to calculate best observing time")
      return null
    }
  }

  /**
   * Shows nothing when there is no date position.
   */
  private fun showTimeSelectionDialog(objectData: CelestialObject, enableLiveMode: Boolean) {
    viewModelScope.launch {
      val position = jdPositionManager.datePosition ?: return@launch
      presentTimeSelection(objectData, position, enableLiveMode, false)
    }
  }

  /**
   * The object is created at the resolved date. An id the factory cannot resolve shows nothing.
   * usesSelectedDateCopy is true on this path.
   */
  fun showTimeSelectionDialogForNavigatorSkyView(objectId: String, dateSpec: HelpDateSpec, rawDateText: String?) {
    viewModelScope.launch {
      val position = resolveHelpDatePosition(dateSpec, rawDateText)
      val objectData = CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, position) ?: return@launch
      presentTimeSelection(objectData, position, false, true)
    }
  }

  /**
   * Build the time selection data (current and best observing time) and show the dialog
   */
  fun presentTimeSelection(
    objectData: CelestialObject,
    position: DatePosition,
    enableLiveMode: Boolean,
    usesSelectedDateCopy: Boolean,
  ) {
    val currentTimeFormatted =
      "${DateFormats.formatDate(position.dateTime)} ${dateFormats.formatTime(position.dateTime)}"
    // calculateBestObservingTime already returns null on failure; this catch also covers anything
    // thrown outside its own try.
    val bestDateTime =
      try {
        calculateBestObservingTime(position, objectData)
      } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error calculating best observing time")
        null
      }
    val bestTimeFormatted = bestDateTime?.let {
      "${DateFormats.formatDate(it.dateTime)} ${dateFormats.formatTime(it.dateTime)}"
    }
    Timber.tag("SearchViewModelImpl").d("Showing time selection dialog for ${objectData.getDisplayName(context)}")
    // A non-null value shows the sheet. hideTimeSelectionDialog and centerObjectAtCurrentTime set
    // it back to null.
    _timeSelectionData.value = TimeSelectionData(
      currentTime = currentTimeFormatted,
      currentTimeJD = position.jd,
      bestObservingTime = bestTimeFormatted,
      bestObservingTimeJD = bestDateTime?.jd,
      celestialObject = objectData,
      enableLiveMode = enableLiveMode,
      usesSelectedDateCopy = usesSelectedDateCopy,
    )
  }
  
  /**
   * Called when user selects current time in the dialog
   */
  fun centerObjectAtCurrentTime(objectData: CelestialObject) {
    // In planisphere and 3D modes the id goes to the matching callback, and the method returns
    // without closing the sheet or changing time.
    if (isPlanisphereMode) return dateSelectionCallback?.invoke(objectData.getId()) ?: Unit
    if (isSolarSystem3DMode) return resultCallback?.invoke(objectData.getId()) ?: Unit
    viewModelScope.launch {
      _timeSelectionData.value = null
      
      try {
        // The order matters: switching to current time comes first, so the pending centering reads
        // the JD of now (0.0 without a position), and only then does the host take over.
        jdPositionManager.setUseCurrentTime(true)
        eventCenteringManager.setPendingCentering(EventCenteringDetails(objectData.getId(), null, 0, jdPositionManager.datePosition?.jd ?: 0.0))
        navigationBridge.onReturnHost()
        Timber.tag("SearchViewModelImpl").d("Centered object at current time: ${objectData.getDisplayName(context)}")
      } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error centering object at current time")
      }
    }
  }
  
  /**
   * Called when user cancels the time selection dialog
   */
  fun hideTimeSelectionDialog() {
    _timeSelectionData.value = null
    Timber.tag("SearchViewModelImpl").d("Time selection dialog hidden")
  }
  
  /**
   * Add object to observation history and to the recent searches list
   */
  fun addToHistory(objectData: CelestialObject) {
    // Writes to the persistent container first. If that throws, the in-memory list stays unchanged
    // as well.
    try {
      PreviousCelestialObjectsContainer
        .getInstance(context, jdPositionManager.datePosition, false)
        .addObject(objectData)
      
      Timber.tag("SearchViewModelImpl").d("Added ${objectData.getDisplayName(context)} to history")
      _uiState.update { state ->
        val recent = state.recentSearches.toMutableList()
        // Moves an equal entry to the front instead of duplicating it, then keeps 20 entries. For
        // example, adding B to [A, B, C] gives [B, A, C].
        recent.removeAll { it == objectData }
        recent.add(0, objectData)
        state.copy(recentSearches = recent.take(20))
      }
    } catch (e: Exception) {
      Timber.tag("SearchViewModelImpl").e(e, "Error adding object to history")
    }
  }
  
  /**
   * Select an object from the results and open the action sheet
   */
  fun onObjectSelected(objectData: CelestialObject) {
    val query = _uiState.value.searchQuery
    // An alias is kept only when the matched term differs from the display name after normalizing,
    // i.e. the query hit another name. A null display name is compared as an empty string.
    val match = searchMatchFor(context, objectData, query)
    var matchedAlias: String? = null
    if (match != null) {
      val displayName = objectData.getDisplayName(context) ?: ""
      val matchedName = match.matchedTerm
      if (matchedName != null && matchedName.normalizeForSearch() != displayName.normalizeForSearch()) {
        matchedAlias = matchedName
      }
    }
    _uiState.update {
      it.copy(
        selectedObject = objectData,
        selectedMatchedAlias = matchedAlias,
        showActionSheet = true
      )
    }
    // Add to recent searches
    addToHistory(objectData)
  }
  
  /**
   * Apply new type filters to the text search results
   */
  fun applyTextSearchFilters(
    filterState: Map<CelestialObjectFactory.Type, Boolean>,
    shouldFetchMissingFilters: Boolean,
  ) {
    // The cache is used only when its key matches the current query, time and place. Otherwise the
    // results already held in state are filtered again.
    val query = _uiState.value.searchQuery
    val currentPosition = jdPositionManager.datePosition
    val cacheEntry =
      if (query.isNotBlank()) {
        val cacheKey = buildCacheKey(currentPosition, query)
        searchCache.takeIf { cachedQueryKey == cacheKey }
      } else {
        null
      }

    // With every filter off the spinner is forced off; otherwise it keeps its current value.
    _uiState.update { previousState ->
      val updatedVisibleResults =
        if (cacheEntry != null) {
          searchEntries(
            context,
            cacheEntry.resultsByType.toMap(),
            filterState,
            query,
            scoreCache = cacheEntry.textCache,
          )
        } else {
          searchEntries(
            context,
            previousState.searchResults,
            filterState,
            query,
          )
        }

      previousState.copy(
        isSearching =
          if (filterState.values.any { it }) {
            previousState.isSearching
          } else {
            false
          },
        filters = filterState,
        visibleSearchResults = updatedVisibleResults,
      )
    }
    
    // Re-run search if query is not empty and a filter was turned on
    if (query.isNotBlank() && shouldFetchMissingFilters) {
      // Without a matching cache every requested type counts as missing, so a search starts.
      // performSearch works out the missing types again itself.
      val requestedFilterTypes = enabledSearchTypes(filterState, currentPosition)
      val missingFilterTypes = requestedFilterTypes - (cacheEntry?.loadedTypes ?: emptySet())

      if (missingFilterTypes.isNotEmpty()) {
        searchJob?.cancel()
        searchJob =
          viewModelScope.launch(exceptionHandler) {
            performSearch(query)
          }
      }
    }
  }

  /**
   * Handle action selection from action sheet
   */
  fun onActionSelected(action: ObjectAction) {
    // Without a selected object no action runs and the sheet stays as it is.
    val selectedObject = _uiState.value.selectedObject ?: return
    
    when (action) {
      ObjectAction.ViewDetails -> {
        if (onNavigateToObjectDetails != null) {
          val id = selectedObject.getId()
          // Navigation type key by CelestialObjectFactory.Type declaration order
          val type = when (selectedObject.getType()?.ordinal) {
            // Ordinals 2 and 6 both map to SolarSystem and 3 and 9 both map to DeepSky. A null
            // type or any other ordinal throws.
            0 -> "Star"
            1 -> "Comet"
            2, 6 -> "SolarSystem"
            3, 9 -> "DeepSky"
            4 -> "MeteorShower"
            5 -> "MinorPlanet"
            7 -> "Constellation"
            8 -> "ArtificialSatellite"
            else -> throw NoWhenBranchMatchedException()
          }
          onNavigateToObjectDetails?.invoke(id, type, _uiState.value.selectedMatchedAlias)
          Timber.tag("SearchViewModelImpl").d("Navigating to object details: $type/$id")
        } else {
          // Without a callback it opens the generic information view, and no id is passed along.
          navigationBridge.navigateToDestination(NavigationDestination.CelestialObjectInformationView)
          Timber.tag("SearchViewModelImpl").d("Viewing details for ${selectedObject.getDisplayName(context)} (legacy)")
        }
      }
      
      ObjectAction.CenterInSkyMap -> {
        centerInSkyMap(selectedObject)
      }
      
      ObjectAction.CenterInLiveMode -> {
        // Live mode first asks for a time through the sheet instead of centering at once.
        showTimeSelectionDialog(selectedObject, true)
      }
      
      ObjectAction.CenterInSolarSystem3D -> {
        centerInSolarSystem3D(selectedObject)
      }
      
      ObjectAction.AddToFavorites -> {
        addToFavorites(selectedObject)
      }
      
      ObjectAction.AddToObservingList -> {
        val objectId = selectedObject.getId()
        val objectName = selectedObject.getDisplayName(context)
        // The id and name pair opens the observing list dialog, and dismissAddToObservingList
        // clears it.
        _uiState.update {
          it.copy(
            showAddToObservingListFor = objectId to objectName
          )
        }
      }
      
      ObjectAction.SlewTelescope -> {
      }
    }
    
    // Dismiss action sheet
    dismissActionSheet()
  }

  /**
   * The pending centering is stored before navigating, so the sky view can pick it up when it
   * appears. Without the callback the app returns to the host.
   */
  private fun centerInSkyMap(objectData: CelestialObject) {
    viewModelScope.launch {
      eventCenteringManager.setPendingCentering(EventCenteringDetails(objectData.getId(), null, 0, jdPositionManager.datePosition?.jd ?: 0.0))
      onNavigateToSkyView?.invoke(objectData.getDisplayName(context), objectData.getId()) ?: navigationBridge.onReturnHost()
    }
  }

  /**
   * Stores the pending centering before opening the 3D view; errors are only logged.
   */
  private fun centerInSolarSystem3D(objectData: CelestialObject) {
    viewModelScope.launch {
      try {
        solarSystem3DCenteringManager.setPendingCentering(SolarSystem3DCenteringDetails(objectData.getId()))
        navigationBridge.navigateToDestination(NavigationDestination.SolarSystem3D)
      } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error centering in Solar System 3D")
      }
    }
  }

  /**
   * Sets the JD, then asks for live mode, then returns to the host, so the sky view opens already
   * at that time.
   */
  fun navigateToSkyViewWithLiveMode(jd: Double) {
    viewModelScope.launch {
      dismissActionSheet()
      jdPositionManager.setJD(jd)
      liveModeActivationManager.requestActivation()
      navigationBridge.onReturnHost()
    }
  }

  /**
   * Passes the time through the bridge and does not request live mode.
   */
  fun navigateToSkyViewWithTime(jd: Double) {
    viewModelScope.launch {
      dismissActionSheet()
      navigationBridge.setTimePosition(jd)
      navigationBridge.onReturnHost()
    }
  }

  /**
   * Runs the repository lookup on IO.
   */
  suspend fun isFavorite(objectData: CelestialObject): Boolean =
    withContext(Dispatchers.IO) { favoriteObjectsRepository.isFavorite(objectData.getId()) }

  private fun addToFavorites(objectData: CelestialObject) {
    // Runs on IO and changes no UI state; callers learn the new status by calling isFavorite.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val objectId = objectData.getId()
        // An object already in favorites is removed (the sheet's row reads "Remove" for it).
        if (favoriteObjectsRepository.isFavorite(objectId)) {
          favoriteObjectsRepository.removeFavorites(listOf(objectId))
          Timber.tag("SearchViewModelImpl").d("Removed ${objectData.getDisplayName(context)} from favorites")
          return@launch
        }
        favoriteObjectsRepository.addFavorite(objectId)
        Timber.tag("SearchViewModelImpl").d("Added ${objectData.getDisplayName(context)} to favorites")
      } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error adding to favorites")
      }
    }
  }

  /**
   * Resolve a help date spec to a position; date-only specs keep the current time of day
   */
  fun resolveHelpDatePosition(rawDate: HelpDateSpec, rawDateText: String?): DatePosition {
    // A spec with full date and time goes entirely to the resolver.
    if (rawDate.precision == HelpDatePrecision.DATE_TIME) {
      return HelpDateTimeResolver.resolvePosition(context, jdPositionManager, rawDate, rawDateText)
    }
    // Starts from a copy of the current position, or from the resolver's default position when
    // there is none.
    val basePosition =
      jdPositionManager.datePosition?.copy()
        ?: HelpDateTimeResolver.resolvePosition(context, jdPositionManager, null, null)
    // Works on a clone of the date and assigns it back at the end, so the time of day and seconds
    // come from the base position.
    val cal = basePosition.dateTime.clone() as MutableDateTime
    cal.year = rawDate.year
    cal.monthOfYear = rawDate.month
    // A missing day becomes 15 for month precision and 1 for anything else.
    val day = rawDate.day ?: if (rawDate.precision == HelpDatePrecision.MONTH) 15 else 1
    // The maximum is taken after year and month are set. For example, day 31 in February 2023 is
    // clamped to 28.
    val maxDays = cal.dayOfMonth().maximumValue
    cal.dayOfMonth = if (day > maxDays) maxDays else day
    // Hour and minute replace the base time only when the spec gives them.
    rawDate.hour?.let { cal.hourOfDay = it }
    rawDate.minute?.let { cal.minuteOfHour = it }
    basePosition.dateTime = cal
    return basePosition
  }
}
