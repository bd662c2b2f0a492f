/*
 * Backs the settings screen by keeping one SettingsUiState in a MutableStateFlow that the UI
 * observes through uiState. On creation it reads every stored setting once and fills that state.
 * User actions either flip a bottom-sheet or dialog flag synchronously, or launch a coroutine on
 * viewModelScope that saves through a suspend helper and then updates the state. Backup and
 * restore work the same way. A restore needs selectBackupFile to run first, because startRestore
 * reads the URI that call stored.
 */
package com.sollazo.feature.settings.presentation

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.backup.domain.usecase.CreateBackupUseCase
import com.sollazo.backup.domain.usecase.GetBackupMetadataUseCase
import com.sollazo.backup.domain.usecase.RestoreBackupUseCase
import com.sollazo.backup.domain.usecase.ValidateBackupUseCase
import com.sollazo.billing.manager.PremiumStatusManager
import android.text.format.DateFormat
import androidx.preference.PreferenceManager
import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.settings.presentation.model.SettingsUiState
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * ViewModel for settings screen.
 *
 * Handles:
 * - Loading current settings from preferences
 * - Updating settings values
 * - Exposing settings to UI layer
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @param:ApplicationContext internal val appContext: Context,
    internal val preferences: MobileObservatoryPreferences,
    private val premiumStatusManager: PremiumStatusManager,
    internal val createBackupUseCase: CreateBackupUseCase,
    internal val restoreBackupUseCase: RestoreBackupUseCase,
    internal val getBackupMetadataUseCase: GetBackupMetadataUseCase,
    internal val validateBackupUseCase: ValidateBackupUseCase
) : ViewModel() {

    /**
     * Kept internal so the suspend helpers this class calls with itself can update the state.
     * Every change goes through update with copy, so fields not named in a call keep their current
     * values.
     */
    internal val mutableUiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = mutableUiState.asStateFlow()

    /**
     * Written only by selectBackupFile and read only by startRestore. While it is null, a restore
     * request does nothing.
     */
    private var selectedBackupUri: Uri? = null

    init {
        // loadSettings suspends, so uiState holds the SettingsUiState defaults until it returns.
        viewModelScope.launch {
            loadSettings()
        }
    }

    /**
     * Load all settings from preferences.
     */
    internal suspend fun loadSettings() {
        // All reads share one try block. If any read throws, none of the loaded values reach the
        // state; the screen keeps the defaults and only isLoading is cleared.
        try {
            // first() takes a single snapshot of each flow. Preferences changed later elsewhere do
            // not reach uiState until loadSettings runs again.
            val analyticsEnabled = preferences.analyticsEnabled.first()
            val defaultStartScreen = preferences.defaultStartScreen.first()
            val autoFetchLocation = preferences.autoFetchLocationAtStartup.first()
            val autoDetermineSkyQuality = preferences.autoDetermineSkyQualityForNewLocations.first()
            val locationPriorityValue = preferences.locationPriority.first()
            // Strings map to enum values: "gps_only" becomes GPS_ONLY. Any other value, including
            // an unknown one such as "foo", falls back to WIFI_THEN_GPS.
            val locationPriority = when (locationPriorityValue) {
                "wifi_only" -> LocationPriority.WIFI_ONLY
                "gps_only" -> LocationPriority.GPS_ONLY
                else -> LocationPriority.WIFI_THEN_GPS
            }
            val useLocalHorizonRiseSet = preferences.useLocalHorizonRiseSet.first()
            val appLanguage = preferences.appLanguage.first()
            val panoramaCacheSizeLimitMb = preferences.panoramaCacheLimit.first()
            // The 24-hour and keep-screen-on flags come from the default SharedPreferences, not
            // from MobileObservatoryPreferences. When no 24-hour value is stored, the default
            // follows the device's system clock format.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
            val use24H =
                sharedPreferences.getBoolean("preference24Hour", DateFormat.is24HourFormat(appContext))
            val keepScreenOn = sharedPreferences.getBoolean("preferenceKeepScreenOn", true)
            // Writes the resolved 24-hour choice back into MobileObservatoryPreferences. On a
            // first run this copies the system default into that store as well.
            preferences.setUse24HourFormat(use24H)

            val isPremium = premiumStatusManager.isPremium()
            // Premium gate for the local-horizon option. A non-premium user with a stored true has
            // it overwritten to false in storage and sees false. A premium user sees the stored
            // value unchanged.
            val effectiveUseLocalHorizonRiseSet = if (isPremium) {
                useLocalHorizonRiseSet
            } else {
                if (useLocalHorizonRiseSet) {
                    preferences.setUseLocalHorizonRiseSet(false)
                }
                false
            }

            // Only the loaded fields and isLoading are replaced. Any sheet or dialog flags set
            // before loading finishes are kept.
            mutableUiState.update {
                it.copy(
                    analyticsEnabled = analyticsEnabled,
                    use24HourFormat = use24H,
                    keepScreenOn = keepScreenOn,
                    defaultStartScreen = defaultStartScreen ?: "dashboard",
                    autoFetchLocationAtStartup = autoFetchLocation,
                    autoDetermineSkyQualityForNewLocations = autoDetermineSkyQuality,
                    locationPriority = locationPriority,
                    useLocalHorizonRiseSet = effectiveUseLocalHorizonRiseSet,
                    isPremium = isPremium,
                    selectedLanguage = appLanguage ?: "default",
                    panoramaCacheLimit = panoramaCacheSizeLimitMb,
                    isLoading = false
                )
            }

            // Logs the stored local-horizon value, not the premium-adjusted one held in the state.
            Timber.d(
                "Settings loaded: analytics=$analyticsEnabled, 24hour=$use24H, keepScreenOn=$keepScreenOn, " +
                    "startScreen=$defaultStartScreen, autoFetch=$autoFetchLocation, " +
                    "autoSkyQuality=$autoDetermineSkyQuality, priority=$locationPriority, " +
                    "localHorizon=$useLocalHorizonRiseSet, language=$appLanguage"
            )
        } catch (e: Exception) {
            Timber.e(e, "Error loading settings")
            // Clears the loading flag even on failure, so the screen stops waiting and shows the
            // default values.
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Handle analytics toggle change.
     *
     * @param enabled New enabled state
     */
    fun onAnalyticsToggleChanged(enabled: Boolean) = viewModelScope.launch {
        // The state changes only after the save returns. If saving throws, the toggle stays in its
        // previous position in the UI.
        try {
            // Save preference
            preferences.setAnalyticsEnabled(enabled)

            // Update UI state
            mutableUiState.update { it.copy(analyticsEnabled = enabled) }

            // Log the change
            Timber.i("Analytics ${if (enabled) "enabled" else "disabled"} by user")
        } catch (e: Exception) {
            Timber.e(e, "Error updating analytics setting")
        }
    }

    /**
     * Hides only the backup progress dialog. Unlike dismissBackupProgress, it leaves
     * backupProgress at its current value.
     */
    fun resetState() {
        mutableUiState.update {
            it.copy(
                showBackupProgressDialog = false,
            )
        }
    }

    fun setStatusMessage(message: String) {
        mutableUiState.update {
            it.copy(
                statusMessage = message
            )
        }
    }

    fun setDetailMessage(message: String) {
        mutableUiState.update { it.copy(detailMessage = message) }
    }

    /**
     * For each of five widget providers, looks up the placed widget IDs and sends them an update
     * broadcast. Providers with no placed widgets are skipped.
     */
    fun updateWidgets() {
        val appWidgetManager = AppWidgetManager.getInstance(appContext)
        val widgetProviders = listOf(
            "com.sollazo.mobileobservatorypro.EventsWidget",
            "com.sollazo.mobileobservatorypro.RiseSetWidget",
            "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall",
            "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget",
            "com.sollazo.mobileobservatorypro.CelestialObjectListWidget"
        )

        widgetProviders.forEach { providerName ->
            try {
                val componentName = ComponentName(appContext, providerName)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                if (appWidgetIds.isNotEmpty()) {
                    // Setting the component makes the broadcast explicit, so only that provider
                    // receives it, and only for the IDs it already owns.
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                        component = componentName
                    }
                    appContext.sendBroadcast(intent)
                    Timber.d("Triggered update for ${appWidgetIds.size} widgets of type $providerName")
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating widgets of type $providerName")
            }
        }
    }

    /**
     * Each toggle handler runs its save on viewModelScope, so unfinished work is cancelled when
     * the ViewModel is cleared.
     */
    fun onTimeFormatToggleChanged(enabled: Boolean) { viewModelScope.launch { setTimeFormatToggleChanged(enabled) } }

    fun onKeepScreenOnToggleChanged(enabled: Boolean) { viewModelScope.launch { setKeepScreenOnToggleChanged(enabled) } }

    fun onAutoFetchLocationToggleChanged(enabled: Boolean) { viewModelScope.launch { setAutoFetchLocationToggleChanged(enabled) } }

    fun onAutoDetermineSkyQualityForNewLocationsChanged(enabled: Boolean) {
        viewModelScope.launch { setAutoDetermineSkyQualityForNewLocationsChanged(enabled) }
    }

    fun onLocalHorizonRiseSetToggleChanged(enabled: Boolean) { viewModelScope.launch { setLocalHorizonRiseSetToggleChanged(enabled) } }

    /**
     * Show and hide pairs only flip a sheet flag and do no I/O; the matching select call performs
     * the save.
     */
    fun showStartScreenSelector() = mutableUiState.update { it.copy(showStartScreenBottomSheet = true) }

    fun hideStartScreenSelector() = mutableUiState.update { it.copy(showStartScreenBottomSheet = false) }

    fun selectStartScreen(startScreen: String) { viewModelScope.launch { saveDefaultStartScreen(startScreen) } }

    fun showLocationPrioritySelector() = mutableUiState.update { it.copy(showLocationPriorityBottomSheet = true) }

    fun hideLocationPrioritySelector() = mutableUiState.update { it.copy(showLocationPriorityBottomSheet = false) }

    /**
     * The helper receives this ViewModel so it can reach preferences and mutableUiState.
     */
    fun selectLocationPriority(priority: LocationPriority) { viewModelScope.launch { selectLocationPriorityCoroutine(this@SettingsViewModel, priority) } }

    fun showLanguageSelector() = mutableUiState.update { it.copy(showLanguageBottomSheet = true) }

    fun hideLanguageSelector() = mutableUiState.update { it.copy(showLanguageBottomSheet = false) }

    fun selectLanguage(languageTag: String) { viewModelScope.launch { selectLanguageCoroutine(this@SettingsViewModel, languageTag) } }

    fun showPanoramaCacheLimitSelector() = mutableUiState.update { it.copy(showPanoramaCacheLimitBottomSheet = true) }

    fun hidePanoramaCacheLimitSelector() = mutableUiState.update { it.copy(showPanoramaCacheLimitBottomSheet = false) }

    fun selectPanoramaCacheLimit(limit: Int) { viewModelScope.launch { savePanoramaCacheLimit(limit) } }

    /** Estimates the backup sizes, then opens the backup options sheet. */
    fun showBackupOptions() { viewModelScope.launch { calculateBackupSizes() } }

    /**
     * Only closes the sheet; the size estimates from showBackupOptions stay in the state.
     */
    fun hideBackupOptions() = mutableUiState.update { it.copy(showBackupOptionsBottomSheet = false) }

    /**
     * The caller supplies the destination URI and whether media files are included.
     */
    fun createBackup(uri: Uri, includeMedia: Boolean) { viewModelScope.launch { runBackup(uri, includeMedia) } }

    fun showBackupError(message: String) = mutableUiState.update { it.copy(backupErrorMessage = message) }

    fun dismissBackupError() = mutableUiState.update { it.copy(backupErrorMessage = null) }

    /**
     * Resets progress to Idle along with hiding the dialog, so the next backup does not open
     * showing the old result.
     */
    fun dismissBackupProgress() = mutableUiState.update { it.copy(showBackupProgressDialog = false, backupProgress = BackupProgress.Idle) }

    /** Remembers the picked file and validates it; a valid one opens the restore preview. */
    fun selectBackupFile(uri: Uri) {
        // Stored before validation starts, so startRestore uses the most recent pick even if its
        // validation is still running or failed.
        selectedBackupUri = uri
        viewModelScope.launch { validateBackupFile(uri) }
    }

    fun hideRestorePreview() = mutableUiState.update { it.copy(showRestorePreviewBottomSheet = false) }

    fun startRestore(conflictResolution: ConflictResolution, includeMedia: Boolean) {
        // With no picked file this returns without a message or state change.
        val uri = selectedBackupUri ?: return
        viewModelScope.launch { runRestore(uri, conflictResolution, includeMedia) }
    }

    fun showRestoreError(message: String) = mutableUiState.update { it.copy(restoreErrorMessage = message) }

    fun dismissRestoreError() = mutableUiState.update { it.copy(restoreErrorMessage = null) }

    /**
     * Like dismissBackupProgress, resets progress to Idle so a later restore starts from a clean
     * dialog.
     */
    fun dismissRestoreProgress() = mutableUiState.update { it.copy(showRestoreProgressDialog = false, restoreProgress = RestoreProgress.Idle) }

    fun showResetConfirmation() = mutableUiState.update { it.copy(showResetConfirmationDialog = true) }

    fun hideResetConfirmation() = mutableUiState.update { it.copy(showResetConfirmationDialog = false) }

    /** Deletes the app's data and settings, then calls [onComplete] (the screen restarts the activity). */
    fun resetApp(onComplete: () -> Unit) { viewModelScope.launch { resetAppCoroutine(this@SettingsViewModel, onComplete) } }

    fun cancelBackup() {
        // Asks the repository to cancel, then marks the progress Cancelled. The state is set even
        // if no backup was running.
        viewModelScope.launch {
            createBackupUseCase.repository.cancel()
            mutableUiState.update { it.copy(backupProgress = BackupProgress.Cancelled) }
        }
    }

    fun cancelRestore() {
        // Same order as cancelBackup: cancel in the repository first, then show Cancelled whether
        // or not a restore was running.
        viewModelScope.launch {
            restoreBackupUseCase.repository.cancel()
            mutableUiState.update { it.copy(restoreProgress = RestoreProgress.Cancelled) }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
