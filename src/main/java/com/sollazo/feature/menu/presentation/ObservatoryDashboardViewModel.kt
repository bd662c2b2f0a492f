/*
 * Backs the observatory dashboard screen by merging menu tiles, catalog-update counts, moon
 * imagery and featured sky content into one MenuUiState flow, plus one-shot navigation events. The
 * featured content is reloaded in two phases: text content (heroes, highlights, tonight's objects)
 * is published first, then images are fetched one by one and merged in. Each reload is tagged with
 * a generation number, and any result from an older generation is dropped. LiveData observers on
 * the position manager and flow collectors on location and catalog repositories trigger these
 * reloads. stopObserving, also run from onCleared, undoes the forever-observers and cancels the
 * running jobs.
 */
package com.sollazo.feature.menu.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.data.repository.CatalogUpdateRepository
import com.sollazo.domain.model.DashboardFeaturedHighlight
import com.sollazo.domain.model.DashboardFeaturedObject
import com.sollazo.domain.model.DashboardFeaturedObjectsData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase
import com.sollazo.feature.menu.domain.model.DashboardHeroContent
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.repository.MenuRepository
import com.sollazo.feature.menu.domain.usecase.GetCelestialObjectInfoUseCase
import com.sollazo.feature.menu.domain.usecase.GetDashboardFeaturedObjectImageUseCase
import com.sollazo.feature.menu.domain.usecase.GetDashboardFeaturedObjectsUseCase
import com.sollazo.feature.menu.domain.usecase.GetDashboardHeroContentUseCase
import com.sollazo.feature.menu.domain.usecase.GetMenuItemsUseCase
import com.sollazo.feature.menu.domain.usecase.ReorderMenuItemsUseCase
import com.sollazo.feature.menu.domain.usecase.UpdateDynamicMenuContentUseCase
import com.sollazo.feature.menu.presentation.model.MenuUiState
import com.sollazo.mobileobservatorypro.core.data.manager.IJDPositionManager
import com.sollazo.mobileobservatorypro.CurrentDate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import java.util.concurrent.CancellationException

@HiltViewModel
class ObservatoryDashboardViewModel @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    internal val getMenuItems: GetMenuItemsUseCase,
    private val reorderMenuItems: ReorderMenuItemsUseCase,
    private val updateDynamicMenuContent: UpdateDynamicMenuContentUseCase,
    private val celestialObjectInfo: GetCelestialObjectInfoUseCase,
    private val featuredImage: GetDashboardFeaturedObjectImageUseCase,
    private val featuredObjects: GetDashboardFeaturedObjectsUseCase,
    internal val menuRepository: MenuRepository,
    private val jdPositionManager: IJDPositionManager,
    private val initializeLocation: InitializeLocationUseCase,
    private val currentLocation: GetCurrentLocationUseCase,
    private val locationRepository: LocationRepository,
    private val catalogUpdateRepository: CatalogUpdateRepository,
    private val heroContent: GetDashboardHeroContentUseCase
) : ViewModel() {

    /**
     * Uncaught exceptions from coroutines launched with this handler are logged and shown as an error.
     * A failing collector here simply stops.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("ObservatoryDashboardViewModel")
        // Timber.tag sets the tag for the next log call only, so it is repeated before each log
        // line throughout this class.
        Timber.e(throwable, "Dashboard coroutine failed")
        // The message is built from throwable.message; a throwable without a message yields the
        // text "null" in the error string.
        uiState.update { it.copy(error = "An unexpected error occurred: ${throwable.message}") }
    }

    /**
     * This flow is mutable and public. Every write goes through update, so concurrent copies merge
     * atomically instead of overwriting each other.
     */
    val uiState = MutableStateFlow(MenuUiState())
    val uiStateReadOnly: StateFlow<MenuUiState> = uiState.asStateFlow()

    /**
     * Created with no replay and no buffer. emit suspends until every current collector has taken
     * the event, and an event emitted while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<MenuEvent>()
    val events: SharedFlow<MenuEvent> = _events.asSharedFlow()

    val dateTimeLiveData: LiveData<String> = jdPositionManager.formattedDateView
    val locationLiveData: LiveData<String> = jdPositionManager.locationTextView

    /**
     * These references are kept only so that stopObserving can pass the exact same instances to
     * removeObserver.
     */
    private var dateTimeObserver: Observer<Any?>? = null
    private var positionObserver: Observer<Any?>? = null
    private var dataObserver: Observer<Any?>? = null

    /**
     * Guards observePositionChanges against registering a second set of forever-observers;
     * stopObserving resets it.
     */
    private var isObserving = false
    private var timeTickerJob: Job? = null
    private var refreshJob: Job? = null
    private var featuredRefreshJob: Job? = null
    private var observerJob: Job? = null
    /**
     * Set when a non-restart refresh is requested while one is running; a restart or stopObserving
     * clears it.
     */
    private var refreshPending = false
    /**
     * Accumulates forceRefresh across such overlapping requests: once any of them asks for a force
     * refresh, it stays true until cleared.
     */
    private var refreshQueued = false
    /**
     * Bumped only by restart refreshes. Every state write from a refresh compares its captured
     * value with this one.
     */
    private var refreshGeneration = INITIAL_GENERATION
    private var lastLocationKey: String? = null
    private var lastCatalogKey: String? = null
    private var lastPositionKey: String? = null
    /**
     * Null until the first date-line emission, so that first emission only records the format and
     * never triggers a refresh.
     */
    private var lastIs24Hour: Boolean? = null

    init {
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.d("ViewModel initialized")
        jdPositionManager.registerListener(appContext)
        // The section visibility must be in place before refreshFeaturedObjects at the end of
        // init, because the refresh reads it to decide between loading and clearing.
        uiState.update { it.copy(isFeaturedObjectsSectionVisible = menuRepository.isEditing()) }
        loadMenuItems()
        observePositionChanges()
        // The badge is seeded from the cached count before update notifications are observed, so
        // the badge has a value even before any notification arrives.
        val cachedUpdateCount = catalogUpdateRepository.getUpdateCount()
        uiState.update { it.copy(catalogUpdateCount = cachedUpdateCount) }
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.d("Initialized catalog update badge from cache: $cachedUpdateCount")
        observeCatalogCacheInvalidation()
        observeCurrentLocationChanges()
        refreshFeaturedObjects()
    }

    /**
     * Collects for the lifetime of viewModelScope; each emitted list replaces menuItems whole.
     */
    private fun loadMenuItems() {
        viewModelScope.launch(exceptionHandler) {
            getMenuItems().collect { items ->
                uiState.update { it.copy(menuItems = items) }
            }
        }
    }

    private fun observePositionChanges() {
        viewModelScope.launch(exceptionHandler) {
            // viewModelScope runs on the main dispatcher, so this check and set happen on the same
            // thread that later calls stopObserving.
            if (isObserving) return@launch
            isObserving = true
            val onDateTimeChanged = Observer<Any?> {
                // Every date, position and Julian-day change reloads the moon bitmap; the argument
                // is false in all three observers.
                updateCelestialObjectInfo(false)
                // The date line is posted again when Settings' time format changes: the featured cards' times are built again in it.
                val is24Hour = CurrentDate.getInstance(appContext).is24Hour
                // Example: stored true, then a post computes false, so a restart refresh runs and
                // rebuilds the card times; a post that computes the same value again does nothing.
                if (lastIs24Hour != null && lastIs24Hour != is24Hour) refreshFeaturedObjects(restart = true)
                lastIs24Hour = is24Hour
            }
            dateTimeObserver = onDateTimeChanged
            // observeForever has no lifecycle owner, so these observers stay registered until
            // stopObserving removes them.
            jdPositionManager.formattedDateView.observeForever(onDateTimeChanged)
            val onPositionChanged = Observer<Any?> { updateCelestialObjectInfo(false) }
            positionObserver = onPositionChanged
            jdPositionManager.geoLocationView.observeForever(onPositionChanged)
            val onJulianDayChanged = Observer<Any?> { updateCelestialObjectInfo(false) }
            dataObserver = onJulianDayChanged
            jdPositionManager.jdPositionView.observeForever(onJulianDayChanged)
        }
    }

    private fun observeCatalogCacheInvalidation() {
        viewModelScope.launch(exceptionHandler) {
            catalogUpdateRepository.observeUpdates().collect {
                // The notification's payload is ignored; the count is re-read from the repository
                // on each emission.
                uiState.update { it.copy(catalogUpdateCount = catalogUpdateRepository.getUpdateCount()) }
            }
        }
    }

    private fun observeCurrentLocationChanges() {
        viewModelScope.launch(exceptionHandler) {
            locationRepository.observeCurrentLocation().collect {
                // Every location emission, including one the repository may deliver on
                // subscription, starts a fresh generation and cancels the running load.
                refreshFeaturedObjects(restart = true)
            }
        }
    }

    /**
     * Example: a load started with generation 3 calls this after a restart has set the counter to
     * 4; it returns false and the load discards its result.
     */
    fun isCurrentGeneration(generation: Int): Boolean = generation == refreshGeneration

    private fun refreshFeaturedObjects(
        forceRefresh: Boolean = false,
        showLoading: Boolean = false,
        restart: Boolean = false,
        silent: Boolean = false
    ) {
        // The loading flag is raised before the overlap check below, so it is set even when the
        // request is then only recorded as pending.
        if (showLoading) {
            uiState.update { it.copy(isFeaturedObjectsLoading = true) }
        }
        // A restart always wins: older work is cancelled, and any late writes it makes are
        // rejected by the generation check.
        if (restart) {
            // A new generation makes results of older refreshes obsolete
            refreshGeneration++
            refreshPending = false
            refreshQueued = false
            featuredRefreshJob?.cancel()
            // The spinner is raised at once; refreshFeaturedObjectsInternal lowers it when it
            // publishes, clears or fails.
            uiState.update { it.copy(isDashboardRefreshing = true) }
        } else if (featuredRefreshJob?.isActive == true) {
            // A refresh is already running; remember that another one was requested
            refreshPending = true
            refreshQueued = refreshQueued || forceRefresh
            // Without a restart, a request that overlaps a running load starts nothing new.
            return
        }
        // Captured before launch so that the job keeps the generation current at request time,
        // even if a restart happens before it resumes.
        val generation = refreshGeneration
        // The job is started lazily so that featuredRefreshJob already refers to it before its
        // body runs on the immediate main dispatcher.
        val loadJob = viewModelScope.launch(exceptionHandler, CoroutineStart.LAZY) {
            refreshFeaturedObjectsInternal(forceRefresh, generation, silent, false)
        }
        featuredRefreshJob = loadJob
        loadJob.start()
    }

    private suspend fun refreshFeaturedObjectsInternal(
        forceRefresh: Boolean,
        generation: Int,
        silent: Boolean,
        keepCurrentContent: Boolean
    ) {
        try {
            // A hidden section clears all featured content and images instead of loading, and
            // fetches nothing.
            if (!uiState.value.isFeaturedObjectsSectionVisible) {
                uiState.update { state ->
                    if (isCurrentGeneration(generation)) {
                        state.copy(
                            dashboardHeroes = emptyList(),
                            dashboardHeroBitmaps = emptyMap(),
                            dashboardHeroImageLoadingIds = emptySet(),
                            featuredHighlights = emptyList(),
                            featuredHighlightBitmaps = emptyMap(),
                            featuredHighlightImageLoadingIds = emptySet(),
                            featuredObjectsTonight = emptyList(),
                            featuredObjectBitmaps = emptyMap(),
                            featuredObjectImageLoadingIds = emptySet(),
                            featuredObjectsDateLabel = null,
                            isDashboardRefreshing = false
                        )
                    } else {
                        state
                    }
                }
                return
            }
            // The full-section spinner is shown only when nothing is on screen yet; existing cards
            // otherwise stay visible during a reload.
            val hasContent = !(uiState.value.dashboardHeroes.isEmpty() &&
                uiState.value.featuredHighlights.isEmpty() &&
                uiState.value.featuredObjectsTonight.isEmpty())
            if (!hasContent) {
                uiState.update { it.copy(isDashboardRefreshing = true) }
            }
            val heroes: List<DashboardHeroContent> = heroContent.dashboardHeroContentRepository.getDashboardHeroContents(forceRefresh)
            // Checked after each suspending fetch because a restart may have happened while this
            // one was suspended.
            if (!isCurrentGeneration(generation)) return
            val noObjects = uiState.value.featuredObjectsTonight.isEmpty()
            val heroIds = heroes.map { it.id }
            // Example: stored bitmaps for heroes {a, b} and new heroes [b, c] keep {b} and mark c
            // as loading. With forceRefresh, nothing is kept and both b and c load.
            val keptHeroImages = if (forceRefresh) emptyMap() else uiState.value.dashboardHeroBitmaps.filterKeys { it in heroIds }
            val missingHeroIds = heroIds.filter { !keptHeroImages.containsKey(it) }.toSet()
            // This first publish lets the hero cards appear before the slower objects query
            // finishes. A silent refresh waits and publishes everything at once.
            if (!silent && !keepCurrentContent) {
                uiState.update { state ->
                    if (isCurrentGeneration(generation)) {
                        state.copy(
                            dashboardHeroes = heroes,
                            dashboardHeroBitmaps = keptHeroImages,
                            dashboardHeroImageLoadingIds = missingHeroIds,
                            isDashboardRefreshing = noObjects
                        )
                    } else {
                        state
                    }
                }
            }
            val data: DashboardFeaturedObjectsData = featuredObjects.dashboardFeaturedObjectsProvider.getFeaturedObjectsForTonight()
            if (!isCurrentGeneration(generation)) return
            // A fresh snapshot is taken after the second fetch because other writers may have
            // changed the bitmaps while this coroutine was suspended.
            val snapshot = uiState.value
            val dashboardHeroBitmaps = if (forceRefresh) emptyMap() else snapshot.dashboardHeroBitmaps.filterKeys { it in heroIds }
            // Object bitmaps are kept for ids still present even when forceRefresh is set; only
            // hero bitmaps are dropped by a force refresh.
            val featuredObjectBitmaps = snapshot.featuredObjectBitmaps.filterKeys { id -> data.objects.any { it.id == id } }
            // Highlights without a renderPreview have no cache key, so they get no image and no
            // loading entry.
            val highlightIds = data.featuredHighlights.mapNotNull { it.renderPreview?.cacheKey }
            val featuredHighlightBitmaps = snapshot.featuredHighlightBitmaps.filterKeys { it in highlightIds }
            val featuredHighlightImageLoadingIds = highlightIds.filter { !featuredHighlightBitmaps.containsKey(it) }.toSet()
            val featuredObjectImageLoadingIds = data.objects.map { it.id }.filter { !featuredObjectBitmaps.containsKey(it) }.toSet()
            uiState.update { state ->
                if (isCurrentGeneration(generation)) {
                    state.copy(
                        dashboardHeroes = heroes,
                        dashboardHeroBitmaps = dashboardHeroBitmaps,
                        dashboardHeroImageLoadingIds = heroes.map { it.id }.filter { !dashboardHeroBitmaps.containsKey(it) }.toSet(),
                        featuredHighlights = data.featuredHighlights,
                        featuredHighlightBitmaps = featuredHighlightBitmaps,
                        featuredHighlightImageLoadingIds = featuredHighlightImageLoadingIds,
                        featuredObjectsTonight = data.objects,
                        featuredObjectBitmaps = featuredObjectBitmaps,
                        featuredObjectImageLoadingIds = featuredObjectImageLoadingIds,
                        featuredObjectsDateLabel = data.dateLabel,
                        isDashboardRefreshing = false
                    )
                } else {
                    state
                }
            }
            // Images load only after the text content is in the state, because each image write
            // checks that state against these same lists.
            refreshFeaturedImages(heroes, data.featuredHighlights, data.objects, generation)
        } catch (e: Throwable) {
            // Cancellation from a restart or stopObserving is rethrown so that it ends the job
            // quietly instead of being shown as an error.
            if (e is CancellationException) throw e
            Timber.tag("ObservatoryDashboardViewModel")
            Timber.e(e, "Failed to refresh featured dashboard content")
            uiState.update { state ->
                if (isCurrentGeneration(generation)) {
                    state.copy(
                        error = "An unexpected error occurred: ${e.message}",
                        isDashboardRefreshing = false,
                        dashboardHeroImageLoadingIds = emptySet(),
                        featuredHighlightImageLoadingIds = emptySet(),
                        featuredObjectImageLoadingIds = emptySet()
                    )
                } else {
                    state
                }
            }
        }
    }

    private suspend fun refreshFeaturedImages(
        heroes: List<DashboardHeroContent>,
        highlights: List<DashboardFeaturedHighlight>,
        objects: List<DashboardFeaturedObject>,
        generation: Int
    ) {
        val heroIds = heroes.map { it.id }
        val highlightIds = highlights.mapNotNull { it.renderPreview?.cacheKey }
        val objectIds = objects.map { it.id }

        // An image is only applied while the state still shows the content it was loaded for
        fun isSameContent(state: MenuUiState): Boolean =
            isCurrentGeneration(generation) &&
                state.dashboardHeroes.map { it.id } == heroIds &&
                state.featuredHighlights.mapNotNull { it.renderPreview?.cacheKey } == highlightIds &&
                state.featuredObjectsTonight.map { it.id } == objectIds

        // Images are fetched one at a time: heroes, then highlights, then objects. The generation
        // is checked before each fetch, so a restart stops the remaining ones.
        for (content in heroes) {
            if (!isCurrentGeneration(generation)) return
            // An image already in the state, for example one kept from the previous load, is not
            // fetched again.
            if (uiState.value.dashboardHeroBitmaps[content.id] != null) continue
            // A failed fetch becomes null, and the null branch below then only removes the id from
            // the loading set.
            val bitmap: Bitmap? = runCatching {
                featuredImage.dashboardFeaturedImageProvider.getFeaturedObjectImage(content.objectId, 384, content.imageUrl)
            }.getOrNull()
            if (bitmap != null) {
                uiState.update { state ->
                    if (isSameContent(state)) {
                        state.copy(
                            dashboardHeroBitmaps = state.dashboardHeroBitmaps + (content.id to bitmap),
                            dashboardHeroImageLoadingIds = state.dashboardHeroImageLoadingIds - content.id
                        )
                    } else {
                        state
                    }
                }
            } else {
                uiState.update { state ->
                    if (isSameContent(state)) state.copy(dashboardHeroImageLoadingIds = state.dashboardHeroImageLoadingIds - content.id) else state
                }
            }
        }

        for (highlight in highlights) {
            if (!isCurrentGeneration(generation)) return
            // Highlights without a preview are skipped, which matches their exclusion from
            // highlightIds.
            val preview = highlight.renderPreview ?: continue
            // Highlight images are keyed by the preview's cacheKey, not by a highlight id, so two
            // highlights with the same key share one bitmap.
            if (uiState.value.featuredHighlightBitmaps[preview.cacheKey] != null) continue
            val bitmap: Bitmap? = runCatching {
                featuredImage.dashboardFeaturedImageProvider.renderFeaturedHighlightImage(preview)
            }.getOrNull()
            if (bitmap != null) {
                uiState.update { state ->
                    if (isSameContent(state)) {
                        state.copy(
                            featuredHighlightBitmaps = state.featuredHighlightBitmaps + (preview.cacheKey to bitmap),
                            featuredHighlightImageLoadingIds = state.featuredHighlightImageLoadingIds - preview.cacheKey
                        )
                    } else {
                        state
                    }
                }
            } else {
                uiState.update { state ->
                    if (isSameContent(state)) {
                        state.copy(featuredHighlightImageLoadingIds = state.featuredHighlightImageLoadingIds - preview.cacheKey)
                    } else {
                        state
                    }
                }
            }
        }

        for (featuredObject in objects) {
            if (!isCurrentGeneration(generation)) return
            if (uiState.value.featuredObjectBitmaps[featuredObject.id] != null) continue
            val bitmap: Bitmap? = runCatching {
                // Objects pass null where heroes pass their imageUrl, so the provider gets only
                // the object id to work from.
                featuredImage.dashboardFeaturedImageProvider.getFeaturedObjectImage(featuredObject.id, 288, null)
            }.getOrNull()
            if (bitmap != null) {
                uiState.update { state ->
                    if (isSameContent(state)) {
                        state.copy(
                            featuredObjectBitmaps = state.featuredObjectBitmaps + (featuredObject.id to bitmap),
                            featuredObjectImageLoadingIds = state.featuredObjectImageLoadingIds - featuredObject.id
                        )
                    } else {
                        state
                    }
                }
            } else {
                uiState.update { state ->
                    if (isSameContent(state)) {
                        state.copy(featuredObjectImageLoadingIds = state.featuredObjectImageLoadingIds - featuredObject.id)
                    } else {
                        state
                    }
                }
            }
        }
    }

    fun handleLegacyMenuItemClick(item: MenuItem) {
        // In edit mode a click selects the tile for editing and emits no navigation event.
        if (uiState.value.isEditMode) {
            uiState.update { it.copy(selectedMenuItemForEdit = item) }
            return
        }
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.d("Menu item clicked: ${item.title}")
        // Emitted from a coroutine because emit on this no-buffer flow may suspend until the
        // collector takes the event.
        viewModelScope.launch {
            _events.emit(MenuEvent.OpenMenuItem(item))
        }
    }

    fun checkCatalogUpdates(forceRefresh: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            // Exceptions from the check reach exceptionHandler, which shows them through the error
            // field.
            val result = catalogUpdateRepository.checkForUpdates(forceRefresh)
            uiState.update { it.copy(catalogUpdateCount = result.updateCount) }
        }
    }

    fun clearPendingMessage() {
        uiState.update { it.copy(locationFetchSuccessMessage = null) }
    }

    fun clearLoadingFlag() {
        uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Only the displayed count is reset; the repository's stored count is left unchanged, so
     * showCatalogUpdateBadge can bring it back.
     */
    fun clearCatalogUpdateBadge() {
        uiState.update { it.copy(catalogUpdateCount = 0) }
    }

    fun removeMenuItem(item: MenuItem) {
        viewModelScope.launch {
            // The list is read from the repository, not from uiState, and the same filtered list
            // is both saved and shown.
            val current = menuRepository.loadMenuItems()
            menuRepository.setJulianDate(item.id)
            menuRepository.saveItemOrder(current.filter { it.id != item.id })
            uiState.update { it.copy(menuItems = current.filter { menuItem -> menuItem.id != item.id }) }
        }
    }

    fun selectMenuItem(item: MenuItem) {
        // Only the item with id 4 is flagged as in development; every other item opens the sheet
        // with the flag set to false.
        uiState.update { it.copy(showFeatureComingSoonSheet = true, comingSoonFeature = item, isInDevelopmentFeature = item.id == 4L) }
    }

    fun showCatalogUpdateBadge() {
        uiState.update { it.copy(catalogUpdateCount = catalogUpdateRepository.getUpdateCount()) }
    }

    fun startDashboardTimeTicker() {
        // A second call while the ticker is running does nothing, so at most one ticker job runs
        // at a time.
        if (timeTickerJob?.isActive == true) return
        timeTickerJob = viewModelScope.launch(exceptionHandler) {
            while (true) {
                delay(1000L)
            }
        }
    }

    fun stopObserving() {
        jdPositionManager.setLocationName("dashboard_live_screen", false)

        // Each observer is removed only if it was registered, and its reference is then cleared so
        // that a second call does nothing.
        dateTimeObserver?.let {
            jdPositionManager.formattedDateView.removeObserver(it)
            Timber.tag("ObservatoryDashboardViewModel")
            Timber.d("Stopped observing date/time changes")
        }
        dateTimeObserver = null
        positionObserver?.let { jdPositionManager.geoLocationView.removeObserver(it) }
        positionObserver = null
        dataObserver?.let { jdPositionManager.jdPositionView.removeObserver(it) }
        dataObserver = null

        timeTickerJob?.cancel()
        timeTickerJob = null
        refreshJob?.cancel()
        refreshJob = null
        // Cancelling the featured job makes its pending fetches end with CancellationException,
        // which refreshFeaturedObjectsInternal rethrows instead of reporting.
        featuredRefreshJob?.cancel()
        featuredRefreshJob = null
        refreshPending = false
        refreshQueued = false
        lastLocationKey = null
        lastCatalogKey = null
        // Resetting the guard lets a later observePositionChanges call register observers again.
        isObserving = false
    }

    fun restoreDefaults() {
        // The body runs under exceptionHandler, so its failures become the error message instead
        // of crashing.
        viewModelScope.launch(exceptionHandler) { restoreDefaultsBody() }
    }

    /**
     * Shows or hides the hero and featured-objects section and stores the choice. Hiding clears the
     * featured content; showing it again refreshes it.
     */
    fun toggleFeaturedObjectsSection() {
        val enabled = !uiState.value.isFeaturedObjectsSectionVisible
        // The choice is stored and the state updated before the refresh, because
        // refreshFeaturedObjectsInternal reads the visibility from uiState to decide whether to
        // load or clear.
        menuRepository.setEditing(enabled)
        uiState.update { it.copy(isFeaturedObjectsSectionVisible = enabled) }
        // A restart cancels any load of the previous visibility, so a hidden section cannot be
        // refilled by a late result.
        refreshFeaturedObjects(restart = true)
    }

    fun showAddTileDialog() {
        // The body runs under exceptionHandler, like the other launched actions in this class.
        viewModelScope.launch(exceptionHandler) { showAddTileDialogBody() }
    }

    fun addMenuItem(item: MenuItem) {
        // Runs asynchronously, so the new tile is not yet in the state when this call returns.
        viewModelScope.launch(exceptionHandler) { addMenuItemBody(item) }
    }

    fun dismissAddTileDialog() {
        // The candidate list is cleared together with the dialog, so the next opening starts from
        // an empty list.
        uiState.update { it.copy(showAddTileDialog = false, availableMenuItems = emptyList()) }
    }

    fun dismissLocationDialogs() {
        uiState.update { it.copy(showLocationPermissionDialog = false, showLocationFetchFailedDialog = false) }
    }

    fun dismissComingSoon() {
        uiState.update { it.copy(showFeatureComingSoonSheet = false, comingSoonFeature = null, isInDevelopmentFeature = false) }
    }

    fun toggleEditMode() {
        uiState.update { state ->
            state.copy(isEditMode = !state.isEditMode, selectedMenuItemForEdit = if (state.isEditMode) null else state.selectedMenuItemForEdit)
        }
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.d("Edit mode toggled: ${uiState.value.isEditMode}")
    }

    fun updateCelestialObjectInfo(forceReload: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            // Each call replaces moonDynamicBitmap with the latest result; several quick calls may
            // finish in any order.
            val bitmap = celestialObjectInfo.getMoonDynamicBitmap()
            uiState.update { it.copy(moonDynamicBitmap = bitmap) }
        }
    }

    public override fun onCleared() {
        // The observers were added with observeForever, and removing them here releases the
        // position manager's references to this ViewModel.
        stopObserving()
    }

    companion object {
        /**
         * Refreshes started before any restart carry this generation.
         */
        const val INITIAL_GENERATION = 0
    }
}
