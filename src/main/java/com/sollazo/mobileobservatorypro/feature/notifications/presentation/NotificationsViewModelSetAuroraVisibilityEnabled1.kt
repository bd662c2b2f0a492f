/*
 * Turns aurora visibility alerts on or off after two gates that apply only when enabling.
 * Non-premium users get the premium dialog, and on Android 13 and later a missing notification
 * permission opens the permission dialog. Either gate returns without changing the setting.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import android.os.Build
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class NotificationsViewModelSetAuroraVisibilityEnabled1(
    private val viewModel: NotificationsViewModel,
    private val visible: Boolean,
) {
    suspend fun run() {
        // Check if user is premium - aurora is a premium feature
        if (visible && !viewModel.premiumGate.isPremium) {
            Timber.tag("NotificationsViewModel").d("User is not premium, showing locked dialog for aurora visibility")
            viewModel._uiState.update { it.copy(showPremiumLockedDialog = true) }
            viewModel.trackPremiumFunnelDialog("aurora_visibility")
            return
        }

        // Check notification permission on Android 13+
        if (visible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!viewModel.hasNotificationPermission()) {
                // Show dialog asking for permission
                Timber.tag("NotificationsViewModel").d("Showing permission dialog for aurora visibility on Android 13+")
                viewModel.trackPermissionPrompt("aurora_visibility")
                viewModel._uiState.update { it.copy(showPermissionDialog = true) }
                return
            }
        }

        // Reached when disabling, or when enabling passes both checks, so turning the alert off
        // never needs premium or permission.
        viewModel.enableAuroraVisibility(visible)
    }
}
