/*
 * Keeps one StateFlow of landscape-screen state, built from shared preferences, the landscape-pack
 * check, the horizon coordinator's flows, the current location and premium status. buildState
 * produces a full snapshot, including a scan of the DEM tile cache directory. The collectors
 * launched in init then patch single fields as their sources emit, and a premium change rebuilds
 * the whole state while keeping the fields set elsewhere. User actions write the preference first
 * and then copy the new value into the state. Spinner position and LandscapeType are mapped by the
 * table in buildState and, in reverse, by getLandscapeIndex, so both tables must stay in step.
 */
package com.sollazo.mobileobservatorypro.presentation.compose

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for landscape settings screen.
 * Orchestrates landscape pack downloads and terrain horizon computation.
 */
@HiltViewModel
class LandscapeSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val landscapesDownloadService: LandscapesDownloadService,
    private val horizonCoordinator: HorizonCoordinator,
    private val locationRepository: LocationRepository,
    private val premiumNavigationGate: PremiumNavigationGate,
    private val premiumStatusManager: PremiumStatusManager
) : ViewModel() {

    /**
     * All preference reads and writes in this class go through this wrapped default store.
     */
    private val preferences = SkyViewStylePreferences.wrapPreferences(
        PreferenceManager.getDefaultSharedPreferences(context)
    )

    /**
     * Properties initialize in declaration order, and buildState reads preferences, so this line
     * must stay below it. The initial state, including the cache directory scan and tile loading,
     * is built synchronously on the thread that constructs the ViewModel.
     */
    private val _uiState = MutableStateFlow(buildState())
    val uiState: StateFlow<LandscapeSettingsState> = _uiState.asStateFlow()

    init {
        // collect suspends for as long as its flow runs, so each source needs its own launch. All
        // of them are cancelled together with viewModelScope.
        viewModelScope.launch {
            horizonCoordinator.currentHorizon.collect { horizon ->
                _uiState.value = _uiState.value.copy(
                    isTopographicHorizonAvailable = horizon != null
                )
            }
        }

        viewModelScope.launch {
            // The horizon progress flag follows the coordinator's computing flow, not only calls
            // to downloadTerrainHorizon.
            horizonCoordinator.computing.collect { computing ->
                _uiState.value = _uiState.value.copy(isDownloadingHorizon = computing)
            }
        }

        viewModelScope.launch {
            horizonCoordinator.edited.collect { edited ->
                _uiState.value = _uiState.value.copy(isCurrentHorizonEdited = edited)
            }
        }

        viewModelScope.launch {
            // The location is fetched once. If there is no location, the name stays null.
            val location = locationRepository.fetchCurrentLocation()
            _uiState.value = _uiState.value.copy(currentLocationName = location?.name)
        }

        viewModelScope.launch {
            // The emitted value is ignored. Any emission rebuilds, and buildState reads isPremium
            // from the navigation gate.
            premiumStatusManager.premiumStatusFlow.collect {
                Timber.d("LandscapeSettings: Premium status changed, refreshing state")
                // The rebuild keeps currentLocationName, isDownloadingHorizon, isDownloading and
                // isCurrentHorizonEdited, which the other collectors and actions set.
                val current = _uiState.value
                _uiState.value = buildState().copy(
                    currentLocationName = current.currentLocationName,
                    isDownloadingHorizon = current.isDownloadingHorizon,
                    isDownloading = current.isDownloading,
                    isCurrentHorizonEdited = current.isCurrentHorizonEdited
                )
            }
        }
    }

    /**
     * Clears only the error dialog. The premium-locked dialog fields are left as they are.
     */
    fun resetState() {
        _uiState.value = _uiState.value.copy(
            showErrorDialog = false,
            errorMessage = null
        )
    }

    private fun buildState(): LandscapeSettingsState {
        val isPremium = premiumNavigationGate.isPremium
        val premiumResolved = premiumStatusManager.isInitialized
        // The fallback applies only once premium status is initialized and negative, so a status
        // that has not loaded yet never resets a premium user's choice.
        val shouldEnsurePremiumFallback = premiumResolved && !isPremium

        val showLandscape = preferences.getBoolean(PreferenceItemCheckBox.ShowLandscape.preferenceString, true)
        // The download state picks which spinner is in effect: nine landscapes, or two without the
        // pack.
        val isDownloaded = LandscapesDownloadService.verifyDownloaded(landscapesDownloadService.context)

        val spinnerItem = if (isDownloaded)
            SkyViewPreferenceSpinnerItem.LandscapeImageDownload1
        else
            SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload

        // Example: with the pack, index 4 gives LUENEBURG. Without it, index 1 gives BLACK. Any
        // index outside a table falls back to DREI_SCHWESTERN.
        val selectedIndex = spinnerItem.getCurrentIndex(preferences)
        var selectedLandscape = if (isDownloaded) {
            when (selectedIndex) {
                0 -> LandscapeType.DREI_SCHWESTERN
                1 -> LandscapeType.FREIBURG
                2 -> LandscapeType.TUETSBERG
                3 -> LandscapeType.SEPPENSEN
                4 -> LandscapeType.LUENEBURG
                5 -> LandscapeType.CONCORDIA
                6 -> LandscapeType.CAUSSOLS
                7 -> LandscapeType.ALTENWALDE_HEIDE
                8 -> LandscapeType.BLACK
                else -> LandscapeType.DREI_SCHWESTERN
            }
        } else {
            when (selectedIndex) {
                0 -> LandscapeType.DREI_SCHWESTERN
                1 -> LandscapeType.BLACK
                else -> LandscapeType.DREI_SCHWESTERN
            }
        }

        // This side effect writes to preferences while building the state.
        // getLandscapeIndex(DREI_SCHWESTERN, either) is 0, so 0 is stored in whichever spinner is
        // active.
        if (shouldEnsurePremiumFallback && selectedLandscape !in LandscapeType.builtInTypes) {
            selectedLandscape = LandscapeType.DREI_SCHWESTERN
            val index = getLandscapeIndex(selectedLandscape, isDownloaded)
            preferences.edit {
                putInt(
                    if (isDownloaded)
                        SkyViewPreferenceSpinnerItem.LandscapeImageDownload1.preferenceKey
                    else
                        SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload.preferenceKey,
                    index
                )
            }
        }

        // Non-premium users get false whatever is stored. The stored value is left intact, so the
        // next premium rebuild can show it again. The default is true.
        val terrainEnabled = if (isPremium) {
            preferences.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString, true)
        } else {
            false
        }

        val fillTerrainEnabled = if (isPremium) {
            preferences.getBoolean(PreferenceItemCheckBox.FillTopographicHorizon.preferenceString, true)
        } else {
            false
        }

        // This is a snapshot. The collector in init keeps the field current afterwards.
        val hasHorizon = horizonCoordinator.currentHorizon.value != null

        val demTileCache = horizonCoordinator.localHorizonComputeService.demTileCache

        // Sums the lengths of the .hgt files. If listFiles returns null, the total is 0. Example:
        // three files of 1,048,576 bytes give 3,145,728.
        val cacheSizeBytes = if (demTileCache.getCacheDir().exists()) {
            demTileCache.getCacheDir().listFiles(hgtFileFilter)
                ?.sumOf { it.length() } ?: 0L
        } else {
            0L
        }

        // Float division, so 3,145,728 bytes becomes 3.0 MB.
        val cacheSizeMb = cacheSizeBytes / (1024f * 1024f)

        // Counts only files that loadTile returns non-null for. A file that fails to load still
        // adds to the size but not to the count. Every tile is read just to be counted.
        val cachedTiles = if (demTileCache.getCacheDir().exists()) {
            demTileCache.getCacheDir().listFiles(hgtFileFilter)
                ?.mapNotNull { demTileCache.loadTile(it.name) } ?: emptyList()
        } else {
            emptyList()
        }
        val cachedTileCount = cachedTiles.size

        Timber.d(
            "LandscapeSettings: isDownloaded=$isDownloaded, selectedIndex=$selectedIndex, selectedLandscape=$selectedLandscape, isPremium=$isPremium, premiumResolved=$premiumResolved"
        )

        // The transient fields start as false or null here. The premium collector copies them back
        // from the previous state. Terrain counts as enabled only while the landscape is visible.
        return LandscapeSettingsState(
            isVisible = showLandscape,
            selectedLandscape = selectedLandscape,
            isAdditionalLandscapesDownloaded = isDownloaded,
            isDownloading = false,
            isTopographicHorizonEnabled = showLandscape && terrainEnabled,
            isFillTopographicHorizonEnabled = fillTerrainEnabled,
            isTopographicHorizonAvailable = hasHorizon,
            isDownloadingHorizon = false,
            currentLocationName = null,
            demCacheSizeMB = cacheSizeMb,
            demCacheCount = cachedTileCount,
            isPremiumUser = isPremium
        )
    }

    fun downloadTerrainHorizon() {
        // This coroutine never sets isDownloadingHorizon to true; the computing collector does.
        // Every path through it ends by clearing the flag.
        viewModelScope.launch {
            try {
                val location = locationRepository.fetchCurrentLocation()
                // With no location there is no error dialog; only the flag is cleared.
                if (location == null) {
                    Timber.w("Cannot download horizon: no current location")
                    _uiState.value = _uiState.value.copy(isDownloadingHorizon = false)
                    return@launch
                }

                horizonCoordinator.refreshHorizon(location)

                // currentHorizon is re-read half a second after refreshHorizon returns, and that
                // result sets availability.
                delay(500)

                _uiState.value = _uiState.value.copy(
                    isDownloadingHorizon = false,
                    isTopographicHorizonAvailable = horizonCoordinator.currentHorizon.value != null,
                    currentLocationName = location.name
                )
            } catch (e: Exception) {
                // Any exception clears the progress flag only. No error dialog is shown.
                Timber.e(e, "Error downloading terrain horizon")
                _uiState.value = _uiState.value.copy(isDownloadingHorizon = false)
            }
        }
    }

    fun startDownload() {
        viewModelScope.launch {
            try {
                // The flag is raised before the call so the UI shows progress at once. Success
                // clears it by rebuilding, and onError clears it explicitly.
                _uiState.value = _uiState.value.copy(isDownloading = true)
                landscapesDownloadService.assetPackDownloadService.downloadAndInstall(
                    config = landscapesDownloadService.buildConfig(),
                    onSuccess = {
                        viewModelScope.launch {
                            // Success replaces the whole state with a fresh buildState. That
                            // switches to the nine-landscape mapping and resets isDownloading to
                            // false.
                            _uiState.value = buildState()
                        }
                    },
                    onError = {
                        viewModelScope.launch {
                            Timber.e(it, "Landscape download failed")
                            // Only download failures reported through this callback open the error
                            // dialog.
                            _uiState.value = _uiState.value.copy(isDownloading = false, showErrorDialog = true)
                        }
                    },
                    onProgress = { _, _, _, _ -> }
                )
            } catch (e: Exception) {
                // This catch covers only exceptions thrown while starting the download. It clears
                // the flag without a dialog.
                Timber.e(e, "Error initiating landscape download")
                _uiState.value = _uiState.value.copy(isDownloading = false)
            }
        }
    }

    fun clearDemCache() {
        viewModelScope.launch {
            // After clearing, the fields are zeroed directly rather than rescanning the directory.
            // Horizon availability and the location name are reset as well.
            horizonCoordinator.localHorizonComputeService.demTileCache.clearCache()
            _uiState.value = _uiState.value.copy(
                demCacheSizeMB = 0f,
                demCacheCount = 0,
                isTopographicHorizonAvailable = false,
                isDownloadingHorizon = false,
                currentLocationName = null
            )
        }
    }

    fun toggleLandscapeVisibility() {
        // The new value is the inverse of the state, not of the stored preference. It is stored
        // before the state changes.
        val visible = !_uiState.value.isVisible
        preferences.edit { putBoolean(PreferenceItemCheckBox.ShowLandscape.preferenceString, visible) }
        _uiState.value = _uiState.value.copy(isVisible = visible)
    }

    /** Terrain is premium: without it the locked-feature dialog opens and nothing is stored. */
    fun setTopographicHorizonEnabled(enabled: Boolean) {
        val current = _uiState.value
        // The premium check uses the isPremiumUser snapshot held in the state.
        if (!current.isPremiumUser) {
            _uiState.value = current.copy(showPremiumLockedDialog = true, blockedFeature = PremiumFeature.TopographicHorizon)
            return
        }
        preferences.edit { putBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString, enabled) }
        _uiState.value = current.copy(isTopographicHorizonEnabled = enabled)
    }

    /**
     * Stores the landscape's index in the spinner that is active for the download state. A
     * landscape beyond the built-in ones without premium opens the locked-feature dialog instead.
     */
    fun setSelectedLandscape(type: LandscapeType) {
        val current = _uiState.value
        if (!current.isPremiumUser && type !in LandscapeType.builtInTypes) {
            _uiState.value = current.copy(showPremiumLockedDialog = true, blockedFeature = PremiumFeature.AdditionalLandscapes)
            return
        }
        // The download flag comes from the state rather than a fresh check, so it matches the
        // spinner that buildState used.
        val isDownloaded = current.isAdditionalLandscapesDownloaded
        val item = if (isDownloaded) SkyViewPreferenceSpinnerItem.LandscapeImageDownload1 else SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload
        preferences.edit { putInt(item.preferenceKey, getLandscapeIndex(type, isDownloaded)) }
        _uiState.value = current.copy(selectedLandscape = type)
    }

    fun dismissPremiumLockedDialog() {
        // Clears both premium-dialog fields together so that no blocked feature lingers.
        _uiState.value = _uiState.value.copy(showPremiumLockedDialog = false, blockedFeature = null)
    }

    companion object {
        /**
         * This is the reverse of the table in buildState. The downloaded branch's when has no
         * else, so it must list every LandscapeType constant. Without the pack, BLACK is 1 and
         * everything else is 0. Example: FREIBURG without the pack stores 0, which reads back as
         * DREI_SCHWESTERN.
         */
        fun getLandscapeIndex(type: LandscapeType, isDownloaded: Boolean): Int {
            return if (isDownloaded) {
                when (type) {
                    LandscapeType.DREI_SCHWESTERN -> 0
                    LandscapeType.FREIBURG -> 1
                    LandscapeType.TUETSBERG -> 2
                    LandscapeType.SEPPENSEN -> 3
                    LandscapeType.LUENEBURG -> 4
                    LandscapeType.CONCORDIA -> 5
                    LandscapeType.CAUSSOLS -> 6
                    LandscapeType.ALTENWALDE_HEIDE -> 7
                    LandscapeType.BLACK -> 8
                }
            } else {
                when (type) {
                    LandscapeType.BLACK -> 1
                    else -> 0
                }
            }
        }
    }
}

/** Only regular .hgt files (the cached DEM tiles) count. */
private val hgtFileFilter = java.io.FileFilter { file -> file.isFile && file.name.endsWith(".hgt", ignoreCase = true) }
