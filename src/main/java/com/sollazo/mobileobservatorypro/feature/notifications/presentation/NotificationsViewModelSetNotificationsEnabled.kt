/*
 * Controls enabling daily event notifications. Enabling requires premium and, on Android 13+, the
 * notification permission. Each failed check sets a dialog flag, records a tracking event and
 * returns before any preference changes.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.os.Build
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun NotificationsViewModel.setNotificationsEnabled(enabled: Boolean) {
    if (enabled && !premiumGate.isPremium) {
        Timber.tag("NotificationsViewModel").d("User is not premium, showing locked dialog")
        _uiState.update {
            it.copy(showPremiumLockedDialog = true)
        }
        trackPremiumFunnelDialog("daily_events")
        return
    }

    if (
        enabled &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !hasNotificationPermission()
    ) {
        Timber.tag("NotificationsViewModel").d("Showing permission dialog for Android 13+")
        trackPermissionPrompt("daily_events")
        _uiState.update {
            it.copy(showPermissionDialog = true)
        }
        return
    }

    // Execution reaches this point when disabling, or when enabling after both checks pass. All
    // remaining work is delegated to setDailyNotificationsEnabled.
    setDailyNotificationsEnabled(enabled = enabled)
}
