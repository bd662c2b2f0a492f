/*
 * Copies one aurora switch value into the notifications UI state.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update

internal fun NotificationsViewModel.onAuroraVisibilityEnabled(auroraEnabled: Boolean) {
    // Both aurora flags take the same value in one atomic update.
    _uiState.update { state ->
        state.copy(
            isAuroraVisibilityEnabled = auroraEnabled,
            isAuroraNotificationsEnabled = auroraEnabled
        )
    }
}
