/*
 * Gathers the daily-reminder, ISS-pass and location settings the notifications screen shows and
 * writes them into the UI state in a single update. Values come from two preference stores, with
 * ISS lead time and mode checked against known values and given fallbacks. The location repository
 * is queried last, before the state is published and logged.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun NotificationsViewModel.loadNotificationState() {
    // Read directly from the raw preferences; a missing key means disabled.
    val isEnabled = notificationPreferences.preferences.getBoolean("v4_daily_notifications_enabled", false)
    val hasPermission = hasNotificationPermission()
    val savedHour = notificationPreferences.getNotificationHour()
    val issEnabled = issNotificationPreferences.isNotificationsEnabled()
    val issLeadTimeMinutes = issNotificationPreferences.preferences
        .getInt("v4_iss_lead_time_minutes", 10)
        .let {
            // A stored value outside shortLeadTimesMinutes, or a missing key, yields 10.
            if (it in IssNotificationPreferencesRepository.shortLeadTimesMinutes) it else 10
        }
    val issMinElevationDegrees = issNotificationPreferences.preferences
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
    // A missing name, or one that matches no IssNotificationMode constant so valueOf throws, falls
    // back to defaultMode.
    val issNotificationMode = issNotificationPreferences.preferences
        .getString("v4_iss_notification_mode", null)
        ?.let { name ->
            try {
                IssNotificationMode.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        ?: IssNotificationPreferencesRepository.defaultMode
    // The -1 default and any other non-positive value become null, so formatIssPassTime receives
    // null when no pass is stored.
    val issNextPassTimeMillis = issNotificationPreferences.preferences
        .getLong("v4_iss_next_pass_time_millis", -1L)
        .takeIf { it > 0L }
    val hasMultipleSkyQualities = locationRepository.refreshSkyQualities()
    // currentLocationName stays null when no current location can be fetched.
    val defaultLocation = locationRepository.fetchCurrentLocation()
    // nextNotificationTime is computed only while daily notifications are enabled and is null
    // otherwise.
    _uiState.update { current ->
        current.copy(
            isNotificationsEnabled = isEnabled,
            selectedHour = savedHour,
            formattedSelectedHour = formatHour(savedHour),
            formattedMinHour = formatHour(9),
            formattedMidHour = formatHour(15),
            formattedMaxHour = formatHour(21),
            nextNotificationTime = if (isEnabled) formatNextNotificationTime(savedHour) else null,
            hasNotificationPermission = hasPermission,
            isIssNotificationsEnabled = issEnabled,
            issLeadTimeMinutes = issLeadTimeMinutes,
            issMinElevation = issMinElevationDegrees,
            issNotificationMode = issNotificationMode,
            nextIssPassInfo = formatIssPassTime(issNextPassTimeMillis),
            isAutoFetchLocationEnabled = hasMultipleSkyQualities,
            currentLocationName = defaultLocation?.name
        )
    }
    Timber.tag("NotificationsViewModel").d("Loaded notification state: enabled=$isEnabled, hour=$savedHour, hasPermission=$hasPermission, issEnabled=$issEnabled, issLeadTime=$issLeadTimeMinutes, issMinElev=$issMinElevationDegrees, issMode=$issNotificationMode")
}
