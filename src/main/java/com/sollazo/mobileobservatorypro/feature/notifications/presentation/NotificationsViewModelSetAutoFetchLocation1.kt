/*
 * Saves the start-up auto-fetch location choice to the repository and mirrors it into UI state.
 * When ISS notifications are on, it also clears the stored next pass time and asks for an
 * immediate ISS pass calculation.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class NotificationsViewModelSetAutoFetchLocation1(
    private val viewModel: NotificationsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        val autoFetchRepository = with(viewModel) { locationRepository }
        try {
            autoFetchRepository.setAutoFetchLocationAtStartup(enabled)
            // UI state changes only after the repository write returns without throwing.
            viewModel._uiState.update { it.copy(isAutoFetchLocationEnabled = enabled) }

            // Trigger ISS recalculation if ISS notifications are enabled
            if (viewModel._uiState.value.isIssNotificationsEnabled) {
                // Reset nextPassTimeMillis to null before recalculating
                viewModel.issNotificationPreferences.setNextPassTimeMillis(null)
                Timber.tag("ScheduleIssNotificationUseCase").d("Triggering immediate ISS pass calculation")
                viewModel.scheduleIssNotification.calculationAlarmScheduler.scheduleImmediateCalculation()
            }
        } catch (e: Exception) {
            // Failures are only logged, and any steps finished before the exception stay applied.
            Timber.tag("NotificationsViewModel").e(e, "Failed to update auto-fetch location setting")
        }
    }
}
