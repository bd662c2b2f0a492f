/*
 * Keeps the aurora flags in UI state in step with the stored aurora preference.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes if aurora visibility notification is enabled.
 */
internal suspend fun NotificationsViewModel.observeAuroraVisibilityEnabled() {
    // Suspends until cancelled; a StateFlow emits its current value first, so UI state syncs at
    // once.
    auroraNotificationPreferences._auroraVisibilityEnabled.asStateFlow().collectLatest { auroraEnabled ->
        onAuroraVisibilityEnabled(auroraEnabled)
    }
}
