/*
 * Stores the view model's formatted text for each next ISS pass value in its UI state.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Observes the next ISS pass and formats its display text.
 */
internal class NextIssPassInfoObserver(
    private val viewModel: NotificationsViewModel,
) {
    suspend fun observe() {
        viewModel.issNotificationPreferences.nextPassTimeState.asStateFlow().collectLatest { nextPass ->
            viewModel._uiState.update {
                // update retries this lambda under concurrent writes, so formatting may run more
                // than once per value.
                it.copy(nextIssPassInfo = viewModel.formatIssPassTime(nextPass))
            }
        }
    }
}
