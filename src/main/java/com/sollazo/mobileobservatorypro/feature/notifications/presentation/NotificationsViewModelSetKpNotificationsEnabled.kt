/*
 * Handles requests to toggle Kp aurora alerts. It applies the premium check, then the Android 13+
 * notification permission check, and passes any accepted request to enableKpNotifications.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.os.Build
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun NotificationsViewModel.setKpNotificationsEnabled(enabled: Boolean) {
    if (enabled && !premiumGate.isPremium) {
        Timber.tag("NotificationsViewModel").d("User is not premium, showing locked dialog for Kp alerts")
        _uiState.update {
            it.copy(showPremiumLockedDialog = true)
        }
        trackPremiumFunnelDialog("aurora_kp")
        return
    }

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older versions
    // skip this check. Disabling never reaches either check, because both require enabled.
    if (
        enabled &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !hasNotificationPermission()
    ) {
        Timber.tag("NotificationsViewModel").d("Showing permission dialog for Kp notifications on Android 13+")
        trackPermissionPrompt("aurora_kp")
        _uiState.update {
            it.copy(showPermissionDialog = true)
        }
        return
    }

    enableKpNotifications(enabled)
}
