/*
 * Turns ISS pass notifications on or off. Enabling must pass a premium check, then the
 * notification permission check on Android 13+. A failed check raises a dialog flag and returns
 * without changing anything. Disabling skips both checks. On success, the preference and the
 * scheduler are updated and the cached pass data is cleared.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.os.Build
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun NotificationsViewModel.setIssNotificationsEnabled(enabled: Boolean) {
    // Premium is checked before permission, so a non-premium user never reaches the permission
    // prompt.
    if (enabled && !premiumGate.isPremium) {
        Timber.tag("NotificationsViewModel").d("User is not premium, showing locked dialog for ISS")
        _uiState.update {
            it.copy(showPremiumLockedDialog = true)
        }
        trackPremiumFunnelDialog("iss_passes")
        return
    }

    if (
        enabled &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !hasNotificationPermission()
    ) {
        Timber.tag("NotificationsViewModel").d("Showing permission dialog for ISS notifications on Android 13+")
        trackPermissionPrompt("iss_passes")
        _uiState.update {
            it.copy(showPermissionDialog = true)
        }
        return
    }

    issNotificationPreferences.setNotificationsEnabled(enabled)
    scheduleIssNotification.setEnabled(enabled)

    _uiState.update { it.copy(isIssNotificationsEnabled = enabled, nextIssPassInfo = null) }

    if (enabled) {
        // Both branches clear the stored next pass time, which matches nextIssPassInfo being set
        // to null above. Only enabling emits the reschedule event.
        issNotificationPreferences.setNextPassTimeMillis(null)
        _eventFlow.tryEmit(Unit)
    } else {
        issNotificationPreferences.setNextPassTimeMillis(null)
    }

    Timber.tag("NotificationsViewModel").d("ISS notifications ${if (enabled) "enabled" else "disabled"}")
    trackNotificationAction("iss_passes", "success", enabled)
}
