/*
 * Keeps the ISS flag and pass info in UI state in step with the ISS preference.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationsViewModel.observeIssEnabled() {
    // The StateFlow's current value arrives first, so state syncs on start.
    issNotificationPreferences.enabledState.asStateFlow().collectLatest { issEnabled ->
        onIssEnabledChanged(issEnabled)
    }
}
