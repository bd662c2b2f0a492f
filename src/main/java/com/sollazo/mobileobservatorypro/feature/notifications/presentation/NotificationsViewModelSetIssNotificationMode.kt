/*
 * Persists the chosen ISS notification mode and updates UI state. It emits a reschedule event only
 * while ISS notifications are enabled.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun NotificationsViewModel.setIssNotificationMode(mode: IssNotificationMode) {
    // The mode is written by its enum constant name, so renaming a constant changes the string
    // that gets stored.
    issNotificationPreferences.preferences.createEditor().putString("v4_iss_notification_mode", mode.name).apply()

    _uiState.update { it.copy(issNotificationMode = mode) }

    if (_uiState.value.isIssNotificationsEnabled) {
        _eventFlow.tryEmit(Unit)
        Timber.tag("NotificationsViewModel").d("ISS notification mode changed to $mode, rescheduling")
    }
}
