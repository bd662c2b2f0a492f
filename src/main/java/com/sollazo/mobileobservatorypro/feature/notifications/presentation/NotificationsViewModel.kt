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
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.MutableDateTime
import timber.log.Timber

class NotificationsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val notificationPreferences: NotificationPreferencesRepository,
    private val scheduleNotification: ScheduleNotificationUseCase,
    private val issNotificationPreferences: IssNotificationPreferencesRepository,
    private val scheduleIssNotification: ScheduleIssNotificationUseCase,
    issPassAlarmScheduler: IssPassAlarmScheduler,
    private val auroraNotificationPreferences: AuroraNotificationPreferencesRepository,
    private val xrayFlareNotificationPreferences: XrayFlareNotificationPreferencesRepository,
    private val dateFormats: DateFormats,
    private val locationRepository: LocationRepository,
    private val premiumGate: PremiumNavigationGate,
    private val analytics: AnalyticsManager,
) : ViewModel() {

    var permissionSource: String? = null
    private val _uiState = MutableStateFlow(NotificationsUiState())

    val uiStateFlow = _uiState.asStateFlow()

    /**
     * One extra buffer slot lets a single event be emitted without suspending even when no
     * collector is ready. Events are not replayed to later collectors.
     */
    private val _eventFlow = MutableSharedFlow<NotificationsUiEvent>(extraBufferCapacity = 1)

    private fun observeHomeLocation() {
        viewModelScope.launch {
            // combine emits only after all five sources have emitted once. Each coordinate is
            // deduplicated so that unrelated uiState updates, such as toggles or dialogs, do not
            // re-run scheduleIssNotification with the same target.
            combine(
                _uiState.map { it.homeLatitude }.distinctUntilChanged(),
                _uiState.map { it.homeLongitude }.distinctUntilChanged(),
                _uiState.map { it.userLatitude }.distinctUntilChanged(),
                _uiState.map { it.userLongitude }.distinctUntilChanged(),
                issNotificationPreferences.subscribedForIssNotifications,
            ) { homeLatitude, homeLongitude, userLatitude, userLongitude, subscribed ->
                if (!subscribed) return@combine null

                // Home coordinates win over user coordinates. A value of exactly 0.0 on either
                // axis counts as "not set", so a home on the equator or the prime meridian is
                // treated as absent and the user location is used instead.
                val hasHome = homeLatitude != ZERO_VALUE.toDouble() && homeLongitude != ZERO_VALUE.toDouble()
                if (hasHome) {
                    return@combine LocationConfig(homeLatitude, homeLongitude, true)
                }

                // This is the fallback to the coordinates mirrored from the aurora location
                // preferences. The last argument is false here and true for home, so the config
                // records which source was used.
                val hasUser = userLatitude != ZERO_VALUE.toDouble() && userLongitude != ZERO_VALUE.toDouble()
                if (hasUser) {
                    LocationConfig(userLatitude, userLongitude, false)
                } else {
                    null
                }
            }
                .collect { config ->
                    val target = if (config == null) {
                        IssNotificationTarget.deregister
                    } else {
                        IssNotificationTarget.register(config.latitude, config.longitude)
                    }
                    scheduleIssNotification(target)
                    Timber.Forest.tag("NotificationsViewModel").d("ISS notification target updated: $config")
                }
        }
    }

    private fun observeFavoriteLocations() {
        viewModelScope.launch {
            locationRepository.favoriteLocations.collect { favorites ->
                _uiState.update { it.copy(savedLocations = favorites) }
            }
        }
    }

    companion object {
        /**
         * Zero is used as the "unset" marker for home and user coordinates. It is also used to
         * clear seconds and milliseconds when building the daily time.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Each load/observe call launches its own coroutine in viewModelScope. The load functions take
     * a one-time first() snapshot, and the observe functions keep the same fields current
     * afterwards. Both write the same uiState fields, so the later emission wins.
     */
    init {
        loadNotificationState()
        observeNextIssPassInfo()
        observeIssEnabled()
        observeLocationPreferences()
        observeHomeLocation()
        observeFavoriteLocations()
        observeIssRecalculationRequests()

        // Aurora notifications
        loadKpNotificationState()
        loadAuroraVisibilityState()
        observeKpEnabled()
        observeAuroraVisibilityEnabled()
        migrateAuroraPreferencesIfNeeded()

        // Xray flare notifications
        loadXrayFlareState()
        observeXrayFlareEnabled()

        // Check battery optimization status
        refreshBatteryOptimizationState()

        // Load premium status
        val premiumStatus = premiumGate.isPremium
        // Premium status is read once when the ViewModel is built. Nothing in this class refreshes
        // it later.
        _uiState.update { it.copy(isPremium = premiumStatus) }
        Timber.Forest.tag("NotificationsViewModel").d("Premium status loaded: isPremium=$premiumStatus")
    }

    private fun observeLocationPreferences() {
        viewModelScope.launch {
            auroraNotificationPreferences.locationPreferencesFlow.collect { prefs ->
                _uiState.update {
                    // locationEnabledState is true only when the stored flag is on and a
                    // geomagnetic latitude has been computed. locationLoaded is sticky: once
                    // coordinates have been seen, it stays true even if they are later cleared.
                    it.copy(
                        userLatitude = prefs.latitude,
                        userLongitude = prefs.longitude,
                        geomagneticLatitude = prefs.geomagneticLatitude,
                        minKpForAurora = prefs.minKpForAurora,
                        latitudeBandLabel = prefs.latitudeBandLabel,
                        locationEnabledState = prefs.isEnabled && prefs.geomagneticLatitude != null,
                        // Mark location as loaded when we have saved coordinates
                        locationLoaded = it.locationLoaded || (prefs.latitude != null && prefs.longitude != null),
                    )
                }
            }
        }
    }

    private fun observeAuroraVisibilityEnabled() {
        viewModelScope.launch {
            auroraNotificationPreferences.auroraVisibilityEnabledFlow.collect { enabled ->
                _uiState.update { it.copy(auroraVisibilityEnabled = enabled) }
            }
        }
    }

    private fun loadAuroraVisibilityState() {
        viewModelScope.launch {
            val enabled = auroraNotificationPreferences.auroraVisibilityEnabledFlow.first()
            _uiState.update { it.copy(auroraVisibilityEnabled = enabled) }
        }
    }

    private fun observeKpEnabled() {
        viewModelScope.launch {
            auroraNotificationPreferences.kpEnabledFlow.collect { enabled ->
                _uiState.update { it.copy(kpEnabledState = enabled) }
            }
        }
    }

    private fun loadKpNotificationState() {
        viewModelScope.launch {
            val enabled = auroraNotificationPreferences.kpEnabledFlow.first()
            val kpMinThreshold = auroraNotificationPreferences.kpMinThresholdFlow.first()
            _uiState.update {
                it.copy(
                    kpEnabledState = enabled,
                    kpMinThreshold = kpMinThreshold,
                )
            }
        }
    }

    private fun loadXrayFlareState() {
        viewModelScope.launch {
            val enabled = xrayFlareNotificationPreferences.xrayFlareEnabledFlow.value
            // The topic is read straight from preferences, so this key must match the one the
            // repository writes. The same key is read again after subscribing in
            // enableXrayFlareNotifications.
            val topic = xrayFlareNotificationPreferences.getPrefs().getString("v4_xray_flare_subscribed_topic", null)
            _uiState.update {
                it.copy(
                    xrayFlareEnabledState = enabled,
                    xrayFlareSubscribedTopic = topic,
                )
            }
        }
    }

    private fun observeXrayFlareEnabled() {
        viewModelScope.launch {
            xrayFlareNotificationPreferences.xrayFlareEnabledFlow.collect { enabled ->
                _uiState.update { it.copy(xrayFlareEnabledState = enabled) }
            }
        }
    }

    /**
     * Restores notification state from preferences (survives app restart).
     * Single responsibility: read persisted preference state into UI.
     */
    private fun loadNotificationState() {
        viewModelScope.launch {
            // This key must stay identical to the one written in setDailyNotificationsEnabled, or
            // the toggle will not survive a restart.
            val enabled = notificationPreferences.prefs.getBoolean("v4_daily_notifications_enabled", false)
            val selectedHour = _uiState.value.selectedHour

            _uiState.update {
                it.copy(
                    isNotificationEnabled = enabled,
                    nextNotificationTime = if (enabled) formatNextNotificationTime(selectedHour) else null,
                )
            }
        }
    }

    private fun observeIssEnabled() {
        viewModelScope.launch {
            issNotificationPreferences.enabledState.collect { enabled ->
                _uiState.update { it.copy(issEnabledState = enabled) }
            }
        }
    }

    private fun observeNextIssPassInfo() {
        viewModelScope.launch {
            issNotificationPreferences.lastIssPassTime.collect { passTime ->
                _uiState.update {
                    it.copy(
                        lastIssPassTime = passTime,
                        nextIssPassInfo = formatIssPassTime(passTime),
                    )
                }
            }
        }
    }

    private fun observeIssRecalculationRequests() {
        viewModelScope.launch {
            scheduleNotification.issRecalculationRequests.collect {
            }
        }
    }

    /**
     * Calculates the next scheduled notification time.
     *
     * @param selectedHour Hour of day (0-23) for notification
     * @return Formatted string of next notification time (today or tomorrow)
     */
    private fun formatNextNotificationTime(selectedHour: Int): String {
        val now = Calendar.getInstance()
        val nextNotificationTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, selectedHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, ZERO_VALUE)
            set(Calendar.MILLISECOND, ZERO_VALUE)
        }

        // Example: with selectedHour 20 and the time now 21:15, today's 20:00 is not after now, so
        // one day is added and the "tomorrow" string is returned. At exactly 20:00:00.000, after()
        // is false and the result is also "tomorrow". Only isToday feeds the returned text.
        val isToday = nextNotificationTime.after(now)
        if (!isToday) {
            nextNotificationTime.add(Calendar.DAY_OF_YEAR, 1)
        }

        val formattedHour = formatHour(selectedHour)
        return when {
            isToday -> appContext.getString(R.string.notification_next_time_today, formattedHour)
            else -> appContext.getString(R.string.notification_next_time_tomorrow, formattedHour)
        }
    }

    fun refreshBatteryOptimizationState() {
        val powerManager = appContext.getSystemService(PowerManager::class.java)
        // If the PowerManager service is unavailable, the app is reported as not optimized. This
        // method is public so the screen can re-check, for example after returning from system
        // settings.
        val isOptimized = !(powerManager?.isIgnoringBatteryOptimizations(appContext.packageName) ?: true)
        _uiState.update { it.copy(isBatteryOptimizationEnabled = isOptimized) }
        Timber.Forest.tag("NotificationsViewModel").d("Battery optimization check: isOptimized=$isOptimized")
    }

    fun dismissPremiumDialog() {
        _uiState.update { it.copy(showPremiumDialog = false) }
    }

    private suspend fun enableAuroraVisibility(enabled: Boolean) {
        // The preference is written before subscribing. Every failure branch below writes false
        // again, so the stored flag is never left on without a subscription.
        auroraNotificationPreferences.setAuroraVisibilityEnabled(enabled)

        if (enabled) {
            // Try to get location from various sources
            val lat = _uiState.value.userLatitude ?: locationRepository.loadHomeLocation()?.latitude
            ?: locationRepository.fetchCurrentLocation()?.latitude

            val lon = _uiState.value.userLongitude ?: locationRepository.loadHomeLocation()?.longitude
            ?: locationRepository.fetchCurrentLocation()?.longitude

            if (lat != null && lon != null) {
                // A false result means the location is too far from the magnetic pole for any
                // aurora band. The toggle is turned off and the too-far dialog is shown.
                val subscribed = auroraNotificationPreferences.subscribeToAuroraVisibilityForLocation(lat, lon)
                if (subscribed) {
                    val topic = auroraNotificationPreferences.getPrefs().getString("v4_aurora_subscribed_topic", null)
                    val geomagLat = auroraNotificationPreferences.getGeomagLatitude()
                    val minKp = auroraNotificationPreferences.getGeomagLatitude()?.let { GeomagneticCalculator.getMinKpForAuroraVisibility(it) }
                    val label = auroraNotificationPreferences.getGeomagLatitude()?.let { GeomagneticCalculator.getLatitudeBandLabel(it) }
                    // The band label is written to both latitudeBandLabel and
                    // latitudeBandLabelValue. The too-far flags are cleared in case an earlier
                    // attempt set them.
                    _uiState.update {
                        it.copy(
                            userLatitude = lat,
                            userLongitude = lon,
                            geomagneticLatitude = geomagLat,
                            minKpForAurora = minKp,
                            latitudeBandLabel = label,
                            auroraSubscribedTopic = topic,
                            locationEnabledState = true,
                            auroraVisibilityEnabled = true,
                            showLocationTooFarDialog = false,
                            locationTooFar = false,
                            latitudeBandLabelValue = label,
                        )
                    }
                    Timber.Forest.tag("NotificationsViewModel").d("Aurora visibility enabled, subscribed to topic: $topic (geomagLat: $geomagLat)")
                    trackNotificationAction("aurora_visibility", "success", true)
                } else {
                    // Location is too far from the magnetic pole
                    // Reset the toggle since it cannot be enabled
                    auroraNotificationPreferences.setAuroraVisibilityEnabled(false)
                    _uiState.update { state ->
                        state.copy(
                            locationEnabledState = false,
                            auroraVisibilityEnabled = false,
                            showLocationTooFarDialog = true,
                            locationTooFar = true,
                        )
                    }
                    Timber.Forest.tag("NotificationsViewModel").w("Failed to subscribe to aurora topic, location too far from pole")
                    trackNotificationAction("aurora_visibility", "failed", true)
                }
            } else {
                // No location available: reset the toggle
                auroraNotificationPreferences.setAuroraVisibilityEnabled(false)
                _uiState.update {
                    it.copy(
                        locationEnabledState = false,
                        auroraVisibilityEnabled = false,
                    )
                }
                Timber.Forest.tag("NotificationsViewModel").w("No location available for aurora visibility notifications")
                trackNotificationAction("aurora_visibility", "failed", true)
            }
        } else {
            auroraNotificationPreferences.unsubscribeFromAllAuroraVisibilityTopics()
            _uiState.update {
                it.copy(
                    locationEnabledState = false,
                    auroraSubscribedTopic = null,
                    auroraVisibilityEnabled = false,
                )
            }
            Timber.Forest.tag("NotificationsViewModel").d("Aurora visibility disabled, unsubscribed from topics")
            trackNotificationAction("aurora_visibility", "success", false)
        }
    }

    private suspend fun enableKpNotifications(enabled: Boolean) {
        // This follows the same pattern as aurora visibility: persist first, then roll back on a
        // failed subscription. The threshold comes from the UI state that loadKpNotificationState
        // filled from preferences.
        auroraNotificationPreferences.setKpNotificationsEnabled(enabled)

        if (enabled) {
            // Use current kpMinThreshold from UI state
            val kpMinThreshold = _uiState.value.kpMinThreshold
            // Subscribe to the Kp topic for this threshold
            val subscribed = auroraNotificationPreferences.subscribeToKpTopic(kpMinThreshold)
            if (subscribed) {
                val topic = auroraNotificationPreferences.getPrefs().getString("v4_kp_subscribed_topic", null)
                _uiState.update { it.copy(kpSubscribedTopic = topic, kpEnabledState = true) }
                Timber.Forest.tag("NotificationsViewModel").d("Kp notifications enabled, subscribed to topic: $topic")
                trackNotificationAction("aurora_kp", "success", true)
            } else {
                auroraNotificationPreferences.setKpNotificationsEnabled(false)
                _uiState.update { it.copy(kpEnabledState = false) }
                Timber.Forest.tag("NotificationsViewModel").w("Failed to subscribe to Kp topic")
                trackNotificationAction("aurora_kp", "failed", true)
            }
        } else {
            auroraNotificationPreferences.unsubscribeFromAllKpTopics()
            _uiState.update {
                it.copy(
                    kpEnabledState = false,
                    kpSubscribedTopic = null,
                )
            }
            Timber.Forest.tag("NotificationsViewModel").d("Kp notifications disabled, unsubscribed from topics")
            trackNotificationAction("aurora_kp", "success", false)
        }
    }

    fun setDailyNotificationsEnabled(enabled: Boolean) {
        // apply() writes asynchronously. The alarm is scheduled and the UI is updated without
        // waiting for the write to finish.
        notificationPreferences.prefs.edit().putBoolean("v4_daily_notifications_enabled", enabled).apply()
        scheduleNotification(enabled)
        val selectedHour = _uiState.value.selectedHour
        _uiState.update {
            it.copy(
                isNotificationEnabled = enabled,
                nextNotificationTime = if (enabled) formatNextNotificationTime(selectedHour) else null,
            )
        }
        Timber.Forest.tag("NotificationsViewModel").d("Notifications ${if (enabled) "enabled" else "disabled"}")
        trackNotificationAction("daily_events", "success", enabled)
    }

    /**
     * Unlike the aurora and Kp setters, this is a public suspend function, so the caller supplies
     * the coroutine scope.
     */
    suspend fun enableXrayFlareNotifications(enabled: Boolean) {
        // The enabled state lives in three places: preferences, the in-memory flow, and the change
        // notifier. The rollback on failure repeats all three steps so they stay in agreement.
        xrayFlareNotificationPreferences.getPrefs().edit().putBoolean("v4_xray_flare_notifications_enabled", enabled).apply()
        xrayFlareNotificationPreferences.xrayFlareEnabledFlow.value = enabled
        xrayFlareNotificationPreferences.changeNotifier.notifyChanged()

        if (enabled) {
            val threshold = _uiState.value.xrayFlareThreshold
            val subscribed = xrayFlareNotificationPreferences.subscribeToXrayFlareTopic(threshold)
            if (subscribed) {
                val topic = xrayFlareNotificationPreferences.getPrefs().getString("v4_xray_flare_subscribed_topic", null)
                _uiState.update {
                    it.copy(
                        xrayFlareEnabledState = true,
                        xrayFlareSubscribedTopic = topic,
                    )
                }
                Timber.Forest.tag("NotificationsViewModel").d("X-ray flare notifications enabled, subscribed to topic: $topic")
                trackNotificationAction("xray_flare", "success", true)
            } else {
                xrayFlareNotificationPreferences.getPrefs().edit().putBoolean("v4_xray_flare_notifications_enabled", false).apply()
                xrayFlareNotificationPreferences.xrayFlareEnabledFlow.value = false
                xrayFlareNotificationPreferences.changeNotifier.notifyChanged()
                _uiState.update { it.copy(xrayFlareEnabledState = false) }
                Timber.Forest.tag("NotificationsViewModel").w("Failed to subscribe to X-ray flare topic")
                trackNotificationAction("xray_flare", "failed", true)
            }
        } else {
            xrayFlareNotificationPreferences.unsubscribeFromAllXrayFlareTopics()
            _uiState.update {
                it.copy(
                    xrayFlareEnabledState = false,
                    xrayFlareSubscribedTopic = null,
                )
            }
            Timber.Forest.tag("NotificationsViewModel").d("X-ray flare notifications disabled, unsubscribed from topics")
            trackNotificationAction("xray_flare", "success", false)
        }
    }

    private fun migrateAuroraPreferencesIfNeeded() {
        viewModelScope.launch {
            // Ensure migrations are run (this is safe to call multiple times)
            val migrated = auroraNotificationPreferences.ensureMigrations()

            if (migrated) {
                // Check if aurora notifications are enabled and location is available
                val auroraEnabled = auroraNotificationPreferences.auroraNotificationsEnabledFlow.first()
                val prefs = auroraNotificationPreferences.getPrefs()
                val storedSubscribedTopic = prefs.getString("v4_aurora_subscribed_topic", null)

                if (auroraEnabled) {
                    val latitude = auroraNotificationPreferences.getUserLatitude()
                    val longitude = auroraNotificationPreferences.getUserLongitude()
                    val locationEnabled = auroraNotificationPreferences.getLocationEnabled()
                    val geomagneticLatitude = auroraNotificationPreferences.getGeomagLatitude()

                    // Re-subscribing requires the user coordinates, the location flag and a
                    // computed geomagnetic latitude. If any of these is missing, all aurora band
                    // topics are dropped.
                    if (latitude != null && longitude != null && locationEnabled && geomagneticLatitude != null) {
                        if (storedSubscribedTopic != null) {
                            // Verify the topic is still valid for current location
                            val correctTopic = auroraNotificationPreferences.getAuroraBandTopic(geomagneticLatitude)
                            // When the stored topic differs from the band for the current
                            // geomagnetic latitude, the stored subscription status is rewritten
                            // with the correct topic.
                            if (storedSubscribedTopic != correctTopic) {
                                // Topic doesn't match current location - update it
                                auroraNotificationPreferences.setSubscriptionStatus(true, correctTopic)
                                _uiState.update { it.copy(auroraSubscribedTopic = correctTopic) }
                            } else {
                                // Topic is correct, just restore state
                                _uiState.update { it.copy(auroraSubscribedTopic = storedSubscribedTopic) }
                            }
                        } else {
                            // Not subscribed yet - subscribe to the correct band
                            val subscribed = auroraNotificationPreferences.subscribeToAuroraVisibilityForLocation(
                                latitude,
                                longitude,
                            )
                            if (subscribed) {
                                val newSubscribedTopic = prefs.getString("v4_aurora_subscribed_topic", null)
                                _uiState.update { it.copy(auroraSubscribedTopic = newSubscribedTopic) }
                                Timber.Forest.tag("NotificationsViewModel").d("Aurora migration completed, subscribed to topic: $newSubscribedTopic")
                            } else {
                                Timber.Forest.tag("NotificationsViewModel").w("Aurora migration: failed to subscribe, location too far from pole")
                            }
                        }
                    } else {
                        // Location incomplete: unsubscribe from all bands and clear subscription state
                        auroraNotificationPreferences.unsubscribeFromAllAuroraVisibilityTopics()
                        Timber.Forest.tag("NotificationsViewModel").d("Aurora migration: location incomplete, unsubscribed from all bands")
                    }
                }
            }
        }
    }

    private fun formatIssPassTime(timestamp: Long?): String? {
        // A missing or non-positive timestamp means there is no known pass, and the pass info is
        // hidden.
        if (timestamp == null || timestamp <= 0L) return null

        val passTime = MutableDateTime(timestamp)
        val today = MutableDateTime()
        val tomorrow = MutableDateTime(today).apply { D(1) }

        val isToday = today.r() == passTime.r() && today.k() == passTime.k()
        val isTomorrow = tomorrow.r() == passTime.r() && tomorrow.k() == passTime.k()

        val timeText = dateFormats.l(passTime)

        // A pass that is neither today nor tomorrow is shown with an explicit date in addition to
        // the time.
        return when {
            isToday -> appContext.getString(R.string.iss_next_pass_today, timeText)
            isTomorrow -> appContext.getString(R.string.iss_next_pass_tomorrow, timeText)
            else -> {
                val dateText = DateFormats.h(passTime)
                appContext.getString(R.string.iss_next_pass_date, dateText, timeText)
            }
        }
    }

    /**
     * Before Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so
     * notifications are treated as allowed.
     */
    fun hasNotificationPermission(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }

    private fun formatHour(hour: Int): String = dateFormats.b(hour)

    /**
     * Every toggle reports the same three parameters. Disabling is reported as "deactivate" with
     * status "success".
     */
    private fun trackNotificationAction(notificationType: String, status: String, activate: Boolean) {
        analytics.a(
            "notification_action",
            mapOf(
                "action" to if (activate) "activate" else "deactivate",
                "status" to status,
                "notification_type" to notificationType,
            ),
        )
    }

    fun trackPermissionPrompt(source: String) {
        // The source is also kept in permissionSource, so callers can read it after the prompt is
        // shown.
        permissionSource = source
        analytics.a(
            "permission_flow",
            mapOf(
                "permission" to "post_notifications",
                "action" to "prompt_shown",
                "permission_source" to source,
            ),
        )
    }

    fun trackPremiumFunnelDialog(source: String) {
        analytics.a(
            "premium_funnel",
            mapOf(
                "action" to "feature_locked_dialog_shown",
                "share_source" to source,
            ),
        )
    }

    fun setAuroraVisibilityEnabled(enabled: Boolean) {
        // This runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            enableAuroraVisibility(enabled)
        }
    }

    fun setKpNotificationsEnabled(enabled: Boolean) {
        viewModelScope.launch {
            enableKpNotifications(enabled)
        }
    }
}
