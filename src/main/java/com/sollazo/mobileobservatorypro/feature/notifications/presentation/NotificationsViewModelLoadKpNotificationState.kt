/*
 * Reads the Kp-index notification switch, minimum threshold and subscribed topic from the aurora
 * preferences and copies them into the UI state, leaving other fields untouched.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun NotificationsViewModel.loadKpNotificationState() {
    val isEnabled = auroraNotificationPreferences.isKpNotificationsEnabled()
    val threshold = auroraNotificationPreferences.getKpMinThreshold()
    // Null when no topic has been stored.
    val subscribedTopic = auroraNotificationPreferences.prefs.getString("v4_kp_subscribed_topic", null)
    _uiState.update { current ->
        current.copy(
            isKpNotificationsEnabled = isEnabled,
            kpMinThreshold = threshold,
            kpSubscribedTopic = subscribedTopic
        )
    }
    Timber.tag("NotificationsViewModel").d("Loaded Kp notification state: enabled=$isEnabled, threshold=$threshold, topic=$subscribedTopic")
}
