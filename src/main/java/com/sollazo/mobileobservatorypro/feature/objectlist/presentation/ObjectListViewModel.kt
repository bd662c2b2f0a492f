/*
 * Backs an object list screen: it holds one ObjectListUiState in a StateFlow and updates it as
 * objects are loaded, filtered, sorted, searched and given per-object data such as visibility
 * bars. Filtering writes filteredObjects and then calls applySorting, which sorts whichever list
 * is showing (filteredObjects when non-null, else objects) and writes the result back to that
 * list. Per-object work runs in viewModelScope coroutines stored in activeJobs under
 * "<objectId>_<kind>" keys, so a new request for the same object and kind cancels the older one.
 * Date-dependent item data is cleared by comparing noon-to-noon day keys and month keys. Global
 * database search keeps its own results and object cache, and a result is applied only while its
 * query is still the current one.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.domain.model.SortDirection
import com.sollazo.domain.model.SortState
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.core.navigation.ObjectListNavigationContext
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnSemanticType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.ApplyObjectListFilterUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetObjectsForListTypeUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.SortObjectListUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState
import com.sollazo.mobileobservatorypro.feature.observationpoints.data.ObservationStatsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.feature.objectlist.data.DynamicIconProvider
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateYearVisibilityBarDataUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.GetPopularObjectsUseCase
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.SharedSkyMoonData
import com.sollazo.mobileobservatorypro.managers.CacheInvalidationManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber
import java.util.Collections
import java.util.Locale

/**
 * Hilt view model for one object list screen. The UI reads it through the read-only StateFlows
 * below and changes it only through its public methods. Helpers in the same module that take this
 * view model as an argument (LoadObjectsJob, the two-argument toggleFavorite) can also read and
 * write the internal members.
 */
@Suppress("FieldCanBeLocal")
@HiltViewModel
class ObjectListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getPopularObjects: GetPopularObjectsUseCase,
    internal val getObjectsForListTypeUseCase: GetObjectsForListTypeUseCase,
    internal val jdPositionManager: JDPositionManager,
    private val dynamicIconProvider: DynamicIconProvider,
    private val calculateVisibilityBarDataUseCase: CalculateVisibilityBarDataUseCase,
    private val calculateYearVisibilityBarDataUseCase: CalculateYearVisibilityBarDataUseCase,
    internal val favoriteObjectsRepository: FavoriteObjectsRepository,
    internal val favoriteListsRepository: FavoriteListsRepository,
    observingListsRepository: ObservingListsRepository,
    observationStatsRepository: ObservationStatsRepository,
    private val applyObjectListFilter: ApplyObjectListFilterUseCase,
    private val preferences: MobileObservatoryPreferences,
    private val sortObjectList: SortObjectListUseCase,
    private val searchRepository: SearchRepository,
    private val cacheInvalidationManager: CacheInvalidationManager,
    private val horizonCoordinator: HorizonCoordinator,
    private val objectListNavigationContext: ObjectListNavigationContext,
    internal val premiumNavigationGate: PremiumNavigationGate,
) : ViewModel() {

    /**
     * Members here belong to the class, not to one instance, so savedStates outlives any single
     * view model and is shared by all of them. The map is a plain mutable map keyed by
     * ObjectListType, so equal list types share one saved entry.
     */
    companion object {
        private val supportedTypes = listOf(
            CelestialObjectFactory.Type.Star, CelestialObjectFactory.Type.DeepSky,
            CelestialObjectFactory.Type.Asterism, CelestialObjectFactory.Type.Comet,
            CelestialObjectFactory.Type.MinorPlanet, CelestialObjectFactory.Type.Constellation,
            CelestialObjectFactory.Type.MeteorShower, CelestialObjectFactory.Type.SolarSystem,
        )

        // Cache state across ViewModel instances
        // Key: the ObjectListType the state was saved for
        private val savedStates = mutableMapOf<ObjectListType, CachedObjectListState>()
    }

    /**
     * When non-null, applySorting sorts with this configuration instead of the one held in the UI
     * state.
     */
    private var columnConfiguration: ColumnConfiguration? = null
    /**
     * Set by setObjectListType. saveCachedState falls back to the list type held in the UI state
     * while this is null.
     */
    internal var objectListType: ObjectListType? = null

    // Shared sky and moon data for reuse across object items
    private var sharedSkyMoonData: SharedSkyMoonData? = null

    /**
     * Last astronomical-day key ("yyyyMMdd") seen by invalidateCachesForDate. Both keys start
     * null, so the first call with a known position counts as both a day change and a month
     * change.
     */
    private var cachedDayKey: String? = null
    /**
     * Last calendar-month key ("yyyyMM") seen by invalidateCachesForDate.
     */
    private var cachedMonthKey: String? = null

    // Job references for cancellation
    private var loadObjectsJob: Job? = null
    /**
     * Cancelled at the start of every applyFilter call, so an older filter run cannot overwrite
     * filteredObjects after a newer request.
     */
    private var filterJob: Job? = null
    /**
     * Cancelled at the start of every applySorting call, so only the latest sort request writes
     * its list.
     */
    private var sortJob: Job? = null
    /**
     * Cancelled whenever the query changes or global search is toggled, so only the latest query's
     * search keeps running.
     */
    private var searchJob: Job? = null

    private var lastObservedPosition: DatePosition? = null

    // Copy of the position the last load ran at (LoadObjectsJob)
    internal var currentPosition: DatePosition? = null

    /**
     * Passed to each launch in this class, so an uncaught failure in one of those coroutines is
     * logged under this tag and does not reach the default handler.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ObjectListViewModel").e(throwable, "Unhandled exception")
    }

    /**
     * Internal so that module-level helpers can write state. Every write in this class goes
     * through update or copy, so one change replaces the whole immutable state object.
     */
    internal val mutableUiState = MutableStateFlow(ObjectListUiState())
    /**
     * A second name for mutableUiState, so writes made through _uiState and through mutableUiState
     * reach the same flow.
     */
    private val _uiState get() = mutableUiState
    val uiState: StateFlow<ObjectListUiState> = _uiState.asStateFlow()

    /**
     * Only stored by setTimeStep. The screen reads it to decide how far one time adjustment moves.
     */
    private val _timeStep = MutableStateFlow(TimeStep.DAYS)
    val timeStep: StateFlow<TimeStep> = _timeStep.asStateFlow()

    /**
     * Starts true. applyTimeAdjustment sets it to false and goToNow sets it back to true.
     */
    private val _autoObserve = MutableStateFlow(true)
    val autoObserve: StateFlow<Boolean> = _autoObserve.asStateFlow()

    private val _filterSettings = MutableStateFlow(FilterSettings())
    val filterSettings: StateFlow<FilterSettings> = _filterSettings.asStateFlow()

    /**
     * SortState() with no arguments is the cleared state: onSortColumnClick returns to it after
     * Descending.
     */
    private val _sortState = MutableStateFlow(SortState())

    val sortState: StateFlow<SortState> = _sortState.asStateFlow()

    /**
     * Saved with the sort in saveCachedState as sortSemanticType.
     */
    private val _semanticType = MutableStateFlow<ColumnSemanticType?>(null)

    val semanticType: StateFlow<ColumnSemanticType?> = _semanticType.asStateFlow()

    /**
     * Passed straight through from the observation stats repository without any change.
     */
    val observationCount = observationStatsRepository.observedCountFlow

    /**
     * Passed straight through from the repository without any change.
     */
    val observationPoints: StateFlow<Int> = observationStatsRepository.totalPointsFlow
    private val _scrollIndex = MutableStateFlow(0)
    val scrollIndex: StateFlow<Int> = _scrollIndex.asStateFlow()

    // Object cache, looked up by object ID
    internal val objectCache = LinkedHashMap<String, CelestialObject>()

    // Search result cache, filled by the global database search
    private val searchResultCache = mutableMapOf<String, CelestialObject>()

    /**
     * Maps "<objectId>_<kind>" to the running job for that object and kind.
     * Collections.synchronizedMap locks on the map itself, so the synchronized(activeJobs) blocks
     * below take the same lock as single map calls and can make a read followed by a remove
     * atomic.
     */
    private val activeJobs = Collections.synchronizedMap(mutableMapOf<String, Job>())

    // Channel-based debouncing for high-frequency updates
    private val updateChannel = Channel<Unit>(Channel.CONFLATED) // Conflated channel drops intermediate values

    /**
     * Cached state for ObjectListViewModel to persist across recompositions.
     * This prevents filter settings and other state from being lost when the ViewModel
     * instance is recreated during navigation.
     */
    private data class CachedObjectListState(
        val filterSettings: FilterSettings,
        val columnConfiguration: ColumnConfiguration,
        val sortState: SortState,
        val sortSemanticType: ColumnSemanticType?,
        val firstVisibleItemIndex: Int = 0,
    )

    private data class SkyAreaSavePayload(
        val favoriteListName: String,
        val observingPlanName: String,
        val description: String,
        val objects: List<Pair<String, String>>,
    )

    /**
     * Each starter runs in its own viewModelScope coroutine, so they run side by side with no
     * fixed order between them. All of them are cancelled when the view model is cleared.
     */
    init {
        Timber.tag("ObjectListViewModel").d("Initializing ObjectListViewModel")
        viewModelScope.launch(exceptionHandler) {
            observePositionChanges("")
        }
        viewModelScope.launch(exceptionHandler) {
            observePositionChanges()
        }
        viewModelScope.launch(exceptionHandler) {
            observeDebouncedSignificantDateReloads()
        }
        // Load and apply saved filter settings on app open
        viewModelScope.launch(exceptionHandler) {
            loadFilterSettingsFromPreferences()
        }
    }

    /**
     * Load and apply saved filter settings from preferences on app initialization
     */
    private suspend fun loadFilterSettingsFromPreferences() {}

    /**
     * Moves the shared date position and does not reload the list itself. reloadGeneration is read
     * only for the log line.
     */
    fun applyTimeAdjustment(adjustment: TimeAdjustment) {
        val currentGen = _uiState.value.reloadGeneration
        Timber.tag("ObjectListViewModel").d("\u23f1\ufe0f Time adjustment requested: ${adjustment.label} (currentGen=$currentGen)")
        adjustment.adjustment(jdPositionManager)
        // After a manual time shift, auto-observe stays off until goToNow turns it back on.
        _autoObserve.value = false
        Timber.tag("ObjectListViewModel").d("\u23f1\ufe0f Time adjustment applied, waiting for observer to trigger...")
    }

    /**
     * Two cases clear filteredObjects (null means "show objects unfiltered") and re-sort at once:
     * a filter that is not configured, and a filter that is configured but switched off. Otherwise
     * it needs a date position. If that position is null, it returns and leaves the previous
     * filteredObjects in place. The objects list is read here, when the call is made, so objects
     * loaded while the filter runs are not part of that run.
     */
    fun applyFilter() {
        filterJob?.cancel()
        val settings = _filterSettings.value
        val currentState = _uiState.value
        val objects = currentState.objects
        Timber.tag("ObjectListViewModel").d("🔍 applyFilter START")
        Timber.tag("ObjectListViewModel").d("🔍 Filter settings: $settings")
        Timber.tag("ObjectListViewModel").d("🔍 Total objects: ${objects.size}")
        Timber.tag("ObjectListViewModel").d("🔍 Filter enabled: ${settings.isEnabled}")
        Timber.tag("ObjectListViewModel").d("🔍 Filter configured: ${settings.isFilterActive}")
        // isFilterActive is checked before isEnabled. Either one being false leads to the same
        // unfiltered result.
        if (!settings.isFilterActive) {
            Timber.tag("ObjectListViewModel").d("🔍 Filter not configured, showing all ${objects.size} objects")
            _uiState.update { it.copy(filteredObjects = null) }
            applySorting()
            return
        }
        if (!settings.isEnabled) {
            Timber.tag("ObjectListViewModel").d("🔍 Filter disabled, showing all ${objects.size} objects")
            _uiState.update { it.copy(filteredObjects = null) }
            applySorting()
            return
        }
        val currentPosition = jdPositionManager.getCurrentDatePosition()
        if (currentPosition == null) {
            Timber.tag("ObjectListViewModel").w("🔍 Cannot apply filter: date position is null")
            return
        }
        // The position and objects captured above go into the coroutine, so a later position
        // change does not affect this run.
        filterJob = viewModelScope.launch(exceptionHandler) {
            applyFilterCoroutine(settings, objects, currentPosition)
        }
    }

    /**
     * Runs on viewModelScope's dispatcher, since there is no withContext here. After writing
     * filteredObjects it calls applySorting, so the new subset gets the current sort order. When
     * no sort is active, that call puts the subset back in original order instead.
     */
    private suspend fun applyFilterCoroutine(
        settings: FilterSettings,
        objects: List<ObjectListItem>,
        currentPosition: DatePosition,
    ) {
        // The Sun's altitude matters only to "visible now" (night sky needed).
        val sunAltitude = if (settings.filterType == FilterType.SHOW_NOW_VISIBLE) {
            // getSunAt fills sunPosition. The conversion below turns it into horizontal
            // coordinates with refraction taken into account. The y component of the result is
            // what is used as the Sun's altitude.
            val sunPosition = Coordinates3D()
            SunSingleton.getSunAt(currentPosition, sunPosition)
            val sunHorizontal = Coordinates3D()
            Ephemeris.setHorizontalFromCoords(currentPosition, sunPosition, sunHorizontal, ObjectCoordinatesManager.altitudeRefractionCalculator)
            sunHorizontal.y
        } else 0.0
        // The filter receives the observer latitude as a Double, the Sun altitude (0.0 for every
        // filter type except SHOW_NOW_VISIBLE), the position, and objectCache for looking up each
        // item's CelestialObject.
        val filtered = ApplyObjectListFilterUseCase.filter(objects, settings, currentPosition.latitudeDeg.toDouble(), sunAltitude, currentPosition, objectCache)
        _uiState.update { it.copy(filteredObjects = filtered) }
        applySorting()
    }

    /**
     * With no active sort, the original order is restored at once, with no coroutine. With a
     * filter, the filtered items are put in originalObjects order, and items missing from
     * originalObjects drop out: original [A,B,C,D] and filtered [D,B] give [B,D]. Without a
     * filter, objects takes the order of originalObjects, using the current version of each item
     * (for example one that has ephemeris data) and falling back to the original entry. An active
     * sort on an empty list returns after the old sort job is cancelled and starts no new one.
     */
    fun applySorting() {
        sortJob?.cancel()
        val currentSortState = _sortState.value
        val currentColumnConfig = _uiState.value.columnConfiguration
        val currentUiState = _uiState.value
        // The view model's own configuration wins over the one in the UI state when both exist.
        val effectiveColumnConfiguration = columnConfiguration ?: currentColumnConfig

        if (!currentSortState.isActive()) {
            Timber.tag("ObjectListViewModel").d("🔄 Sort cleared, restoring original order")
            val filtered = currentUiState.filteredObjects
            val original = currentUiState.originalObjects
            if (filtered != null) {
                val lookup = filtered.associateBy { it.id }
                val restoredOrder = original.map { it.id }.mapNotNull { lookup[it] }
                _uiState.update { it.copy(filteredObjects = restoredOrder) }
            } else {
                val currentLookup = currentUiState.objects.associateBy { it.id }
                // The result has exactly as many entries as originalObjects, whatever objects held
                // before.
                _uiState.update { it.copy(objects = original.map { obj -> currentLookup[obj.id] ?: obj }) }
            }
            return
        }

        val filteredBase = currentUiState.filteredObjects
        val allObjects = currentUiState.objects
        val baseList: List<ObjectListItem>
        if (filteredBase != null) {
            Timber.tag("ObjectListViewModel").d("🔄 Using filteredObjects for sorting: ${filteredBase.size} items")
            baseList = filteredBase
        } else {
            Timber.tag("ObjectListViewModel").d("🔄 Using objects for sorting: ${allObjects.size} items")
            Timber.tag("ObjectListViewModel").d("🔄 Original objects count: ${currentUiState.originalObjects.size} items")
            baseList = allObjects
        }
        if (baseList.isEmpty()) {
            Timber.tag("ObjectListViewModel").d("🔄 No objects to sort")
            return
        }

        Timber.tag("ObjectListViewModel").d("🔄 Base list for sorting contains ${baseList.size} items")
        val ephemerisLookup = (filteredBase ?: allObjects).associateBy { it.id }
        val objectsWithLatestData = baseList.map { item ->
            val latestFromObjects = ephemerisLookup[item.id]
            if (latestFromObjects?.hasEphemeris == true) latestFromObjects else item
        }

        Timber.tag("ObjectListViewModel").d(
            "🔄 Applying sort to ${objectsWithLatestData.size} objects (ALL items, column ${currentSortState.columnIndex}, direction ${currentSortState.direction})",
        )
        // currentUiState is the snapshot taken at the top of this call. The coroutine uses it to
        // decide which list receives the sorted result.
        sortJob = viewModelScope.launch(exceptionHandler) {
            applySortingCoroutine(objectsWithLatestData, currentSortState, effectiveColumnConfiguration, currentUiState)
        }
    }

    /**
     * The target list is chosen from the snapshot: if filteredObjects was non-null when sorting
     * was requested, the sorted list is written there, otherwise into objects.
     */
    private suspend fun applySortingCoroutine(
        objectsWithLatestData: List<ObjectListItem>,
        currentSortState: SortState,
        effectiveColumnConfiguration: ColumnConfiguration?,
        currentUiState: ObjectListUiState,
    ) {
        // The use case is invoked as a function. The configuration falls back to the snapshot's
        // own configuration when the effective one is null.
        val sorted = sortObjectList(objectsWithLatestData, currentSortState, effectiveColumnConfiguration ?: currentUiState.columnConfiguration)
        // The sorted list replaces the list it was built from.
        if (currentUiState.filteredObjects != null) {
            _uiState.update { it.copy(filteredObjects = sorted) }
        } else {
            _uiState.update { it.copy(objects = sorted) }
        }
    }

    /**
     * Each key is removed before its job is cancelled. A cancelled compute coroutine's finally
     * block therefore finds the key empty (or holding a newer job) and removes nothing.
     */
    private fun cancelJobsForObject(objectId: String) {
        activeJobs.remove("${objectId}_ephemeris")?.cancel()
        activeJobs.remove("${objectId}_dynamicIcon")?.cancel()
        activeJobs.remove("${objectId}_description")?.cancel()
        activeJobs.remove("${objectId}_visibilityReport")?.cancel()
        activeJobs.remove("${objectId}_visibilityBar")?.cancel()
        activeJobs.remove("${objectId}_yearVisibilityBar")?.cancel()
    }

    /**
     * Invalidate all caches that depend on the current astronomical day.
     * Call this whenever the date position changes to ensure fresh calculations.
     *
     * IMPORTANT: Uses astronomical day logic (noon-to-noon), not calendar day.
     * Only clears visibility data when the astronomical day or the month actually changes.
     *
     * @param reason Description of why the cache is being invalidated (for logging)
     */
    private fun invalidateCachesForDate(reason: String) {
        // Builds a "yyyyMMdd" key for the astronomical day. A position before 12:00 belongs to the
        // previous date, so 09:00 on the 5th gives the key of the 4th and 14:00 on the 5th gives
        // the 5th. The one-day shift is applied to the result of copy(), not to currentPos.
        val currentPos = jdPositionManager.getCurrentDatePosition()
        val newDayKey = currentPos?.let {
            val astronomicalDay = it.copy()
            if (astronomicalDay.get(DateTimeFieldType.hourOfDay()) < 12) {
                astronomicalDay.add(DurationFieldType.days(), -1)
            }
            String.format(Locale.US, "%04d%02d%02d",
                astronomicalDay.get(DateTimeFieldType.year()),
                astronomicalDay.get(DateTimeFieldType.monthOfYear()),
                astronomicalDay.get(DateTimeFieldType.dayOfMonth())
            )
        }
        // The month key uses the calendar month of the position itself, not of the astronomical
        // day. At 09:00 on the 1st, the day key therefore still points to the previous month while
        // the month key already names the new one.
        val newMonthKey = currentPos?.let {
            String.format(Locale.US, "%04d%02d",
                it.get(DateTimeFieldType.year()),
                it.get(DateTimeFieldType.monthOfYear())
            )
        }

        // If the position is null, both new keys are null. Against keys that are still null,
        // nothing counts as changed, and only ephemeris and icons are cleared.
        val dayChanged = newDayKey != cachedDayKey
        val monthChanged = newMonthKey != cachedMonthKey

        // Applies one transform to the objects, filteredObjects and searchResults lists in a
        // single state update, so the three lists never show different generations of cached data.
        fun clearCachedData(transform: (ObjectListItem) -> ObjectListItem) {
            _uiState.update { updateState ->
                updateState.copy(
                    objects = updateState.objects.map(transform),
                    filteredObjects = updateState.filteredObjects?.map(transform),
                    searchResults = updateState.searchResults.map(transform),
                )
            }
        }

        // Ephemeris data and the dynamic icon are cleared on every call. The day visibility bar is
        // cleared only when the astronomical day changes, and the year bar only when the month
        // changes. Each key is updated only inside the branch that detected its change.
        if (dayChanged && monthChanged) {
            Timber.tag("ObjectListViewModel").d("🧹 Clearing ALL cached data - day AND month changed: day=$cachedDayKey→$newDayKey, month=$cachedMonthKey→$newMonthKey (reason: $reason)")
            cachedDayKey = newDayKey
            cachedMonthKey = newMonthKey
            clearCachedData {
                it.copy(ephemerisData = null, dynamicBitmap = null, visibilityBarData = null, yearVisibilityBarData = null)
            }
        } else if (dayChanged) {
            Timber.tag("ObjectListViewModel").d("🧹 Clearing day visibility data - astronomical day changed: $cachedDayKey→$newDayKey (reason: $reason)")
            cachedDayKey = newDayKey
            clearCachedData { it.copy(ephemerisData = null, dynamicBitmap = null, visibilityBarData = null) }
        } else if (monthChanged) {
            Timber.tag("ObjectListViewModel").d("🧹 Clearing year visibility data - month changed: $cachedMonthKey→$newMonthKey (reason: $reason)")
            cachedMonthKey = newMonthKey
            clearCachedData { it.copy(ephemerisData = null, dynamicBitmap = null, yearVisibilityBarData = null) }
        } else {
            Timber.tag("ObjectListViewModel").d("🧹 Clearing EPHEMERIS only - same day and month: day=$cachedDayKey, month=$cachedMonthKey (reason: $reason)")
            clearCachedData { it.copy(ephemerisData = null, dynamicBitmap = null) }
        }
    }

    /**
     * Each start method follows the same pattern: remove and cancel any job under the key, then
     * store the new job under that key. So at most one job per object and kind is tracked, and the
     * newest request wins.
     */
    private fun startDynamicIconComputation(objectId: String) {
        val jobKey = "${objectId}_dynamicIcon"
        activeJobs.remove(jobKey)?.cancel()
        activeJobs[jobKey] = viewModelScope.launch(exceptionHandler) {
            computeDynamicIconForObject(objectId, jobKey)
        }
    }

    private suspend fun computeDynamicIconForObject(objectId: String, jobKey: String) {
    }

    /**
     * Called from onObjectVisible for rows that have no ephemeris yet.
     */
    private fun startEphemerisComputation(objectId: String) {
        val jobKey = "${objectId}_ephemeris"
        activeJobs.remove(jobKey)?.cancel()
        activeJobs[jobKey] = viewModelScope.launch(exceptionHandler) {
            computeEphemerisForObject(objectId, jobKey)
        }
    }

    private suspend fun computeEphemerisForObject(objectId: String, jobKey: String) {
    }

    private fun startVisibilityBarComputation(objectId: String) {
        val jobKey = "${objectId}_visibilityBar"
        activeJobs.remove(jobKey)?.cancel()
        activeJobs[jobKey] = viewModelScope.launch(exceptionHandler) {
            computeVisibilityBarForObject(objectId, jobKey)
        }
    }

    /**
     * Finds the object, reads a copy of the date position, gets the shared sky and Moon data for
     * that astronomical day, reads the horizon preference, computes the bar on Dispatchers.Default
     * and writes it into every matching row. A missing object returns early with a warning. A null
     * date ends the job without any change.
     */
    private suspend fun computeVisibilityBarForObject(objectId: String, jobKey: String) {
        try {
            // Looks in objectCache first and then in the search result cache, so objects found
            // only by global search also get bars.
            val celestialObject = getCelestialObject(objectId)
            if (celestialObject == null) {
                Timber.tag("ObjectListViewModel").w("Celestial object not found in cache for $objectId (visibility bar)")
                return
            }

            Timber.tag("ObjectListViewModel").d("Computing visibility bar for object $objectId")

            val currentDate = jdPositionManager.getDatePositionCopy()
            if (currentDate != null) {
                val sharedSkyMoonData = withContext(Dispatchers.Default) {
                    // Computed at most once per astronomical day and then reused for every
                    // object's bar.
                    getOrComputeSharedSkyMoonData(currentDate)
                }

                // Get horizon settings
                val useLocalHorizon = preferences.useLocalHorizonRiseSet.first()
                // The topographic horizon is passed only when the preference is on. Otherwise
                // topoHorizon is null.
                val horizon = if (useLocalHorizon) horizonCoordinator.currentHorizon.value else null

                // Compute visibility bar data
                val visibilityBarData = withContext(Dispatchers.Default) {
                    calculateVisibilityBarDataUseCase.calculate(
                        obj = celestialObject,
                        date = currentDate,
                        sharedSkyMoonData = sharedSkyMoonData,
                        topoHorizon = horizon,
                        showLocalHorizon = useLocalHorizon
                    )
                }

                // Update item
                updateObjectsById(objectId) { obj ->
                    obj.copy(visibilityBarData = visibilityBarData)
                }

                Timber.tag("ObjectListViewModel").d("Computed visibility bar for object $objectId")
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancellation from a newer request or from clearing the view model
            // ends the coroutine, instead of being logged as a failure by the catch below.
            throw e
        } catch (e: Exception) {
            Timber.tag("ObjectListViewModel").e(e, "Failed to compute visibility bar for object $objectId")
        } finally {
            // Clearing the key, while it still holds this job, lets the same job be scheduled again on every exit path.
            val self = currentCoroutineContext()[Job]
            synchronized(activeJobs) {
                // Removal happens only when the key still holds this very job. Example: job A is
                // cancelled and replaced by job B under the same key. A's finally block finds B
                // there and leaves it alone.
                if (activeJobs[jobKey] === self) activeJobs.remove(jobKey)
            }
        }
    }

    /**
     * The compare-and-set loop rereads and retries if another write changes the settings between
     * the read and the set, so that write is not lost. applyFilter then clears filteredObjects,
     * because isEnabled is now false.
     */
    fun disableFilter() {
        var current: FilterSettings
        do {
            current = _filterSettings.value
        } while (!_filterSettings.compareAndSet(current, current.copy(isEnabled = false)))
        Timber.tag("ObjectListViewModel").d("Filter disabled")
        applyFilter()
    }

    fun enterSelectionMode() {
        // Entering selection mode starts with an empty selection and leaves search mode.
        _uiState.update { it.copy(isSelectionMode = true, selectedObjectIds = emptySet(), isSearchMode = false) }
    }

    fun exitSelectionMode() {
        // Leaving selection mode also empties the selection and turns off search mode.
        _uiState.update { it.copy(isSelectionMode = false, selectedObjectIds = emptySet(), isSearchMode = false) }
    }

    /**
     * Looks in search results first, then in the filtered list, then in all objects. The first row
     * whose id or cacheId matches is returned, or null if none matches.
     */
    fun findObjectById(objectId: String): ObjectListItem? {
        val state = _uiState.value
        return state.searchResults.find { it.id == objectId || it.cacheId == objectId }
            ?: state.filteredObjects?.find { it.id == objectId || it.cacheId == objectId }
            ?: state.objects.find { it.id == objectId || it.cacheId == objectId }
    }

    /**
     * Look up a celestial object by ID in the object cache, falling back to the search result cache.
     */
    fun getCelestialObject(objectId: String): CelestialObject? = objectCache[objectId] ?: searchResultCache[objectId]

    /**
     * Get or compute shared sky/moon data for the current astronomical day.
     * Returns cached data if the astronomical day hasn't changed.
     */
    private suspend fun getOrComputeSharedSkyMoonData(position: DatePosition): SharedSkyMoonData {
        // Uses the same noon-to-noon key as invalidateCachesForDate. Only one day's data is kept:
        // a new day's key replaces it, and any later position on the same astronomical day reuses
        // the data computed for the first position.
        val astronomicalDay = position.copy()
        if (astronomicalDay.get(DateTimeFieldType.hourOfDay()) < 12) {
            astronomicalDay.add(DurationFieldType.days(), -1)
        }
        val dateKey = String.format(Locale.US, "%04d%02d%02d",
            astronomicalDay.get(DateTimeFieldType.year()),
            astronomicalDay.get(DateTimeFieldType.monthOfYear()),
            astronomicalDay.get(DateTimeFieldType.dayOfMonth()))

        val cached = sharedSkyMoonData
        if (cached != null && cached.dateKey == dateKey) {
            Timber.tag("ObjectListViewModel").d("Using cached shared sky/moon data for date $dateKey")
            return cached
        }

        Timber.tag("ObjectListViewModel").d("Computing shared sky/moon data for date $dateKey")
        return calculateVisibilityBarDataUseCase.calculateSharedSkyMoonData(position).also {
            sharedSkyMoonData = it
        }
    }

    /**
     * Jump directly to the current date and time.
     * Sets date position to now and enables auto-observe.
     */
    fun goToNow() {
        // Moves the shared position to now and turns auto-observe back on. Like
        // applyTimeAdjustment, it does not reload the list itself.
        val currentGen = _uiState.value.reloadGeneration
        Timber.tag("ObjectListViewModel").d("🏠 Go to now requested (currentGen=$currentGen)")
        jdPositionManager.goToNow()
        _autoObserve.value = true
        Timber.tag("ObjectListViewModel").d("🏠 goToNow() applied, waiting for observer to trigger...")
    }

    /**
     * Only isSearchMode is reset here. isLoading is not changed.
     */
    fun clearLoadingState() {
        _uiState.update { it.copy(isSearchMode = false) }
    }

    /**
     * Load objects for the current list type using coroutines.
     * Cancels any pending load job and starts a new one.
     */
    fun loadObjects(forceRefresh: Boolean = false) {
        // Cancelling the previous load first means only one load runs at a time.
        loadObjectsJob?.cancel()
        loadObjectsJob = viewModelScope.launch(exceptionHandler) {
            loadObjectsCoroutine(forceRefresh)
        }
    }

    private suspend fun loadObjectsCoroutine(forceRefresh: Boolean) {
        _uiState.update { it.copy(isLoading = true) }
        // coroutineScope suspends until every coroutine that LoadObjectsJob starts inside it has
        // finished, so isLoading turns false only after the whole load. If the load is cancelled,
        // the line after it does not run, and the replacing load sets isLoading again.
        coroutineScope { LoadObjectsJob(this@ObjectListViewModel, true).run(this) }
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Sets the list the screen shows and loads its objects; the same type again keeps the loaded list.
     */
    fun setObjectListType(type: ObjectListType) {
        // Example: choosing the same type again after the first load returns without reloading.
        // The same type on the first load, or any different type, reloads.
        if (objectListType == type && !_uiState.value.isFirstLoad) return
        objectListType = type
        // Clears the previous list's filtered subset, error and notice before the new objects
        // arrive.
        _uiState.update { it.copy(objectListType = type, filteredObjects = null, error = null, noticeMessage = null) }
        loadObjects()
    }

    /**
     * Observe position changes from JDPositionManager and reload objects when changed
     */
    private suspend fun observePositionChanges(contextName: String = "") {

    }

    /**
     * Debounced reload triggered by significant date changes.
     */
    private suspend fun observeDebouncedSignificantDateReloads() {}

    /**
     * A table header tap: the same column cycles ascending, descending, off; another column starts
     * ascending. The rows are sorted again.
     */
    fun onSortColumnClick(columnIndex: Int) {
        // Example: with column 2 ascending, clicks on 2 give descending and then the cleared
        // SortState(). A click on column 3 at any point gives (3, Ascending). applySorting then
        // re-sorts the list, or restores the original order if the sort was cleared.
        _sortState.update { current ->
            if (current.columnIndex != columnIndex) {
                SortState(columnIndex, SortDirection.Ascending)
            } else {
                when (current.direction) {
                    SortDirection.Ascending -> current.copy(direction = SortDirection.Descending)
                    SortDirection.Descending -> SortState()
                    SortDirection.Off -> current.copy(direction = SortDirection.Ascending)
                }
            }
        }
        applySorting()
    }

    /** A row came on screen: its ephemeris is computed (once per object and position). */
    fun onObjectVisible(item: ObjectListItem) {
        if (!item.hasEphemeris) startEphemerisComputation(item.id)
    }

    /**
     * Only stores the new step. Nothing is recomputed here.
     */
    fun setTimeStep(step: TimeStep) {
        Timber.tag("ObjectListViewModel").d("Time step changed to: $step")
        _timeStep.value = step
    }

    fun enableSearchMode() { _uiState.update { it.copy(isSearchMode = true) } }

    /**
     * Handle toggle favorite for any object type.
     */
    fun toggleFavorite(objectId: String) {
        // Runs in viewModelScope, so the favourite change can finish after this call returns.
        viewModelScope.launch(exceptionHandler) { toggleFavoriteCoroutine(objectId) }
    }

    private suspend fun toggleFavoriteCoroutine(objectId: String) {
        // The two-argument toggleFavorite is a different function from the one-argument member, so
        // this is not a recursive call.
        toggleFavorite(this, objectId)
    }

    fun toggleObjectSelection(objectId: String) {
        _uiState.update {
            // Example: the set {a, b} toggled with b gives {a}, and toggled with c gives {a, b,
            // c}.
            val newSelectedIds = if (objectId in it.selectedObjectIds) { it.selectedObjectIds - objectId } else { it.selectedObjectIds + objectId }
            it.copy(selectedObjectIds = newSelectedIds)
        }
    }

    /**
     * Update filter settings.
     */
    fun updateFilterSettings(settings: FilterSettings) {
        Timber.tag("ObjectListViewModel").d("🔧 updateFilterSettings called with: $settings")
        Timber.tag("ObjectListViewModel").d("🔧 Previous settings: ${_filterSettings.value}")
        // The new value is set before the save and the filter run, so both read these settings.
        _filterSettings.value = settings
        Timber.tag("ObjectListViewModel").d("🔧 Settings updated, now saving to preferences and applying filter")
        // The save runs in its own coroutine while applyFilter runs now. Only the enabled flag is
        // written to preferences.
        viewModelScope.launch(exceptionHandler) { saveFilterSettingsToPreferences() }
        applyFilter()
    }

    /**
     * Save filter settings to preferences for persistence across app restarts
     */
    private suspend fun saveFilterSettingsToPreferences() {
        // Save filter enabled state
        preferences.setFilterEnabled(_filterSettings.value.isEnabled)
    }

    /**
     * All three lists are updated together so they do not disagree about the same object. A row is
     * matched by its own id or by the object's id (cacheId, what favourites and lists store), so
     * every row of that object changes.
     */
    fun updateObjectsById(objectId: String, transform: (ObjectListItem) -> ObjectListItem) {
        _uiState.update { e ->
            e.copy(
                objects = e.objects.map { if (it.id == objectId || it.cacheId == objectId) transform(it) else it },
                filteredObjects = e.filteredObjects?.map { if (it.id == objectId || it.cacheId == objectId) transform(it) else it },
                searchResults = e.searchResults.map { if (it.id == objectId || it.cacheId == objectId) transform(it) else it },
            )
        }
    }

    /**
     * Uses the same id-or-cacheId match as updateObjectsById and drops the rows from all three
     * lists in one update.
     */
    fun removeObjectFromState(objectId: String) {
        _uiState.update { e ->
            e.copy(
                objects = e.objects.filter { it.id != objectId && it.cacheId != objectId },
                filteredObjects = e.filteredObjects?.filter { it.id != objectId && it.cacheId != objectId },
                searchResults = e.searchResults.filter { it.id != objectId && it.cacheId != objectId },
            )
        }
    }

    /**
     * Update the search query; when global search is enabled, a database search is started.
     */
    fun updateSearchQuery(query: String) {
        // With global search off, only the query text is stored. With it on, a non-blank query
        // replaces any running search and marks a search as in progress. A blank query clears the
        // results and their cache, bumps searchResultsGeneration and ends the in-progress state
        // without searching.
        val currentState = _uiState.value
        if (!currentState.isGlobalSearchEnabled) {
            _uiState.update { it.copy(searchQuery = query) }
            return
        }
        // Global search - perform database search
        searchJob?.cancel()
        if (query.isNotBlank()) {
            _uiState.update { it.copy(searchQuery = query, isGlobalSearchInProgress = true) }
            searchJob = viewModelScope.launch(exceptionHandler) { performGlobalDatabaseSearch(query) }
        } else {
            searchResultCache.clear()
            _uiState.update {
                it.copy(
                    searchQuery = "", searchResults = emptyList(),
                    searchResultsGeneration = it.searchResultsGeneration + 1,
                    isGlobalSearchInProgress = false,
                )
            }
        }
    }

    /**
     * Perform global database search using SearchRepository.
     * The found CelestialObjects are kept in the search result cache for detail lookups.
     */
    private suspend fun performGlobalDatabaseSearch(query: String) {
        // With no date position, nothing is searched and the results are emptied.
        val position = jdPositionManager.getCurrentDatePosition()
        if (position == null) {
            _uiState.update { it.copy(searchResults = emptyList(), isGlobalSearchInProgress = false) }
            return
        }

        try {
            // Each result gets its position at the current date before it is turned into list
            // items. An exception from one object is caught and skipped, so one failure does not
            // stop the others.
            val orderedResults = searchRepository.searchAtDatePosition(query, position)
            orderedResults.forEach { celestialObject ->
                // A failure for a single object does not abort the search
                try {
                    celestialObject.computePosition(JDPosition(position))
                } catch (e: Exception) {
                }
            }

            // Turns the raw objects into list items plus a map from id to CelestialObject.
            val searchResult = getObjectsForListTypeUseCase(orderedResults, position, null, true)

            // The cache is replaced, not merged, so it holds only this search's objects, for
            // getCelestialObject and the visibility bar.
            searchResultCache.clear()
            searchResultCache.putAll(searchResult.celestialObjectMap)

            // Favourite status is looked up one item at a time by cacheId and stored by item id.
            // Items with no entry count as not favourite.
            val favoriteStatusMap = coroutineScope {
                searchResult.items.associate { it.id to favoriteObjectsRepository.isFavorite(it.cacheId) }
            }
            val items = searchResult.items.map { item ->
                item.copy(isFavorite = favoriteStatusMap[item.id] ?: false)
            }

            _uiState.update {
                // A result is applied only if global search is still on and the query has not
                // changed. For example, a search for "M3" that finishes after the user has typed
                // "M31" is dropped. Each applied result bumps searchResultsGeneration.
                if (it.isGlobalSearchEnabled && it.searchQuery == query) {
                    it.copy(
                        searchResults = items,
                        searchResultsGeneration = it.searchResultsGeneration + 1,
                        isGlobalSearchInProgress = false,
                    )
                } else {
                    it
                }
            }

        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so that the cancellation by a newer query's searchJob.cancel() ends this
            // search, rather than falling into the generic failure branch.
            throw e
        } catch (e: Exception) {
            Timber.tag("ObjectListViewModel").e(e, "Failed to perform global database search for query: $query")
            _uiState.update {
                // A failure empties the results only if its query is still the current one.
                if (it.searchQuery == query) {
                    it.copy(
                        searchResults = emptyList(),
                        searchResultsGeneration = it.searchResultsGeneration + 1,
                        isGlobalSearchInProgress = false,
                    )
                } else {
                    it
                }
            }
        }
    }

    fun setGlobalSearchActive(active: Boolean) {
        // Setting the same value is a no-op. A real switch cancels any search, clears the result
        // cache and resets the query and results.
        if (_uiState.value.isGlobalSearchEnabled != active) {
            searchJob?.cancel()
            searchResultCache.clear()
            _uiState.update {
                it.copy(
                    searchQuery = "", searchResults = emptyList(),
                    searchResultsGeneration = it.searchResultsGeneration + 1,
                    isGlobalSearchEnabled = active,
                    isGlobalSearchInProgress = false,
                )
            }
        }
    }

    /**
     * Save current filter/sort state and scroll position to the in-memory cache for the current list type.
     */
    fun saveCachedState(currentScrollIndex: Int) {
        // Stores filter settings, column configuration, sort state, sort semantic type and scroll
        // index under the current list type. The save is skipped while a global database search is
        // active.
        val currentState = _uiState.value

        // Skip while global database search is active
        if (currentState.isGlobalSearchActive()) {
            Timber.tag("ObjectListViewModel").d("Skipping state cache save while global database search is active")
            return
        }

        val listType = objectListType ?: currentState.objectListType
        val filterSettings = _filterSettings.value

        val cachedState = CachedObjectListState(
            filterSettings = filterSettings,
            columnConfiguration = currentState.columnConfiguration,
            sortState = _sortState.value,
            sortSemanticType = _semanticType.value,
            firstVisibleItemIndex = currentScrollIndex,
        )

        // Replaces any earlier entry for the same list type. Because the map is held at class
        // level, the entry is still there after this view model is cleared.
        savedStates[listType] = cachedState
        Timber.tag("ObjectListViewModel").d("💾 Saved state for ${listType::class.java.simpleName}: filter.isEnabled=${filterSettings.isEnabled}, filter.type=${filterSettings.filterType}, scroll=$currentScrollIndex")
    }

}
