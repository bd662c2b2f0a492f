package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Builds the daily, ISS and location parts of the UI state. Invalid stored values fall back to
 * defaults.
 */
internal suspend fun NotificationsViewModel.loadNotificationState() {
    val isEnabled = notificationPreferences.paNotificationPrefs.getBoolean("v4_daily_notifications_enabled", false)
    val hasPermission = hasNotificationPermission()
    val savedHour = notificationPreferences.getNotificationHour()
    val issEnabled = issNotificationPreferences.isNotificationsEnabled()
    val issLeadTimeMinutes = issNotificationPreferences.getPreferences()
        .getInt("v4_iss_lead_time_minutes", 10)
        .let {
            // A lead time that is missing or not in shortLeadTimesMinutes becomes 10 minutes.
            if (it in IssNotificationPreferencesRepository.shortLeadTimesMinutes) it else 10
        }
    val issMinElevationDegrees = issNotificationPreferences.getPreferences()
        .getInt(
            "v4_iss_min_elevation",
            20
        )
        .let {
            if (it in IssNotificationPreferencesRepository.longLeadTimesMinutes) {
                it
            } else {
                20
            }
        }
    // A missing or unknown mode name falls back to defaultMode. valueOf would otherwise throw
    // IllegalArgumentException.
    val issNotificationMode = issNotificationPreferences.getPreferences()
        .getString("v4_iss_notification_mode", null)
        ?.let { name ->
            try {
                IssNotificationMode.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        ?: IssNotificationPreferencesRepository.defaultMode
    // The -1 default and any other non-positive value become null, meaning no pass is known.
    val issNextPassTimeMillis = issNotificationPreferences.getPreferences()
        .getLong("v4_iss_next_pass_time_millis", -1L)
        .takeIf { it > 0L }
    // Location lookups finish before the update, so the state is written once with all values.
    val hasMultipleSkyQualities = locationRepository.refreshSkyQualities()
    val defaultLocation = locationRepository.fetchCurrentLocation()
    _uiState.update { current ->
        current.copy(
            isNotificationsEnabled = isEnabled,
            savedHour = savedHour,
            savedHourLabel = formatHour(savedHour),
            defaultMorningHourLabel = formatHour(9),
            defaultAfternoonHourLabel = formatHour(15),
            defaultEveningHourLabel = formatHour(21),
            nextNotificationTimeLabel = if (isEnabled) formatNextNotificationTime(savedHour) else null,
            hasNotificationPermission = hasPermission,
            isIssNotificationsEnabled = issEnabled,
            issLeadTimeMinutes = issLeadTimeMinutes,
            issMinElevationDegrees = issMinElevationDegrees,
            issNotificationMode = issNotificationMode,
            issNextPassTimeLabel = formatIssPassTime(issNextPassTimeMillis),
            hasMultipleSkyQualities = hasMultipleSkyQualities,
            defaultLocationName = defaultLocation?.name
        )
    }
    Timber.tag("NotificationsViewModel").d("Loaded notification state: enabled=$isEnabled, hour=$savedHour, hasPermission=$hasPermission, issEnabled=$issEnabled, issLeadTime=$issLeadTimeMinutes, issMinElev=$issMinElevationDegrees, issMode=$issNotificationMode")
}
