/*
 * Copies each Kp notification flag from the preferences into the view model's UI state.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Observes whether Kp notifications are enabled.
 */
internal class KpEnabledObserver(
    private val viewModel: NotificationsViewModel,
) {
    suspend fun observe() {
        // StateFlow collection never completes, so this suspends until cancelled, applying the
        // current flag first.
        viewModel.auroraNotificationPreferences._kpNotificationsEnabled.asStateFlow().collectLatest { isKpEnabled ->
            viewModel._uiState.update { it.copy(isKpNotificationsEnabled = isKpEnabled) }
        }
    }
}
