/*
 * Sets the minimum Kp threshold for aurora alerts. The request is clamped, saved and shown in UI
 * state. If Kp alerts are enabled, the topic subscription is moved to the new threshold and the
 * resulting topic is read back into UI state.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.ranges.coerceIn

suspend fun NotificationsViewModel.setKpMinThreshold(requestedThreshold: Int) {
    // The request is clamped to 4..9. For example, 12 becomes 9 and 1 becomes 4.
    val kpThreshold = requestedThreshold.coerceIn(4, 9)
    // The stored value falls back to 5 when the threshold is not one of the allowed ones
    val clamped = if (kpThreshold in AuroraNotificationPreferencesRepository.KP_THRESHOLDS) kpThreshold else 5
    auroraNotificationPreferences.prefs.createEditor().putInt("v4_kp_min_threshold", clamped).apply()

    _uiState.update { it.copy(kpMinThreshold = kpThreshold) }

    if (_uiState.value.isKpNotificationsEnabled) {
        auroraNotificationPreferences.subscribeToKpTopic(kpThreshold)
        // The topic is read back after subscribeToKpTopic, so the UI shows whatever is held under
        // v4_kp_subscribed_topic.
        val topicResolved = auroraNotificationPreferences.prefs.getString("v4_kp_subscribed_topic", null)
        _uiState.update { it.copy(kpSubscribedTopic = topicResolved) }
    }

    Timber.tag("NotificationsViewModel").d("Kp threshold changed to $kpThreshold")
}
