/*
 * Reads the X-ray flare notification switch, minimum flare class and subscribed topic and copies
 * them into the UI state; the topic is null when none was stored.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun NotificationsViewModel.loadXrayFlareState() {
    val isEnabled = xrayFlareNotificationPreferences.isNotificationsEnabled()
    val minClass = xrayFlareNotificationPreferences.getMinFlareClass()
    val topic = xrayFlareNotificationPreferences.preferences.getString("v4_xray_flare_subscribed_topic", null)
    // Only the three flare fields change; copy keeps the rest of the state.
    _uiState.update { current ->
        current.copy(
            isXrayFlareNotificationsEnabled = isEnabled,
            xrayFlareMinClass = minClass,
            xrayFlareSubscribedTopic = topic
        )
    }
    Timber.tag("NotificationsViewModel").d("Loaded X-ray flare state: enabled=$isEnabled, minClass=$minClass, topic=$topic")
}
