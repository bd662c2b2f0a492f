package com.sollazo.feature.settings.presentation

import android.content.Context
import android.text.format.DateFormat
import androidx.preference.PreferenceManager
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.settings.presentation.model.SettingsUiState
import com.sollazo.preferences.MobileObservatoryPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * ViewModel for settings screen.
 *
 * Handles:
 * - Loading current settings from preferences
 * - Updating settings values
 * - Exposing settings to UI layer
 */
class SettingsViewModel(
    private val appContext: Context,
    private val preferences: MobileObservatoryPreferences,
    private val premiumStatusManager: PremiumStatusManager,
    private val mutableUiState: MutableStateFlow<SettingsUiState>
) {
    /**
     * Load all settings from preferences.
     */
    suspend fun loadSettings() {
        try {
            val analyticsEnabled = preferences.analyticsEnabled.first()
            val defaultStartScreen = preferences.defaultStartScreen.first()
            val autoFetchLocation = preferences.autoFetchLocationAtStartup.first()
            val autoDetermineSkyQuality = preferences.autoDetermineSkyQualityForNewLocations.first()
            val locationPriorityValue = preferences.locationPriority.first()
            // Any unrecognised or missing value falls back to WIFI_THEN_GPS.
            val locationPriority = when (locationPriorityValue) {
                "wifi_only" -> LocationPriority.WIFI_ONLY
                "gps_only" -> LocationPriority.GPS_ONLY
                else -> LocationPriority.WIFI_THEN_GPS
            }
            val useLocalHorizonRiseSet = preferences.useLocalHorizonRiseSet.first()
            val appLanguage = preferences.appLanguage.first()
            val panoramaCacheSizeLimitMb = preferences.panoramaCacheLimit.first().toInt()
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
            // When the key was never saved, this falls back to the device's 12/24-hour system
            // setting.
            val use24H =
                sharedPreferences.getBoolean("preference24Hour", DateFormat.is24HourFormat(appContext))
            // Keep-screen-on is enabled when the key was never saved.
            val keepScreenOn = sharedPreferences.getBoolean("preferenceKeepScreenOn", true)
            // The resolved value is copied into preferences so readers of preferences see the same
            // format as this screen.
            preferences.setUse24HourFormat(use24H)

            val isPremium = premiumStatusManager.isPremium()
            // Non-premium users never get the local-horizon option. A stored true is also written
            // back as false, so it stays off until it is set again.
            val effectiveUseLocalHorizonRiseSet = if (isPremium) {
                useLocalHorizonRiseSet
            } else {
                if (useLocalHorizonRiseSet) {
                    preferences.setUseLocalHorizonRiseSet(false)
                }
                false
            }

            mutableUiState.update {
                it.copy(
                    analyticsEnabled = analyticsEnabled,
                    use24HourFormat = use24H,
                    keepScreenOn = keepScreenOn,
                    defaultStartScreen = defaultStartScreen,
                    autoFetchLocationAtStartup = autoFetchLocation,
                    autoDetermineSkyQualityForNewLocations = autoDetermineSkyQuality,
                    locationPriority = locationPriority,
                    useLocalHorizonRiseSet = effectiveUseLocalHorizonRiseSet,
                    isPremium = isPremium,
                    appLanguage = appLanguage,
                    panoramaCacheSizeLimitMb = panoramaCacheSizeLimitMb,
                    isLoading = false
                )
            }

            Timber.d(
                "Settings loaded: analytics=$analyticsEnabled, 24hour=$use24H, keepScreenOn=$keepScreenOn, " +
                    "startScreen=$defaultStartScreen, autoFetch=$autoFetchLocation, " +
                    "autoSkyQuality=$autoDetermineSkyQuality, priority=$locationPriority, " +
                    "localHorizon=$useLocalHorizonRiseSet, language=$appLanguage"
            )
        } catch (e: Exception) {
            // On failure only isLoading is cleared, so the screen stops loading and earlier field
            // values stay as they were.
            Timber.e(e, "Error loading settings")
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Handle analytics toggle change.
     *
     * @param enabled New enabled state
     */
    suspend fun onAnalyticsToggleChanged(enabled: Boolean) {
        // The preference is saved before the UI state changes. If saving throws, the toggle keeps
        // its old value.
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
}
