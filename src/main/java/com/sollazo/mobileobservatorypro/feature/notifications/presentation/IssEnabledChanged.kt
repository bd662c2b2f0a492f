/*
 * Updates the ISS notification flag in UI state.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update

internal fun NotificationsViewModel.onIssEnabledChanged(issEnabled: Boolean) {
    // Turning ISS off also drops the next pass info; turning it on keeps whatever was already
    // there.
    _uiState.update { state ->
        state.copy(
            isIssNotificationsEnabled = issEnabled,
            nextIssPassInfo = if (issEnabled) state.nextIssPassInfo else null
        )
    }
}
