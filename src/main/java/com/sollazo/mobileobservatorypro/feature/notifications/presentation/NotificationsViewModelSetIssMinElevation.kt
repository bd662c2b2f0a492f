/*
 * Saves the ISS minimum elevation and copies the same value into UI state. When ISS notifications
 * are enabled, it also emits on the event flow to ask for a reschedule.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun NotificationsViewModel.setIssMinElevation(elevation: Int) {
    // Any input not contained in IssNotificationPreferencesRepository.longLeadTimesMinutes is
    // replaced by 20, so both the stored value and the displayed value become 20 for that input.
    val clamped = if (elevation in IssNotificationPreferencesRepository.longLeadTimesMinutes) elevation else 20
    val storedElevation = if (clamped in IssNotificationPreferencesRepository.longLeadTimesMinutes) clamped else 20
    issNotificationPreferences.preferences.createEditor().putInt("v4_iss_min_elevation", storedElevation).apply()

    _uiState.update { it.copy(issMinElevation = clamped) }

    if (_uiState.value.isIssNotificationsEnabled) {
        _eventFlow.tryEmit(Unit)
        Timber.tag("NotificationsViewModel").d("ISS min elevation changed to ${clamped}°, rescheduling")
    }
}
