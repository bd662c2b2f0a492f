/*
 * While readyState is false, refreshes enabledState from the notification manager and the
 * preferences repository; once readyState is true, the call does nothing.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository

internal suspend fun issNotificationPermissionEffect(
    compat: NotificationManagerCompat,
    repository: IssNotificationPreferencesRepository,
    readyState: MutableState<Boolean>,
    enabledState: MutableState<Boolean>
) {
    val ready = readyState.value
    if (!ready) {
        enabledState.value = areIssNotificationsEnabled(compat, repository)
    }
}
