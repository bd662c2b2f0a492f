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
import com.sollazo.mobileobservatorypro.data.service.FaintStarDbDownloadService
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.data.service.SkyQualityDownloadService
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import com.sollazo.mobileobservatorypro.data.service.StarsDownloadService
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
 * Holds one row per downloadable catalog. It checks local and remote versions, applies premium
 * gating and turns the service callbacks into DownloadState updates.
 */
@HiltViewModel
class DownloadsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val objectDescriptionsService: ObjectDescriptionsDownloadService,
    private val landscapesService: LandscapesDownloadService,
    private val milkywayService: MilkywayDownloadService,
    private val starsService: StarsDownloadService,
    private val faintStarDbService: FaintStarDbDownloadService,
    private val soundsService: SoundsDownloadService,
    private val skyQualityService: SkyQualityDownloadService,
    private val artificialSatellitesService: ArtificialSatellitesDownloadService,
    private val minorPlanetService: MinorPlanetDownloadService,
    private val fetchMinorPlanetVersionUseCase: FetchMinorPlanetDatabaseVersionUseCase,
    private val downloadMinorPlanetFileUseCase: DownloadMinorPlanetDatabaseFileUseCase,
    private val catalogUpdateRepository: CatalogUpdateRepository,
    private val autoUpdateEventManager: AutoUpdateEventManager,
    private val premiumNavigationGate: PremiumNavigationGate,
) : ViewModel() {
    /**
     * isLoading starts true and is cleared only when the first loadDownloadItems run finishes,
     * whether it succeeds or fails.
     */
    private val _uiState = MutableStateFlow(DownloadsUiState(isLoading = true))
    val uiState: StateFlow<DownloadsUiState> = _uiState.asStateFlow()

    /**
     * Opening the default preferences file by name gives the same store that PreferenceManager's
     * default preferences use, so the auto-update keys are shared with it.
     */
    private val preferences: SharedPreferences = appContext.getSharedPreferences(
        PreferenceManager.getDefaultSharedPreferencesName(appContext),
        Context.MODE_PRIVATE
    )

    private val catalogEntries: List<CatalogEntry> = listOf(
        CatalogEntry(
            id = "object_descriptions",
            title = { appContext.getString(R.string.ObjectsAndConstellations) },
            description = { appContext.getString(R.string.DownloadObjectAndConstellationsDescription) },
            fileSize = { appContext.getString(R.string.ObjectsAndConstellationsFileSize) },
            loader = { loadObjectDescriptionsItem() },
            startDownload = {
                objectDescriptionsService.downloadDatabase(
                    createDownloadCallbacks(
                        "object_descriptions",
                        objectDescriptionsService::extractDatabase
                    )
                )
            },
        ),
        CatalogEntry(
            id = "landscapes",
            title = { appContext.getString(R.string.Landscapes) },
            description = { appContext.getString(R.string.DownloadLandscapesDescription) },
            fileSize = { appContext.getString(R.string.LandscapesFileSizeMax) },
            loader = { loadLandscapesItem() },
            startDownload = {
                val config = landscapesService.buildConfig()
                landscapesService.downloadAssetPack(config)
            },
        ),
        CatalogEntry(
            id = "milkyway",
            title = { appContext.getString(R.string.Milkyway) },
            description = { appContext.getString(R.string.DownloadMilkywayDescription) },
            fileSize = { appContext.getString(R.string.MilkywayFileSizeMax) },
            loader = { loadMilkywayItem() },
            startDownload = {
                val config = milkywayService.buildAssetPackConfig()
                milkywayService.downloadAssetPack(config)
            },
        ),
        CatalogEntry(
            id = "stars",
            title = { appContext.getString(R.string.Stars) },
            description = { appContext.getString(R.string.DownloadStarsDescription) },
            fileSize = { appContext.getString(R.string.StarsFileSize) },
            loader = { loadStarsItem() },
            startDownload = {
                val config = starsService.buildAssetPackConfig()
                starsService.downloadAssetPack(config)
            },
        ),
        CatalogEntry(
            id = "faint_stars_db",
            title = { appContext.getString(R.string.MoreStars) },
            description = { appContext.getString(R.string.DownloadMoreStarsDescription) },
            fileSize = { appContext.getString(R.string.MoreStarsFileSize) },
            loader = { loadFaintStarDbItem() },
            startDownload = {
                faintStarDbService.downloadDatabase(
                    createDownloadCallbacks(
                        "faint_stars_db",
                        faintStarDbService::extractDatabase
                    )
                )
            },
        ),
        CatalogEntry(
            id = "sounds",
            title = { appContext.getString(R.string.Sounds) },
            description = { appContext.getString(R.string.DownloadSoundsDescription) },
            fileSize = { appContext.getString(R.string.SoundsFileSize) },
            loader = { loadSoundsItem() },
            startDownload = {
                val config = soundsService.buildAssetPackConfig()
                soundsService.downloadAssetPack(config)
            },
        ),
        CatalogEntry(
            id = "sky_quality",
            title = { appContext.getString(R.string.SkyQualityLight) },
            description = { appContext.getString(R.string.DownloadSkyQualityDescription) },
            fileSize = { appContext.getString(R.string.SkyQualityFileSize) },
            loader = { loadSkyQualityItem() },
            startDownload = {
                val config = skyQualityService.buildAssetPackConfig()
                skyQualityService.downloadAssetPack(config)
            },
        ),
        CatalogEntry(
            id = "satellites",
            title = { appContext.getString(R.string.ArtificalSatellites) },
            description = { appContext.getString(R.string.DownloadArtificalSatellitesDescription) },
            fileSize = { appContext.getString(R.string.ArtificalSatellitesFileSize) },
            loader = { loadSatellitesItem() },
            startDownload = {
                val config = artificialSatellitesService.createAssetPackConfig()
                artificialSatellitesService.downloadAssetPack(config)
            },
        ),
        CatalogEntry(
            id = "minor_planets",
            title = { appContext.getString(R.string.MinorPlanetsComets) },
            description = { appContext.getString(R.string.DownloadMinorPlanetsDescription) },
            fileSize = { "~14 MB" },
            loader = { loadMinorPlanetsItem() },
            startDownload = {
                downloadMinorPlanetDb()
            },
        ),

    )

    /**
     * If two entries share an id, associateBy keeps the last one.
     */
    private val entriesById = catalogEntries.associateBy { it.id }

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

    fun loadDownloadItems() {
        viewModelScope.launch {
            // Show placeholders while the versions are checked
            val currentItems = _uiState.value.downloadItems
            // The placeholders are matched to the current rows by item id. That is how a download
            // started before this reload keeps showing its progress.
            _uiState.value = _uiState.value.copy(
                downloadItems = catalogEntries.map { entry ->
                    buildPlaceholderItem(currentItems.find { it.itemId == entry.id }, entry)
                }
            )
            // Loaders run one after another in list order. If any one of them throws, the whole
            // batch is dropped and the rows stay as the CheckingVersion placeholders, with
            // isLoading cleared.
            try {
                val items = catalogEntries.map { it.loader.invoke() }

                _uiState.value = _uiState.value.copy(
                    downloadItems = items,
                    isLoading = false
                )
            } catch (e: Exception) {
                // The exception is dropped, and the rows keep the placeholder states set above.
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    fun requestDownload(itemId: String) {
        val entry = entriesById[itemId]
        if (entry != null) {
            // Check premium gating for downloads
            val featureMapping = PremiumNavigationGate.EXTENDED_ROUTE_FEATURES[itemId]
            // Only item ids present in EXTENDED_ROUTE_FEATURES are gated. For a non-premium user
            // the dialog text is set and no download is started.
            if (featureMapping != null && !premiumNavigationGate.premiumStatusManager.isPremium()) {
                // Feature requires premium and user is not premium - show locked dialog
                val feature = featureMapping
                _uiState.value = _uiState.value.copy(
                    showPremiumLockedDialog = true,
                    premiumLockedTitle = appContext.getString(feature.titleRes),
                    premiumLockedDescription = appContext.getString(feature.descriptionRes)
                )
                Timber.d("Download $itemId blocked - requires premium: ${feature.key}")
                return
            }
            entry.startDownload.invoke()
        } else {
            Timber.w("Unknown download item: $itemId")
        }
    }

    fun downloadAll() {
        viewModelScope.launch {
            // This iterates the list as it was when the coroutine ran. Later state changes do not
            // alter which items are visited.
            _uiState.value.downloadItems.forEach { item ->
                val entry = entriesById[item.itemId]
                // Only NotStarted items are started. Error, UpdateAvailable, CheckingVersion and
                // running items are left alone.
                if (entry != null && item.downloadState is DownloadState.NotStarted) {
                    entry.startDownload.invoke()
                }
            }
        }
    }

    fun updateAll() {
        viewModelScope.launch {
            _uiState.value.downloadItems.forEach { item ->
                val itemId = item.itemId
                val entry = entriesById[itemId]
                if (entry != null) {
                    val state = item.downloadState
                    // The in-progress check reads the live state rather than the snapshot item, so
                    // a download that began after the snapshot is not started twice.
                    if (state is DownloadState.UpdateAvailable && !isDownloadInProgress(itemId)) {
                        entry.startDownload.invoke()
                    }
                }
            }
        }
    }

    /**
     * The item is marked Success before the cache refresh and before onSuccessExtra runs. Nothing
     * here changes the state based on how onSuccessExtra turns out.
     */
    private fun onDownloadSuccess(itemId: String, state: DownloadState.Success, onSuccessExtra: ((String) -> Unit)?) {
        updateItemState(itemId, state)

        // Clear catalog update cache
        try {
            // A failure here is logged and swallowed, so the auto-update notification and
            // onSuccessExtra still run.
            catalogUpdateRepository.refreshCatalogs()
            Timber.d("Cleared catalog update cache after download completion")
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear catalog update cache")
        }

        // Notify AutoUpdate event manager
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            autoUpdateEventManager.onAutoUpdateComplete(itemId)
        }

        if (onSuccessExtra != null) {
            viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                onSuccessExtra(itemId)
            }
        }

    }

    /**
     * The whole list is copied, and the row with a matching id is replaced. An unknown id leaves
     * the list unchanged but still writes a new state value.
     */
    private fun updateItemState(itemId: String, state: DownloadState) {
        val currentState = _uiState.value
        val updatedItems = currentState.downloadItems.map { item ->
            if (item.itemId == itemId) {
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
        val item = _uiState.value.downloadItems.find { it.itemId == itemId }
        val state = item?.downloadState
        // Extracting counts as in progress, so a download that has finished but is still
        // extracting is not restarted.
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
        // A reload must not hide a running download, so InProgress and Extracting states are
        // carried over. Every other state, including Error, is replaced by CheckingVersion until
        // the loader answers.
        val currentState = existing?.downloadState
        val state = when (currentState) {
            is DownloadState.InProgress -> currentState
            is DownloadState.Extracting -> currentState
            else -> DownloadState.CheckingVersion
        }
        return DownloadItemData(
            itemId = entry.id,
            title = entry.title(),
            description = entry.description(),
            size = entry.fileSize(),
            downloadState = state
        )
    }

    private fun defaultVersionedState(isDownloaded: Boolean, localVersion: Long, remoteVersion: Long?): DownloadState {
        return when {
            !isDownloaded -> DownloadState.NotStarted
            // A null remote version never shows an update, so an installed item is reported as
            // Success. Example: local 3 with remote 4 gives UpdateAvailable, while remote 3, 2 or
            // null gives Success.
            remoteVersion != null && remoteVersion > localVersion ->
                DownloadState.UpdateAvailable(databaseTimestamp = null, remoteTimestamp = null)
            else -> DownloadState.Success()
        }
    }

    private suspend fun buildVersionedDownloadItem(
        itemId: String,
        title: () -> String,
        description: () -> String,
        size: () -> String,
        getLocalVersion: () -> Long,
        fetchRemoteVersion: suspend () -> Long?,
        isDownloaded: suspend () -> Boolean,
        isContentValid: () -> Boolean = { true },
        stateFactory: (
            isDownloaded: Boolean,
            localVersion: Long,
            remoteVersion: Long?
        ) -> DownloadState = ::defaultVersionedState
    ): DownloadItemData {
        // Declared outside the try so that a true answer obtained before a later failure survives
        // into the fallback below.
        var downloaded = false

        try {
            val localVersion = getLocalVersion()
            downloaded = isDownloaded()
            // getOrThrow turns a failed remote fetch into an exception. Local state is read first,
            // so the fallback can still use it.
            val remoteVersion = fetchRemoteVersion()
            val state = stateFactory.invoke(downloaded, localVersion, remoteVersion)
            return DownloadItemData(
                itemId = itemId,
                title = title(),
                description = description(),
                size = size(),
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

        // When the version check fails, an item is shown as Success only if it is both present and
        // valid. isContentValid defaults to true, so for most items presence alone decides.
        val state = if (stillDownloaded && contentValid) DownloadState.Success() else DownloadState.NotStarted

        return DownloadItemData(
            itemId = itemId,
            title = title(),
            description = description(),
            size = size(),
            downloadState = state
        )
    }

    private suspend fun loadObjectDescriptionsItem(): DownloadItemData {
        return buildVersionedDownloadItem(
            itemId = "object_descriptions",
            title = { appContext.getString(R.string.ObjectsAndConstellations) },
            description = { appContext.getString(R.string.DownloadObjectAndConstellationsDescription) },
            size = { appContext.getString(R.string.ObjectsAndConstellationsFileSize) },
            getLocalVersion = objectDescriptionsService::getVersion,
            fetchRemoteVersion = { objectDescriptionsService.fetchVersion().getOrThrow() },
            isDownloaded = { objectDescriptionsService.isDownloaded() },
            isContentValid = { objectDescriptionsService.isDatabaseValid() },
        )
    }

    private suspend fun loadLandscapesItem(): DownloadItemData {
        // The config is built outside buildVersionedDownloadItem's try. An exception here reaches
        // loadDownloadItems and aborts the whole batch. The same holds for the other asset-pack
        // loaders.
        val config = landscapesService.buildConfig()
        return buildVersionedDownloadItem(
            itemId = "landscapes",
            title = { config.title },
            description = { config.description },
            size = { config.fileSize },
            getLocalVersion = landscapesService::getVersion,
            fetchRemoteVersion = { landscapesService.fetchVersion().getOrThrow() },
            isDownloaded = { landscapesService.isDownloaded() },
        )
    }

    private suspend fun loadMilkywayItem(): DownloadItemData {
        val config = milkywayService.buildAssetPackConfig()
        return buildVersionedDownloadItem(
            itemId = "milkyway",
            title = { config.title },
            description = { config.description },
            size = { config.fileSize },
            getLocalVersion = milkywayService::getVersion,
            fetchRemoteVersion = { milkywayService.fetchVersion().getOrThrow() },
            isDownloaded = { milkywayService.isDownloaded() },
        )
    }

    private suspend fun loadStarsItem(): DownloadItemData {
        val config = starsService.buildAssetPackConfig()
        return buildVersionedDownloadItem(
            itemId = "stars",
            title = { config.title },
            description = { config.description },
            size = { config.fileSize },
            getLocalVersion = starsService::getVersion,
            fetchRemoteVersion = { starsService.fetchVersion().getOrThrow() },
            isDownloaded = { starsService.isDownloaded() },
        )
    }

    private suspend fun loadFaintStarDbItem(): DownloadItemData {
        return buildVersionedDownloadItem(
            itemId = "faint_stars_db",
            title = { appContext.getString(R.string.MoreStars) },
            description = { appContext.getString(R.string.DownloadMoreStarsDescription) },
            size = { appContext.getString(R.string.MoreStarsFileSize) },
            getLocalVersion = faintStarDbService::getVersion,
            fetchRemoteVersion = { faintStarDbService.fetchVersion().getOrThrow() },
            isDownloaded = { faintStarDbService.isDownloaded() },
        )
    }

    private suspend fun loadSoundsItem(): DownloadItemData {
        val config = soundsService.buildAssetPackConfig()
        return buildVersionedDownloadItem(
            itemId = "sounds",
            title = { config.title },
            description = { config.description },
            size = { config.fileSize },
            getLocalVersion = soundsService::getVersion,
            fetchRemoteVersion = { soundsService.fetchVersion().getOrThrow() },
            isDownloaded = { soundsService.isDownloaded() },
        )
    }

    private suspend fun loadSkyQualityItem(): DownloadItemData {
        val config = skyQualityService.buildAssetPackConfig()
        return buildVersionedDownloadItem(
            itemId = "sky_quality",
            title = { config.title },
            description = { config.description },
            size = { config.fileSize },
            getLocalVersion = skyQualityService::getVersion,
            fetchRemoteVersion = { skyQualityService.fetchVersion().getOrThrow() },
            isDownloaded = { skyQualityService.isDownloaded() },
        )
    }

    private suspend fun loadSatellitesItem(): DownloadItemData {
        val config = artificialSatellitesService.createAssetPackConfig()
        return buildVersionedDownloadItem(
            itemId = "satellites",
            title = { config.title },
            description = { config.description },
            size = { config.fileSize },
            getLocalVersion = artificialSatellitesService::getVersion,
            fetchRemoteVersion = { artificialSatellitesService.fetchVersion().getOrThrow() },
            isDownloaded = { artificialSatellitesService.isDownloaded() },
            isContentValid = { !artificialSatellitesService.isExtractionNeeded() },
        )
    }

    private suspend fun loadMinorPlanetsItem(): DownloadItemData {
        // Check local database existence, then compare the local version with the remote one.
        try {
             // 1. Check local DB info
             val localVersion = minorPlanetService.preferences.getLong("MinorPlanet_DB_Version", 0L)
             // A version of 0 means no version has been stored. The branch that handles a local
             // version above the remote one depends on this.
             val localTimestamp = minorPlanetService.preferences.getString("MinorPlanet_DB_Timestamp", null)
             val hasLocalDb = minorPlanetService.databaseManager.isDownloaded()

             Timber.d("DownloadsViewModel: Minor Planets - Local version=$localVersion, timestamp=$localTimestamp, downloaded=$hasLocalDb")

             // 2. Check remote version
             val remoteResult = fetchMinorPlanetVersionResult()
             
             val downloadState = when (remoteResult) {
                 is RequestResult.Success -> {
                     // This cast throws if the result holds another type. The outer catch then
                     // falls back to the local-only state below.
                     val dto = remoteResult.data as DbVersionDto
                     val remoteVersion = dto.version
                     val remoteTimestamp = dto.lastModified

                     Timber.d("DownloadsViewModel: Minor Planets - Remote version=$remoteVersion, timestamp=$remoteTimestamp")

                     // If local DB exists and versions match, consider it Success
                     // Otherwise if local DB exists but version differs (or local has no version info), check if update available
                    when {
                        // The branches are checked in order. Equal versions give Success and a
                        // lower local version gives UpdateAvailable. Past the third branch the
                        // database is present and localVersion > remoteVersion. Example: local 5
                        // and remote 3 give Success. A local 0 there, meaning no stored version,
                        // gives UpdateAvailable.
                        hasLocalDb && localVersion == remoteVersion -> DownloadState.Success(databaseTimestamp = localTimestamp ?: remoteTimestamp)
                        hasLocalDb && localVersion < remoteVersion -> DownloadState.UpdateAvailable(databaseTimestamp = localTimestamp, remoteTimestamp = remoteTimestamp)
                        !hasLocalDb -> DownloadState.NotStarted
                        localVersion != 0L && localVersion >= remoteVersion -> DownloadState.Success(databaseTimestamp = localTimestamp ?: remoteTimestamp)
                        else -> DownloadState.UpdateAvailable(databaseTimestamp = localTimestamp, remoteTimestamp = remoteTimestamp)
                         }
                     }
                     is RequestResult.Error -> {
                         // Without a remote version, a present database is reported as Success
                         // with no update check. The authentication-error and null cases below
                         // behave the same way.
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

             return DownloadItemData(
                 itemId = "minor_planets",
                 title = appContext.getString(R.string.MinorPlanetsComets),
                 description = appContext.getString(R.string.DownloadMinorPlanetsDescription),
                 size = "~14 MB",
                 downloadState = downloadState
             )
        } catch (e: Exception) {
            Timber.e(e, "DownloadsViewModel: Minor Planets - Exception during version check")
        }

        // This is reached only after an exception. It repeats the local check, so an exception
        // from isDownloaded here propagates to the caller.
        return DownloadItemData(
            itemId = "minor_planets",
            title = appContext.getString(R.string.MinorPlanetsComets),
            description = appContext.getString(R.string.DownloadMinorPlanetsDescription),
            size = "~14 MB",
            downloadState = if (minorPlanetService.databaseManager.isDownloaded()) DownloadState.Success(databaseTimestamp = minorPlanetService.preferences.getString("MinorPlanet_DB_Timestamp", null))
                            else DownloadState.NotStarted
        )
    }

    private suspend fun fetchMinorPlanetVersionResult(): RequestResult? {
        return try {
            // This skips Loading emissions and takes the first real result. If the flow ends
            // without one, `first` throws NoSuchElementException, which becomes an Error like any
            // other failure.
            fetchMinorPlanetVersionUseCase.execute().first { it !is RequestResult.Loading }
        } catch (e: Exception) {
            Timber.e(e, "DownloadsViewModel: Minor Planets - Failed to fetch remote version")
            RequestResult.Error(e)
        }
    }

    private fun downloadMinorPlanetDb() {
         // Set synchronously, before the coroutine starts, so the row changes at once while the
         // remote version is fetched again.
         updateItemState("minor_planets", DownloadState.InProgress(0f))
         
         viewModelScope.launch {
             // Get remote info from a fresh check
             val remoteResult = fetchMinorPlanetVersionResult()
             // A failed version fetch leaves remoteTimestamp null, and the download still goes
             // ahead without it.
             val remoteTimestamp = (remoteResult as? RequestResult.Success)?.data?.let { dto ->
                 (dto as DbVersionDto).lastModified
             }
             
             downloadMinorPlanetFileUseCase(
                 onProgress = { progress ->
                     updateItemState("minor_planets", DownloadState.InProgress(progress))
                 },
                 onSuccess = {
                     viewModelScope.launch {
                         // After success the state is recomputed, which includes another remote
                         // version fetch, instead of setting Success directly. This gives the row
                         // the stored and remote timestamps. The auto-update event is raised only
                         // after the row is updated.
                         val reloadedItem = loadMinorPlanetsItem()
                         updateItemState("minor_planets", reloadedItem.downloadState)

                         autoUpdateEventManager.onAutoUpdateComplete("minor_planets")
                     }
                 },
                 onFailure = { error ->
                     updateItemState("minor_planets", DownloadState.Error(error.message ?: "Download failed"))
                 },
                 onExtracting = {
                     updateItemState("minor_planets", DownloadState.Extracting)
                 },
                 remoteTimestamp = remoteTimestamp
             )
         }
    }

    companion object

    /**
     * The id must equal the itemId of the item the loader produces. Placeholder matching,
     * entriesById and updateItemState all look items up by this value.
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
     * The onProgress arguments are, in order, progress, downloaded bytes, total bytes and speed in
     * bytes per second, matching the InProgress fields below.
     */
    private data class DownloadCallbacks(
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
        val onProgress: (Float, Long, Long, Int) -> Unit
    )

    /**
     * onSuccessExtra runs on IO with the item id after success. Without it, success only updates
     * state, refreshes the catalogs and sends the auto-update event.
     */
    private fun createDownloadCallbacks(
        itemId: String,
        onSuccessExtra: ((String) -> Unit)? = null
    ): DownloadCallbacks {
        /**
         * One Success instance is created per download and reused by that download's onSuccess
         * callback.
         */
        val successState = DownloadState.Success()
        return DownloadCallbacks(
            onSuccess = { onDownloadSuccess(itemId, successState, onSuccessExtra) },
            onError = { error -> updateItemState(itemId, DownloadState.Error(error.message ?: "Download failed")) },
            onProgress = { progress, downloadedBytes, totalBytes, speedBps ->
                val state = DownloadState.InProgress(
                    progress = progress,
                    downloadedBytes = downloadedBytes,
                    totalBytes = totalBytes,
                    speedBps = speedBps
                )
                updateItemState(itemId, state)
            }
        )
    }


}
