package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update

internal fun NotificationsViewModel.onIssEnabledChanged(issEnabled: Boolean) {
    uiState.update { state ->
        state.copy(
            isIssEnabled = issEnabled,
            nextIssPassInfo = if (issEnabled) state.nextIssPassInfo else null
        )
    }
}
