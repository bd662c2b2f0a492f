/*
 * Runs the downloads screen for the app's optional catalogs and exposes one StateFlow of rows plus
 * dialog and auto-update flags. A fixed list of catalog entries supplies each row's text, a
 * suspend loader that works out its state, and an action that starts its download.
 * loadDownloadItems first shows placeholder rows, then runs every loader and merges the results
 * with any live state. requestDownload applies a premium check before starting a download. The
 * callbacks from createDownloadCallbacks report progress, success and errors, and they all write
 * through updateItemState. Auto-update toggles are kept in the default shared preferences.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.data.repository.CatalogUpdateRepository
import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService
import com.sollazo.mobileobservatorypro.data.service.AssetPackConfig
import com.sollazo.mobileobservatorypro.data.service.AssetPackDownloadService
import com.sollazo.mobileobservatorypro.data.service.FaintStarDbDownloadService
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.data.service.SkyQualityDownloadService
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import com.sollazo.mobileobservatorypro.data.service.StarsDownloadService
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEvent
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadMinorPlanetDatabaseFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchMinorPlanetDatabaseVersionUseCase
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model that owns the downloads screen state; every change to a row goes through _uiState, so
 * the screen only needs to collect uiState.
 */
@HiltViewModel
class DownloadsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val objectDescriptionsService: ObjectDescriptionsDownloadService,
    internal val landscapesService: LandscapesDownloadService,
    internal val milkywayService: MilkywayDownloadService,
    internal val starsService: StarsDownloadService,
    internal val faintStarDbService: FaintStarDbDownloadService,
    internal val soundsService: SoundsDownloadService,
    internal val skyQualityService: SkyQualityDownloadService,
    internal val artificialSatellitesService: ArtificialSatellitesDownloadService,
    internal val minorPlanetService: MinorPlanetDownloadService,
    private val fetchMinorPlanetVersionUseCase: FetchMinorPlanetDatabaseVersionUseCase,
    internal val downloadMinorPlanetFileUseCase: DownloadMinorPlanetDatabaseFileUseCase,
    private val catalogUpdateRepository: CatalogUpdateRepository,
    private val autoUpdateEventManager: AutoUpdateEventManager,
    private val premiumNavigationGate: PremiumNavigationGate,
) : ViewModel() {
    /**
     * Starts with isLoading = true; each update below replaces the whole value with a copy instead
     * of changing it in place.
     */
    private val _uiState = MutableStateFlow(DownloadsUiState(isLoading = true))
    val uiState: StateFlow<DownloadsUiState> = _uiState.asStateFlow()

    /**
     * Opens the default shared preferences file by its name, the same file
     * PreferenceManager.getDefaultSharedPreferences returns, so the auto-update keys and the
     * catalog keys read below all share one file.
     */
    private val preferences: SharedPreferences = appContext.getSharedPreferences(
        android.preference.PreferenceManager.getDefaultSharedPreferencesName(appContext),
        Context.MODE_PRIVATE
    )

    /**
     * List order is both the row order on screen and the order the loaders run in. Texts are
     * lambdas, so they are read from resources each time they are called. Entries whose start
     * function is wrapped in viewModelScope.launch run it in a coroutine; the others call it
     * directly on the caller's thread, with this being the view model.
     */
    private val catalogEntries: List<CatalogEntry> = listOf(
        CatalogEntry(
            id = "object_descriptions",
            title = { appContext.getString(R.string.ObjectsAndConstellations) },
            description = { appContext.getString(R.string.DownloadObjectAndConstellationsDescription) },
            fileSize = { appContext.getString(R.string.ObjectsAndConstellationsFileSize) },
            loader = { loadObjectDescriptionsItem() },
            startDownload = { viewModelScope.launch { startObjectDescriptionsDownload(this@DownloadsViewModel) } },
        ),
        CatalogEntry(
            id = "landscapes",
            title = { appContext.getString(R.string.Landscapes) },
            description = { appContext.getString(R.string.DownloadLandscapesDescription) },
            fileSize = { appContext.getString(R.string.LandscapesFileSizeMax) },
            loader = { loadLandscapesItem() },
            startDownload = { startLandscapesDownload(this) },
        ),
        CatalogEntry(
            id = "milkyway",
            title = { appContext.getString(R.string.Milkyway) },
            description = { appContext.getString(R.string.DownloadMilkywayDescription) },
            fileSize = { appContext.getString(R.string.MilkywayFileSizeMax) },
            loader = { loadMilkywayItem() },
            startDownload = { startMilkywayDownload(this) },
        ),
        CatalogEntry(
            id = "stars",
            title = { appContext.getString(R.string.Stars) },
            description = { appContext.getString(R.string.DownloadStarsDescription) },
            fileSize = { appContext.getString(R.string.StarsFileSize) },
            loader = { loadStarsItem() },
            startDownload = { startStarsDownload() },
        ),
        CatalogEntry(
            id = "faint_stars_db",
            title = { appContext.getString(R.string.MoreStars) },
            description = { appContext.getString(R.string.DownloadMoreStarsDescription) },
            fileSize = { appContext.getString(R.string.MoreStarsFileSize) },
            loader = { loadFaintStarDbItem() },
            startDownload = { startFaintStarDbDownload(this) },
        ),
        CatalogEntry(
            id = "sounds",
            title = { appContext.getString(R.string.Sounds) },
            description = { appContext.getString(R.string.DownloadSoundsDescription) },
            fileSize = { appContext.getString(R.string.SoundsFileSize) },
            loader = { loadSoundsItem() },
            startDownload = { startSoundsDownload() },
        ),
        CatalogEntry(
            id = "sky_quality",
            title = { appContext.getString(R.string.SkyQualityLight) },
            description = { appContext.getString(R.string.DownloadSkyQualityDescription) },
            fileSize = { appContext.getString(R.string.SkyQualityFileSize) },
            loader = { loadSkyQualityItem() },
            startDownload = { viewModelScope.launch { startSkyQualityDownload(this@DownloadsViewModel) } },
        ),
        CatalogEntry(
            id = "satellites",
            title = { appContext.getString(R.string.ArtificalSatellites) },
            description = { appContext.getString(R.string.DownloadArtificalSatellitesDescription) },
            fileSize = { appContext.getString(R.string.ArtificalSatellitesFileSize) },
            loader = { loadSatellitesItem() },
            startDownload = { viewModelScope.launch { startSatellitesDownload(this@DownloadsViewModel) } },
        ),
        CatalogEntry(
            id = "minor_planets",
            title = { appContext.getString(R.string.MinorPlanetsComets) },
            description = { appContext.getString(R.string.DownloadMinorPlanetsDescription) },
            fileSize = { "~14 MB" },
            loader = { loadMinorPlanetsItem() },
            startDownload = { viewModelScope.launch { startMinorPlanetsDownload(this@DownloadsViewModel) } },
        ),

    )

    /**
     * Lookup by id for requestDownload and the loaders; associateBy keeps the last entry on a
     * duplicate id, and getValue in the loaders throws NoSuchElementException for an id not in the
     * list.
     */
    private val entriesById = catalogEntries.associateBy { it.id }

    /**
     * Preferences are read before the first load, so the toggles show their stored values; both
     * default to true when the keys were never written.
     */
    init {
        // Load auto-update preferences
        val autoUpdateEnabled = preferences.getBoolean("auto_update_catalogs_enabled", true)
        val wifiOnlyEnabled = preferences.getBoolean("auto_update_wifi_only", true)
        _uiState.value = _uiState.value.copy(
            autoUpdateEnabled = autoUpdateEnabled,
            wifiOnlyEnabled = wifiOnlyEnabled
        )
        Timber.d("Loaded auto-update preferences: autoUpdate=$autoUpdateEnabled, wifiOnly=$wifiOnlyEnabled")
        
        loadDownloadItems()
    }

    /**
     * Can be called again to refresh; each call starts a new coroutine on viewModelScope and
     * rebuilds every row.
     */
    fun loadDownloadItems() {
        viewModelScope.launch {
            // Show placeholders while the versions are checked
            val currentItems = _uiState.value.downloadItems
            // Placeholders are set before any loader runs, so every row shows at once, and a row
            // that is already downloading keeps its progress instead of flashing back to
            // CheckingVersion.
            _uiState.value = _uiState.value.copy(
                downloadItems = catalogEntries.map { entry ->
                    buildPlaceholderItem(currentItems.find { it.id == entry.id }, entry)
                }
            )
            try {
                // Loaders run one after another in list order. Most catch their own failures and
                // fall back to local state, but an exception that escapes one stops the whole map;
                // the catch then leaves the placeholder rows in place and only clears isLoading.
                val items = catalogEntries.map { it.loader.invoke() }

                // A row whose live state moved on from CheckingVersion (running, extracting or
                // finished since the placeholders were set) keeps that live state.
                val liveItems = _uiState.value.downloadItems
                _uiState.value = _uiState.value.copy(
                    downloadItems = items.map { item ->
                        val live = liveItems.find { it.id == item.id }
                        // Example: stars was set to CheckingVersion and its loader returns
                        // UpdateAvailable, but meanwhile a progress callback set InProgress(0.4),
                        // so the row keeps InProgress(0.4). A row still in CheckingVersion takes
                        // the loaded item.
                        if (live != null && live.downloadState !is DownloadState.CheckingVersion) live else item
                    },
                    isLoading = false
                )
            } catch (e: Exception) {
                // Only the loading flag is cleared here; rows keep whatever state they had, which
                // can be the placeholders.
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Unknown ids are only logged. Ids absent from EXTENDED_ROUTE_FEATURES have no gate; ids
     * present start only when premiumNavigationGate.isPremium is true.
     */
    fun requestDownload(itemId: String) {
        val entry = entriesById[itemId]
        if (entry != null) {
            // Check premium gating for downloads
            val featureMapping = PremiumNavigationGate.EXTENDED_ROUTE_FEATURES[itemId]
            if (featureMapping != null && !premiumNavigationGate.isPremium) {
                // Feature requires premium and user is not premium - show locked dialog
                val feature = featureMapping
                // The dialog texts come from the feature mapping's resources; the flag stays set
                // until dismissPremiumLockedDialog is called.
                _uiState.value = _uiState.value.copy(
                    showPremiumLockedDialog = true,
                    blockedFeatureName = appContext.getString(feature.titleRes),
                    blockedFeatureDescription = appContext.getString(feature.descriptionRes)
                )
                Timber.d("Download $itemId blocked - requires premium: ${feature.key}")
                return
            }
            entry.startDownload.invoke()
        } else {
            Timber.w("Unknown download item: $itemId")
        }
    }

    fun dismissPremiumLockedDialog() {
        _uiState.value = _uiState.value.copy(showPremiumLockedDialog = false)
    }

    /** Stored under the keys the Application reads at start to decide on the catalog auto-update. */
    fun toggleAutoUpdate(enabled: Boolean) {
        // apply writes to disk in the background, while the UI state changes at once; the stored
        // value is what the app reads at start.
        preferences.edit().putBoolean("auto_update_catalogs_enabled", enabled).apply()
        _uiState.value = _uiState.value.copy(autoUpdateEnabled = enabled)
    }

    fun toggleWifiOnly(enabled: Boolean) {
        // Stored under its own key next to auto_update_catalogs_enabled.
        preferences.edit().putBoolean("auto_update_wifi_only", enabled).apply()
        _uiState.value = _uiState.value.copy(wifiOnlyEnabled = enabled)
    }

    /**
     * Only rows in NotStarted are requested, through requestDownload, so the premium check
     * applies. When several rows are blocked, each one overwrites the dialog texts, and the last
     * blocked row in list order is the one shown.
     */
    fun downloadAll() {
        viewModelScope.launch {
            _uiState.value.downloadItems.forEach { item ->
                val entry = entriesById[item.id]
                if (entry != null && item.downloadState is DownloadState.NotStarted) {
                    requestDownload(item.id)
                }
            }
        }
    }

    /**
     * Starts every row showing UpdateAvailable that is not already running. It calls startDownload
     * directly rather than requestDownload, so no premium check is made on this path.
     */
    fun updateAll() {
        viewModelScope.launch {
            _uiState.value.downloadItems.forEach { item ->
                val itemId = item.id
                val entry = entriesById[itemId]
                if (entry != null) {
                    val state = item.downloadState
                    // The state comes from the snapshot being iterated, while isDownloadInProgress
                    // reads the current flow value.
                    if (state is DownloadState.UpdateAvailable && !isDownloadInProgress(itemId)) {
                        entry.startDownload.invoke()
                    }
                }
            }
        }
    }

    /**
     * Called from a callback's onSuccess. The row is set to Success first, so the screen updates
     * even if the later steps fail.
     */
    internal fun onDownloadSuccess(itemId: String, state: DownloadState.Success, onSuccessExtra: (suspend () -> Unit)?) {
        updateItemState(itemId, state)

        // Clear catalog update cache
        try {
            // A failure here is logged and does not undo the Success state or stop the event and
            // finalize steps.
            catalogUpdateRepository.refreshCatalogs()
            Timber.d("Cleared catalog update cache after download completion")
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear catalog update cache")
        }

        // Notify AutoUpdate event manager
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            // Uses the entry's resolved title in the event and falls back to the raw id when the
            // id has no entry.
            autoUpdateEventManager.emitEvent(AutoUpdateEvent.CatalogDownloadSuccess(entriesById[itemId]?.title?.invoke() ?: itemId))
        }

        if (onSuccessExtra != null) {
            // Runs on the IO dispatcher, concurrently with the Main launch above, so there is no
            // set order between the event and the finalize step.
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                finalizeDownloadSuccess(itemId, onSuccessExtra)
            }
        }

    }

    /**
     * Replaces only the row with a matching id; an unknown id leaves every row unchanged.
     */
    internal fun updateItemState(itemId: String, state: DownloadState) {
        val currentState = _uiState.value
        val updatedItems = currentState.downloadItems.map { item ->
            if (item.id == itemId) {
                item.copy(downloadState = state)
            } else {
                item
            }
        }
        _uiState.value = currentState.copy(downloadItems = updatedItems)
    }

    /**
     * Checks if a download is currently in progress for the given item.
     * Returns true if the download state is InProgress or Extracting, false otherwise.
     */
    private fun isDownloadInProgress(itemId: String): Boolean {
        val item = _uiState.value.downloadItems.find { it.id == itemId }
        val state = item?.downloadState
        // A row that is missing gives a null state, which counts as not in progress.
        val inProgress = state is DownloadState.InProgress || state is DownloadState.Extracting
        if (inProgress) {
            Timber.d("DownloadsViewModel: $itemId download already in progress, ignoring duplicate start")
        }
        return inProgress
    }

    /**
     * Builds the item shown while versions are checked; a running download keeps its state.
     */
    private fun buildPlaceholderItem(existing: DownloadItemData?, entry: CatalogEntry): DownloadItemData {
        // Example: a row in InProgress(0.7) keeps it, while Success, Error, UpdateAvailable and
        // NotStarted all become CheckingVersion.
        val currentState = existing?.downloadState
        val state = when (currentState) {
            is DownloadState.InProgress -> currentState
            is DownloadState.Extracting -> currentState
            else -> DownloadState.CheckingVersion
        }
        return DownloadItemData(
            id = entry.id,
            title = entry.title(),
            description = entry.description(),
            fileSize = entry.fileSize(),
            downloadState = state
        )
    }

    /**
     * Example: downloaded with local 3 and remote 5 gives UpdateAvailable; remote 3, 2 or null
     * gives Success; not downloaded gives NotStarted whatever the versions are.
     */
    private fun defaultVersionedState(isDownloaded: Boolean, localVersion: Long, remoteVersion: Long?): DownloadState {
        return when {
            !isDownloaded -> DownloadState.NotStarted
            remoteVersion != null && remoteVersion > localVersion ->
                DownloadState.UpdateAvailable()
            else -> DownloadState.Success()
        }
    }

    /**
     * Shared row builder for the versioned catalogs. It reads the local version, then the
     * downloaded flag, then the remote version, and maps them through stateFactory; none of the
     * callers here pass a different factory. Any exception switches to the local fallback below.
     * isContentValid is only consulted on that fallback path.
     */
    private suspend fun buildVersionedDownloadItem(
        itemId: String,
        title: () -> String,
        description: () -> String,
        size: () -> String,
        getLocalVersion: () -> Long,
        fetchRemoteVersion: suspend () -> Long?,
        isDownloaded: suspend () -> Boolean,
        isContentValid: suspend () -> Boolean = { true },
        stateFactory: (
            isDownloaded: Boolean,
            localVersion: Long,
            remoteVersion: Long?
        ) -> DownloadState = ::defaultVersionedState
    ): DownloadItemData {
        // Kept outside the try, so the fallback can reuse a true result obtained before the remote
        // fetch threw.
        var downloaded = false

        try {
            val localVersion = getLocalVersion()
            downloaded = isDownloaded()
            val remoteVersion = fetchRemoteVersion()
            val state = stateFactory.invoke(downloaded, localVersion, remoteVersion)
            return DownloadItemData(
                id = itemId,
                title = title(),
                description = description(),
                fileSize = size(),
                downloadState = state
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to load $itemId item")
        }

        // Fall back to the local state when the version check fails
        val stillDownloaded = downloaded || try {
            isDownloaded()
        } catch (_: Exception) {
            false
        }

        val contentValid = try {
            isContentValid()
        } catch (_: Exception) {
            false
        }

        // Example: the remote check throws, isDownloaded returns true, but isContentValid returns
        // false, so the row shows NotStarted. With the default isContentValid, the downloaded flag
        // alone decides.
        val state = if (stillDownloaded && contentValid) DownloadState.Success() else DownloadState.NotStarted

        return DownloadItemData(
            id = itemId,
            title = title(),
            description = description(),
            fileSize = size(),
            downloadState = state
        )
    }

    /**
     * The local version is read from the service's own preferences, defaulting to 0 when never
     * stored; isReady is the content check for the fallback.
     */
    private suspend fun loadObjectDescriptionsItem(): DownloadItemData {
        val entry = entriesById.getValue("object_descriptions")
        return buildVersionedDownloadItem(
            itemId = entry.id,
            title = entry.title,
            description = entry.description,
            size = entry.fileSize,
            getLocalVersion = { objectDescriptionsService.preferences.getLong(ObjectDescriptionsDownloadService.VERSION_KEY, 0L) },
            fetchRemoteVersion = { objectDescriptionsService.checkDatabaseVersion() },
            isDownloaded = { objectDescriptionsService.isDownloaded() },
            isContentValid = { objectDescriptionsService.isReady() },
        )
    }

    /**
     * An asset pack's row: its installed version is stored under the config's version key, the
     * server's is read from the config's version URL.
     */
    private suspend fun loadAssetPackItem(
        itemId: String,
        assetPackDownloadService: AssetPackDownloadService,
        config: AssetPackConfig,
        isDownloaded: () -> Boolean,
    ): DownloadItemData {
        // The row texts come from the catalog entry; the asset pack callers pass no content check,
        // so in the fallback only isDownloaded decides.
        val entry = entriesById.getValue(itemId)
        return buildVersionedDownloadItem(
            itemId = itemId,
            title = entry.title,
            description = entry.description,
            size = entry.fileSize,
            getLocalVersion = { assetPackDownloadService.getLocalVersion(config.versionPreferenceKey) },
            fetchRemoteVersion = { assetPackDownloadService.fetchRemoteVersion(config.versionUrl) },
            isDownloaded = { isDownloaded() },
        )
    }

    /**
     * The downloaded check is the static verifyDownloaded with the service's context.
     */
    private suspend fun loadLandscapesItem(): DownloadItemData =
        loadAssetPackItem("landscapes", landscapesService.assetPackDownloadService, landscapesService.buildConfig()) {
            LandscapesDownloadService.verifyDownloaded(landscapesService.context)
        }

    private suspend fun loadMilkywayItem(): DownloadItemData =
        loadAssetPackItem("milkyway", milkywayService.assetPackDownloadService, milkywayService.buildAssetPackConfig()) {
            milkywayService.isDownloaded()
        }

    /**
     * Both versions and the downloaded flag come from the stars service.
     */
    private suspend fun loadStarsItem(): DownloadItemData {
        val entry = entriesById.getValue("stars")
        return buildVersionedDownloadItem(
            itemId = entry.id,
            title = entry.title,
            description = entry.description,
            size = entry.fileSize,
            getLocalVersion = { starsService.getLocalVersion() },
            fetchRemoteVersion = { starsService.fetchRemoteVersion() },
            isDownloaded = { starsService.isDownloaded() },
        )
    }

    /**
     * Local version and downloaded flag are read from this view model's default preferences under
     * the FaintStarsDb keys; the service supplies only the remote version.
     */
    private suspend fun loadFaintStarDbItem(): DownloadItemData {
        val entry = entriesById.getValue("faint_stars_db")
        return buildVersionedDownloadItem(
            itemId = entry.id,
            title = entry.title,
            description = entry.description,
            size = entry.fileSize,
            getLocalVersion = { preferences.getLong("FaintStarsDb_Version", 0L) },
            fetchRemoteVersion = { faintStarDbService.checkVersion() },
            isDownloaded = { preferences.getBoolean("FaintStarsDb_Downloaded", false) },
        )
    }

    /**
     * The downloaded flag is read from the default preferences under the key named by
     * SoundsDownloadService.
     */
    private suspend fun loadSoundsItem(): DownloadItemData {
        val assetPackDownloadService = soundsService.assetPackDownloadService
        return loadAssetPackItem("sounds", assetPackDownloadService, soundsService.buildAssetPackConfig()) {
            preferences.getBoolean(SoundsDownloadService.downloadedPreferenceKey, false)
        }
    }

    private suspend fun loadSkyQualityItem(): DownloadItemData =
        loadAssetPackItem("sky_quality", skyQualityService.assetPackDownloadService, skyQualityService.buildAssetPackConfig()) {
            skyQualityService.isDownloaded()
        }

    /**
     * The version is read from the default preferences, with 0 when missing;
     * hasInstalledCatalogData decides, in the fallback, whether a downloaded flag still counts as
     * installed.
     */
    private suspend fun loadSatellitesItem(): DownloadItemData {
        val entry = entriesById.getValue("satellites")
        return buildVersionedDownloadItem(
            itemId = entry.id,
            title = entry.title,
            description = entry.description,
            size = entry.fileSize,
            getLocalVersion = { preferences.getLong("ArtificialSatellites_Version", 0L) },
            fetchRemoteVersion = { artificialSatellitesService.checkVersion() },
            isDownloaded = { artificialSatellitesService.isDownloadedAsync() },
            isContentValid = { artificialSatellitesService.hasInstalledCatalogData() },
        )
    }

    /**
     * Built by hand rather than through buildVersionedDownloadItem, because the states here carry
     * database timestamps taken from local preferences and from the remote version result.
     */
    private suspend fun loadMinorPlanetsItem(): DownloadItemData {
        // Check local database existence, then compare the local version with the remote one.
        try {
             // 1. Check local DB info
             val localVersion = minorPlanetService.preferences.getLong("MinorPlanet_DB_Version", 0L)
             // Null when no timestamp was stored; the Success states below then fall back to the
             // remote timestamp where one is available.
             val localTimestamp = minorPlanetService.preferences.getString("MinorPlanet_DB_Timestamp", null)
             val hasLocalDb = minorPlanetService.databaseManager.isDownloaded()

             Timber.d("DownloadsViewModel: Minor Planets - Local version=$localVersion, timestamp=$localTimestamp, downloaded=$hasLocalDb")

             // 2. Check remote version
             val remoteResult = fetchMinorPlanetVersionResult()
             
             // Loading never reaches this when, because fetchMinorPlanetVersionResult waits for
             // the first non-Loading result.
             val downloadState = when (remoteResult) {
                 is RequestResult.Success -> {
                     val dto = remoteResult.data
                     val remoteVersion = dto.version
                     val remoteTimestamp = dto.lastModified

                     Timber.d("DownloadsViewModel: Minor Planets - Remote version=$remoteVersion, timestamp=$remoteTimestamp")

                     // If local DB exists and versions match, consider it Success
                     // Otherwise if local DB exists but version differs (or local has no version info), check if update available
                    when {
                        // Examples with a local database: local 7 and remote 7 give Success, local
                        // 5 and remote 7 give UpdateAvailable, local 9 and remote 7 reach the
                        // fourth branch and give Success. Without a local database the result is
                        // NotStarted.
                        hasLocalDb && localVersion == remoteVersion -> DownloadState.Success(databaseTimestamp = localTimestamp ?: remoteTimestamp)
                        hasLocalDb && localVersion < remoteVersion -> DownloadState.UpdateAvailable(currentTimestamp = localTimestamp, newTimestamp = remoteTimestamp)
                        !hasLocalDb -> DownloadState.NotStarted
                        localVersion != 0L && localVersion >= remoteVersion -> DownloadState.Success(databaseTimestamp = localTimestamp ?: remoteTimestamp)
                        else -> DownloadState.UpdateAvailable(currentTimestamp = localTimestamp, newTimestamp = remoteTimestamp)
                         }
                     }
                     is RequestResult.Error -> {
                         // A failed or unauthenticated fetch falls back to local state only:
                         // Success with the stored timestamp if the database exists, otherwise
                         // NotStarted.
                         Timber.e(remoteResult.exception, "DownloadsViewModel: Minor Planets - Failed to fetch remote version")
                         // Fallback to local state on error
                         if (hasLocalDb) DownloadState.Success(databaseTimestamp = localTimestamp) else DownloadState.NotStarted
                     }
                     is RequestResult.NotAuthenticatedError -> {
                         Timber.e(remoteResult.exception, "DownloadsViewModel: Minor Planets - Authentication error fetching version")
                         if (hasLocalDb) DownloadState.Success(databaseTimestamp = localTimestamp) else DownloadState.NotStarted
                     }
                 null -> {
                    if (hasLocalDb) DownloadState.Success(databaseTimestamp = localTimestamp) else DownloadState.NotStarted
                 }
                 else -> DownloadState.NotStarted
             }

             // Texts and the fixed size match the minor_planets catalog entry, so the loaded row
             // looks the same as its placeholder.
             return DownloadItemData(
                 id = "minor_planets",
                 title = appContext.getString(R.string.MinorPlanetsComets),
                 description = appContext.getString(R.string.DownloadMinorPlanetsDescription),
                 fileSize = "~14 MB",
                 downloadState = downloadState
             )
        } catch (e: Exception) {
            Timber.e(e, "DownloadsViewModel: Minor Planets - Exception during version check")
        }

        // Reached only when the code above threw. The isDownloaded call here is not wrapped, so if
        // it throws, the exception leaves this loader and is caught in loadDownloadItems.
        return DownloadItemData(
            id = "minor_planets",
            title = appContext.getString(R.string.MinorPlanetsComets),
            description = appContext.getString(R.string.DownloadMinorPlanetsDescription),
            fileSize = "~14 MB",
            downloadState = if (minorPlanetService.databaseManager.isDownloaded()) DownloadState.Success(databaseTimestamp = minorPlanetService.preferences.getString("MinorPlanet_DB_Timestamp", null))
                            else DownloadState.NotStarted
        )
    }

    /**
     * first suspends until the use case emits something other than Loading. Any exception,
     * including NoSuchElementException when the flow ends without such a value, becomes
     * RequestResult.Error.
     */
    internal suspend fun fetchMinorPlanetVersionResult(): RequestResult<DbVersionDto> {
        return try {
            fetchMinorPlanetVersionUseCase.execute().first { it !is RequestResult.Loading }
        } catch (e: Exception) {
            Timber.e(e, "DownloadsViewModel: Minor Planets - Failed to fetch remote version")
            RequestResult.Error(e)
        }
    }

    companion object

    /**
     * One catalog row's definition. The lambdas are resolved on each use, loader is called by
     * loadDownloadItems, and startDownload is called by requestDownload and updateAll.
     */
    private data class CatalogEntry(
        val id: String,
        val title: () -> String,
        val description: () -> String,
        val fileSize: () -> String,
        val loader: suspend () -> DownloadItemData,
        val startDownload: () -> Unit
    )

    /**
     * The onProgress arguments are, in order, progress, downloaded bytes, total bytes and the
     * estimated seconds left, matching the InProgress fields below.
     */
    internal data class DownloadCallbacks(
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
        val onProgress: (Float, Long, Long, Int?) -> Unit
    )

    /**
     * onSuccessFinalize runs on IO after success (its failure is only logged). Without it, success
     * only updates state, refreshes the catalogs and sends the auto-update event.
     */
    internal fun createDownloadCallbacks(
        key: String,
        onSuccessFinalize: (suspend () -> Unit)? = null
    ): DownloadCallbacks {
        /**
         * A single Success instance is created per callbacks object and reused for every onSuccess
         * call it receives.
         */
        val successState = DownloadState.Success()
        return DownloadCallbacks(
            onSuccess = { onDownloadSuccess(key, successState, onSuccessFinalize) },
            onError = { error -> updateItemState(key, DownloadState.Error(error.message ?: "Download failed")) },
            onProgress = { progress, downloadedBytes, totalBytes, secondsLeft ->
                val state = DownloadState.InProgress(
                    progress = progress,
                    bytesDownloaded = downloadedBytes,
                    totalBytes = totalBytes,
                    timeRemainingSeconds = secondsLeft
                )
                updateItemState(key, state)
            }
        )
    }
}
