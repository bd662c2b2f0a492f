/*
 * Backs the notification settings screen for daily events, ISS passes, aurora visibility, Kp
 * alerts and X-ray flares. All screen state lives in one MutableStateFlow of NotificationsUiState.
 * Coroutines started in init fill it from preference repositories and observers, and the toggle
 * methods update it after writing preferences and topic subscriptions. The aurora visibility, Kp
 * and X-ray enable paths each write the preference first, then try to subscribe, and on failure
 * write the preference back to false before logging an analytics event. Several setters hand the
 * work to helper classes that receive this ViewModel, so they reach its internal dependencies and
 * state directly.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase.ScheduleIssNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase.ScheduleNotificationUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.utils.GeomagneticCalculator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.MutableDateTime
import timber.log.Timber

/**
 * Constructor parameters marked internal are read by the observer and helper classes that take
 * this instance. issPassAlarmScheduler has no val, so it is a plain constructor parameter rather
 * than a property.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val notificationPreferences: NotificationPreferencesRepository,
    internal val scheduleNotification: ScheduleNotificationUseCase,
    internal val issNotificationPreferences: IssNotificationPreferencesRepository,
    internal val scheduleIssNotification: ScheduleIssNotificationUseCase,
    issPassAlarmScheduler: IssPassAlarmScheduler,
    internal val auroraNotificationPreferences: AuroraNotificationPreferencesRepository,
    internal val xrayFlareNotificationPreferences: XrayFlareNotificationPreferencesRepository,
    private val dateFormats: DateFormats,
    internal val locationRepository: LocationRepository,
    internal val premiumGate: PremiumNavigationGate,
    private val analytics: AnalyticsManager,
) : ViewModel() {

    /**
     * Holds the last source passed to trackPermissionPrompt, and stays null until a prompt has
     * been tracked.
     */
    var permissionSource: String? = null
    /**
     * Every write goes through update with copy. Because update retries until its compare-and-set
     * succeeds, the many concurrent coroutines started in init can each change their own fields
     * without losing another's write.
     */
    internal val _uiState = MutableStateFlow(NotificationsUiState())

    /**
     * Read-only view of the same state for the UI to collect.
     */
    val uiState: StateFlow<NotificationsUiState> = _uiState.asStateFlow()

    /**
     * Carries no data and only signals. The single buffer slot lets tryEmit succeed while a
     * collector is still busy with the previous signal. With no subscriber, the shared flow does
     * not keep an emission for later.
     */
    internal val _eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** ISS reschedule requests (lead time, elevation, mode or location changed while ISS reminders are on). */
    internal val eventFlow = _eventFlow

    companion object {
        /** Clears seconds and milliseconds when building the daily time. */
        const val ZERO_VALUE = 0
    }

    init {
        // Each loader and observer gets its own coroutine, so an observer that collects an endless
        // flow cannot block the others. Their writes to state can arrive in any order.
        viewModelScope.launch { loadNotificationState() }
        // The observer is given this ViewModel and works through its internal members, not through
        // a separate channel.
        viewModelScope.launch { NextIssPassInfoObserver(this@NotificationsViewModel).observe() }
        viewModelScope.launch { observeIssEnabled() }
        viewModelScope.launch { LocationPreferencesObserver(this@NotificationsViewModel).observe() }
        viewModelScope.launch { observeHomeLocation() }
        viewModelScope.launch { observeFavoriteLocations() }
        viewModelScope.launch { observeIssRecalculationRequests() }

        // Aurora notifications
        viewModelScope.launch { loadKpNotificationState() }
        viewModelScope.launch { loadAuroraVisibilityState() }
        viewModelScope.launch { KpEnabledObserver(this@NotificationsViewModel).observe() }
        viewModelScope.launch { observeAuroraVisibilityEnabled() }
        // Runs alongside the aurora loaders above, so nothing here makes it finish before they
        // read preferences.
        viewModelScope.launch { migrateAuroraPreferencesIfNeeded() }

        // Xray flare notifications
        viewModelScope.launch { loadXrayFlareState() }
        viewModelScope.launch { XrayFlareEnabledObserver(this@NotificationsViewModel).observe() }

        // Check battery optimization status
        refreshBatteryOptimizationState()

        // Load premium status
        val premiumStatus = premiumGate.isPremium
        _uiState.update { it.copy(isPremiumUser = premiumStatus) }
        Timber.Forest.tag("NotificationsViewModel").d("Premium status loaded: isPremium=$premiumStatus")
    }

    /**
     * Calculates the next scheduled notification time.
     *
     * @param selectedHour Hour of day (0-23) for notification
     * @return Formatted string of next notification time (today or tomorrow)
     */
    internal fun formatNextNotificationTime(selectedHour: Int): String {
        // Example: at 14:30 with selectedHour 9, today's 09:00:00.000 is not after now, so the
        // result uses the "tomorrow" string. At 08:59 the same hour gives "today". At exactly
        // 09:00:00.000, after is false, so the result is "tomorrow".
        val now = Calendar.getInstance()
        val nextNotificationTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, selectedHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, ZERO_VALUE)
            set(Calendar.MILLISECOND, ZERO_VALUE)
        }

        // Only this flag reaches the returned text. The day added below changes the Calendar but
        // is not formatted.
        val isToday = nextNotificationTime.after(now)
        if (!isToday) {
            nextNotificationTime.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Hour text comes from DateFormats, so the visible hour format follows that class rather
        // than Calendar.
        val formattedHour = formatHour(selectedHour)
        return when {
            isToday -> appContext.getString(R.string.notification_next_time_today, formattedHour)
            else -> appContext.getString(R.string.notification_next_time_tomorrow, formattedHour)
        }
    }

    /**
     * Called from init and callable again at any time. Each call overwrites isBatteryOptimized.
     */
    fun refreshBatteryOptimizationState() {
        val powerManager = appContext.getSystemService(PowerManager::class.java)
        // If getSystemService returns null, the elvis gives true and isOptimized becomes false. So
        // a missing PowerManager is reported as not optimized.
        val isOptimized = !(powerManager?.isIgnoringBatteryOptimizations(appContext.packageName) ?: true)
        _uiState.update { it.copy(isBatteryOptimized = isOptimized) }
        Timber.Forest.tag("NotificationsViewModel").d("Battery optimization check: isOptimized=$isOptimized")
    }

    /**
     * Only clears the flag. This method never sets it to true.
     */
    fun dismissPremiumDialog() {
        _uiState.update { it.copy(showPremiumLockedDialog = false) }
    }

    /**
     * Writes the preference before resolving location. Both failure branches below write it back
     * to false, so a failed enable does not leave the stored toggle on.
     */
    internal suspend fun enableAuroraVisibility(enabled: Boolean) {
        auroraNotificationPreferences.setAuroraVisibilityEnabled(enabled)

        if (enabled) {
            // Try to get location from various sources
            val lat = _uiState.value.userLatitude ?: locationRepository.getHomeLocation()?.latitude
            ?: locationRepository.fetchCurrentLocation()?.latitude

            val lon = _uiState.value.userLongitude ?: locationRepository.getHomeLocation()?.longitude
            ?: locationRepository.fetchCurrentLocation()?.longitude

            // Both coordinates must be present. If either is missing, the toggle is reset in the
            // else branch.
            if (lat != null && lon != null) {
                val subscribed = auroraNotificationPreferences.subscribeToAuroraVisibilityForLocation(lat, lon)
                if (subscribed) {
                    // The topic is read back from the repository's preferences under this key
                    // rather than taken from the subscribe call's result.
                    val topic = auroraNotificationPreferences.prefs.getString("v4_aurora_subscribed_topic", null)
                    val geomagLat = auroraNotificationPreferences.getGeomagLatitude()
                    // minKp and the band label are both derived from the geomagnetic latitude.
                    // When getGeomagLatitude returns null, both stay null.
                    val minKp = auroraNotificationPreferences.getGeomagLatitude()?.let { GeomagneticCalculator.getMinKpForAuroraVisibility(it) }
                    val label = auroraNotificationPreferences.getGeomagLatitude()?.let { GeomagneticCalculator.getLatitudeBandLabel(it) }
                    // One update turns on both the notifications and visibility flags, clears the
                    // too-far-from-pole flag, and writes the same label into both band fields.
                    _uiState.update {
                        it.copy(
                            userLatitude = lat,
                            userLongitude = lon,
                            geomagneticLatitude = geomagLat,
                            autoKpThreshold = minKp,
                            geomagneticLatitudeBand = label,
                            auroraSubscribedTopic = topic,
                            isAuroraNotificationsEnabled = true,
                            isAuroraVisibilityEnabled = true,
                            isLocationTooFarFromPole = false,
                            auroraLatitudeBand = label,
                        )
                    }
                    Timber.Forest.tag("NotificationsViewModel").d("Aurora visibility enabled, subscribed to topic: $topic (geomagLat: $geomagLat)")
                    // Analytics are logged only after the state update, so the event reflects the
                    // outcome rather than the request.
                    trackNotificationAction("aurora_visibility", "success", true)
                } else {
                    // Location is too far from the magnetic pole
                    // Reset the toggle since it cannot be enabled
                    auroraNotificationPreferences.setAuroraVisibilityEnabled(false)
                    _uiState.update { state ->
                        state.copy(
                            isAuroraNotificationsEnabled = false,
                            isAuroraVisibilityEnabled = false,
                            isLocationTooFarFromPole = true,
                        )
                    }
                    Timber.Forest.tag("NotificationsViewModel").w("Failed to subscribe to aurora topic, location too far from pole")
                    trackNotificationAction("aurora_visibility", "failed", true)
                }
            } else {
                // No location available: reset the toggle
                auroraNotificationPreferences.setAuroraVisibilityEnabled(false)
                // Unlike the too-far-from-pole branch, this branch leaves isLocationTooFarFromPole
                // unchanged.
                _uiState.update {
                    it.copy(
                        isAuroraNotificationsEnabled = false,
                        isAuroraVisibilityEnabled = false,
                    )
                }
                Timber.Forest.tag("NotificationsViewModel").w("No location available for aurora visibility notifications")
                trackNotificationAction("aurora_visibility", "failed", true)
            }
        } else {
            // Removes every aurora topic subscription, whatever topic was stored. The preference
            // was already set to false at the top of the method.
            auroraNotificationPreferences.unsubscribeFromAllAuroraTopics()
            _uiState.update {
                it.copy(
                    isAuroraNotificationsEnabled = false,
                    auroraSubscribedTopic = null,
                    isAuroraVisibilityEnabled = false,
                )
            }
            Timber.Forest.tag("NotificationsViewModel").d("Aurora visibility disabled, unsubscribed from topics")
            trackNotificationAction("aurora_visibility", "success", false)
        }
    }

    /**
     * Same order as aurora visibility: write the preference, then subscribe, then roll back on
     * failure.
     */
    internal suspend fun enableKpNotifications(enabled: Boolean) {
        auroraNotificationPreferences.setKpNotificationsEnabled(enabled)

        if (enabled) {
            // Use current kpMinThreshold from UI state
            val kpMinThreshold = _uiState.value.kpMinThreshold
            // Subscribe to the Kp topic for this threshold
            val subscribed = auroraNotificationPreferences.subscribeToKpTopic(kpMinThreshold)
            if (subscribed) {
                // The subscribed topic is read back from preferences under this key.
                val topic = auroraNotificationPreferences.prefs.getString("v4_kp_subscribed_topic", null)
                _uiState.update { it.copy(kpSubscribedTopic = topic, isKpNotificationsEnabled = true) }
                Timber.Forest.tag("NotificationsViewModel").d("Kp notifications enabled, subscribed to topic: $topic")
                trackNotificationAction("aurora_kp", "success", true)
            } else {
                // Rolls the stored preference back so it matches the failed subscription.
                auroraNotificationPreferences.setKpNotificationsEnabled(false)
                _uiState.update { it.copy(isKpNotificationsEnabled = false) }
                Timber.Forest.tag("NotificationsViewModel").w("Failed to subscribe to Kp topic")
                trackNotificationAction("aurora_kp", "failed", true)
            }
        } else {
            // Drops every Kp topic, not only the one for the current threshold.
            auroraNotificationPreferences.unsubscribeFromAllKpTopics()
            _uiState.update {
                it.copy(
                    isKpNotificationsEnabled = false,
                    kpSubscribedTopic = null,
                )
            }
            Timber.Forest.tag("NotificationsViewModel").d("Kp notifications disabled, unsubscribed from topics")
            trackNotificationAction("aurora_kp", "success", false)
        }
    }

    /**
     * Not suspending. The preference is written with apply, which returns before the disk write
     * finishes, and scheduling is then switched through the use case.
     */
    fun setDailyNotificationsEnabled(enabled: Boolean) {
        notificationPreferences.preferences.createEditor().putBoolean("v4_daily_notifications_enabled", enabled).apply()
        scheduleNotification.setEnabled(enabled)
        // The next-time text is built from the hour already held in state. When disabled, the
        // field is cleared to null rather than left stale.
        val selectedHour = _uiState.value.selectedHour
        _uiState.update {
            it.copy(
                isNotificationsEnabled = enabled,
                nextNotificationTime = if (enabled) formatNextNotificationTime(selectedHour) else null,
            )
        }
        Timber.Forest.tag("NotificationsViewModel").d("Notifications ${if (enabled) "enabled" else "disabled"}")
        trackNotificationAction("daily_events", "success", enabled)
    }

    /**
     * Three steps are kept in this order on both the enable and rollback paths: persist the flag,
     * push it into enabledState, then call syncAutoInit.
     */
    suspend fun enableXrayFlareNotifications(enabled: Boolean) {
        xrayFlareNotificationPreferences.preferences.createEditor().putBoolean("v4_xray_flare_notifications_enabled", enabled).apply()
        xrayFlareNotificationPreferences.enabledState.value = enabled
        xrayFlareNotificationPreferences.autoInitCoordinator.syncAutoInit()

        if (enabled) {
            // Subscribes for the minimum flare class currently held in state.
            val threshold = _uiState.value.xrayFlareMinClass
            val subscribed = xrayFlareNotificationPreferences.subscribeToTopicForFlareClass(threshold)
            if (subscribed) {
                val topic = xrayFlareNotificationPreferences.preferences.getString("v4_xray_flare_subscribed_topic", null)
                _uiState.update {
                    it.copy(
                        isXrayFlareNotificationsEnabled = true,
                        xrayFlareSubscribedTopic = topic,
                    )
                }
                Timber.Forest.tag("NotificationsViewModel").d("X-ray flare notifications enabled, subscribed to topic: $topic")
                trackNotificationAction("xray_flare", "success", true)
            } else {
                // The rollback repeats the same three steps with false, so the stored flag,
                // enabledState and the auto-init sync agree after a failed subscribe.
                xrayFlareNotificationPreferences.preferences.createEditor().putBoolean("v4_xray_flare_notifications_enabled", false).apply()
                xrayFlareNotificationPreferences.enabledState.value = false
                xrayFlareNotificationPreferences.autoInitCoordinator.syncAutoInit()
                _uiState.update { it.copy(isXrayFlareNotificationsEnabled = false) }
                Timber.Forest.tag("NotificationsViewModel").w("Failed to subscribe to X-ray flare topic")
                trackNotificationAction("xray_flare", "failed", true)
            }
        } else {
            // The enabled flag was already written false at the top, so only the topics and state
            // remain to clear.
            xrayFlareNotificationPreferences.unsubscribeFromAllXrayFlareTopics()
            _uiState.update {
                it.copy(
                    isXrayFlareNotificationsEnabled = false,
                    xrayFlareSubscribedTopic = null,
                )
            }
            Timber.Forest.tag("NotificationsViewModel").d("X-ray flare notifications disabled, unsubscribed from topics")
            trackNotificationAction("xray_flare", "success", false)
        }
    }

    /**
     * A null or non-positive timestamp means there is no pass to show and returns null. Otherwise
     * the timestamp is read as epoch milliseconds.
     */
    internal fun formatIssPassTime(timestamp: Long?): String? {
        if (timestamp == null || timestamp <= 0L) return null

        val passTime = MutableDateTime(timestamp)
        val today = MutableDateTime()
        val tomorrow = MutableDateTime(today).apply { addDays(1) }

        // Days are matched by both year and day-of-year. On Dec 31, a pass on Jan 1 has day 1
        // while tomorrow is also day 1 of the new year, so it matches isTomorrow. Day numbers
        // alone would not tell the years apart.
        val isToday = today.year == passTime.year && today.dayOfYear == passTime.dayOfYear
        val isTomorrow = tomorrow.year == passTime.year && tomorrow.dayOfYear == passTime.dayOfYear

        // Example: a pass at 23:50 today gives the "today" text, 00:10 the next day gives
        // "tomorrow", and anything later adds a formatted date.
        val timeText = dateFormats.formatTime(passTime)

        return when {
            isToday -> appContext.getString(R.string.iss_next_pass_today, timeText)
            isTomorrow -> appContext.getString(R.string.iss_next_pass_tomorrow, timeText)
            else -> {
                // The date comes from DateFormats itself, while the time above comes from the
                // injected instance.
                val dateText = DateFormats.formatDate(passTime)
                appContext.getString(R.string.iss_next_pass_date, dateText, timeText)
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the permission does
     * not exist and the method returns true.
     */
    fun hasNotificationPermission(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }

    internal fun formatHour(hour: Int): String = dateFormats.formatHour(hour)

    /**
     * activate records the requested direction, not the outcome. A failed enable therefore logs
     * action "activate" with status "failed".
     */
    internal fun trackNotificationAction(notificationType: String, status: String, activate: Boolean) {
        analytics.logEvent(
            "notification_action",
            mapOf(
                "action" to if (activate) "activate" else "deactivate",
                "status" to status,
                "notification_type" to notificationType,
            ),
        )
    }

    /**
     * Stores the source before logging, so permissionSource matches the most recent prompt event.
     */
    fun trackPermissionPrompt(source: String) {
        permissionSource = source
        analytics.logEvent(
            "permission_flow",
            mapOf(
                "permission" to "post_notifications",
                "action" to "prompt_shown",
                "permission_source" to source,
            ),
        )
    }

    /**
     * The source goes under the "share_source" key in this event.
     */
    fun trackPremiumFunnelDialog(source: String) {
        analytics.logEvent(
            "premium_funnel",
            mapOf(
                "action" to "feature_locked_dialog_shown",
                "share_source" to source,
            ),
        )
    }

    /**
     * Each of these public setters builds a new helper object for the call, passing this
     * ViewModel, and returns whatever that helper's run returns.
     */
    suspend fun setAuroraVisibilityEnabled(enabled: Boolean) = NotificationsViewModelSetAuroraVisibilityEnabled1(this, enabled).run()

    suspend fun setAutoFetchLocation(enabled: Boolean) = NotificationsViewModelSetAutoFetchLocation1(this, enabled).run()

    suspend fun setHomeLocation(locationId: Int?) = NotificationsViewModelSetHomeLocation1(this, locationId).run()

    suspend fun setIssLeadTimeMinutes(leadTimeMinutes: Int) = NotificationsViewModelSetIssLeadTimeMinutes1(this, leadTimeMinutes).run()

    suspend fun refreshAuroraLocation() = NotificationsViewModelRefreshAuroraLocation1(this).run()
}
