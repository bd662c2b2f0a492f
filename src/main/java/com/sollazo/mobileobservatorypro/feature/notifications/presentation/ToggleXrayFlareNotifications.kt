/*
 * Turns X-ray flare notifications on or off, but checks only the enable path. A non-premium user
 * gets the premium dialog first. On Android 13+, a missing notification permission then gets the
 * permission dialog. Each check returns without changing the setting.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.os.Build
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Toggles X-ray flare notifications.
 */
internal suspend fun NotificationsViewModel.toggleXrayFlareNotifications(enabled: Boolean) {
    // Check if user is premium (only check when enabling)
    if (enabled) {
        val isPremium = premiumGate.isPremium
        if (!isPremium) {
            Timber.tag("NotificationsViewModel").d("User is not premium, showing locked dialog for X-ray flare")
            _uiState.update { it.copy(showPremiumLockedDialog = true) }
            trackPremiumFunnelDialog("xray_flare")
            return
        }
    }

    // TIRAMISU is API 33, where posting notifications needs a runtime permission.
    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val hasPermission = hasNotificationPermission()
        if (!hasPermission) {
            // Show the permission dialog.
            Timber.tag("NotificationsViewModel").d("Showing permission dialog for X-ray flare notifications on Android 13+")
            // Track permission prompt shown
            trackPermissionPrompt("xray_flare")
            _uiState.update { it.copy(showPermissionDialog = true) }
            return
        }
    }
    // Disabling comes straight here, with no premium or permission check.
    enableXrayFlareNotifications(enabled)
}
