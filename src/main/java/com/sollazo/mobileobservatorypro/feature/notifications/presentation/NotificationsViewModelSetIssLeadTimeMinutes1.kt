/*
 * Stores the ISS alert lead time in preferences and UI state, then signals a reschedule through
 * the event flow when ISS notifications are enabled.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class NotificationsViewModelSetIssLeadTimeMinutes1(
    private val viewModel: NotificationsViewModel,
    private val leadTimeMinutes: Int,
) {
    suspend fun run() {
        // Validate lead time
        val validatedLeadTime =
            if (leadTimeMinutes in IssNotificationPreferencesRepository.Companion.shortLeadTimesMinutes) {
                leadTimeMinutes
            } else {
                // Any value outside shortLeadTimesMinutes becomes 10, so if 7 is not in that list,
                // 7 is saved as 10.
                10
            }
        // Save to ISS-specific preferences
        viewModel.issNotificationPreferences.preferences
            .createEditor()
            .putInt("v4_iss_lead_time_minutes", validatedLeadTime)
            .apply()
        viewModel._uiState.update {
            it.copy(
                issLeadTimeMinutes = validatedLeadTime,
            )
        }
        // If enabled, reschedule with new lead time
        val isIssEnabled = viewModel._uiState.value.isIssNotificationsEnabled
        // The enabled check reads UI state after the update, but this code does not change the
        // flag itself.
        if (isIssEnabled) {
            viewModel._eventFlow.tryEmit(Unit)
            Timber.tag("NotificationsViewModel").d("ISS lead time changed to $validatedLeadTime minutes, rescheduling")
        }
    }
}
