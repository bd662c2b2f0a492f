/*
 * Changes the daily notification hour and keeps it within 9..21. It refreshes the hour label and
 * the next-time preview, and reschedules when daily notifications are on.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.ranges.coerceIn

suspend fun NotificationsViewModel.setNotificationHour(hour: Int) {
    // For example, 23 becomes 21 and 5 becomes 9.
    val clamped = hour.coerceIn(9, 21)
    notificationPreferences.preferences.createEditor().putInt("v4_notification_hour", clamped.coerceIn(9, 21)).apply()

    // The enabled flag is read once, before the update, so the preview and the reschedule decision
    // both use the same value.
    val isEnabled = _uiState.value.isNotificationsEnabled
    _uiState.update {
        it.copy(
            selectedHour = clamped,
            formattedSelectedHour = formatHour(clamped),
            nextNotificationTime = if (isEnabled) formatNextNotificationTime(clamped) else null,
        )
    }

    if (isEnabled) {
        scheduleNotification.setEnabled(true)
        Timber.tag("NotificationsViewModel").d("Notification rescheduled for $clamped:00")
    }
}
