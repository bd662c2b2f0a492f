package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun NotificationsViewModel.setIssMinElevation(elevation: Int) {
    // Any elevation not among getMinElevationOptions() becomes 20. Prefs and UI state both get
    // this same value.
    val clamped = if (elevation in IssNotificationPreferencesRepository.getMinElevationOptions()) elevation else 20
    val storedElevation = if (clamped in IssNotificationPreferencesRepository.getMinElevationOptions()) clamped else 20
    issNotificationPreferences.prefs.edit().putInt("v4_iss_min_elevation", storedElevation).apply()

    _uiState.update { it.copy(issMinElevationDegrees = clamped) }

    // Rescheduling is signalled only while ISS notifications are enabled.
    if (_uiState.value.issNotificationsEnabled) {
        _eventFlow.tryEmit(Unit)
        Timber.tag("NotificationsViewModel").d("ISS min elevation changed to ${clamped}°, rescheduling")
    }
}
