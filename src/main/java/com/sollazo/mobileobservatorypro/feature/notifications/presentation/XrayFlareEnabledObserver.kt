/*
 * Copies each X-ray flare notification flag from the preferences into the view model's UI state.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Observes whether X-ray flare notifications are enabled.
 */
internal class XrayFlareEnabledObserver(
    private val viewModel: NotificationsViewModel,
) {
    suspend fun observe() {
        // Applies the current flag first, then suspends until cancelled, because StateFlow
        // collection never ends.
        viewModel.xrayFlareNotificationPreferences.enabledState.asStateFlow().collectLatest { isEnabled ->
            viewModel._uiState.update { it.copy(isXrayFlareNotificationsEnabled = isEnabled) }
        }
    }
}
