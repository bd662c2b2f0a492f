package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Updates the minimum flare class for X-ray notifications.
 *
 * @param minClass Requested class; unknown values fall back to "X".
 */
internal suspend fun NotificationsViewModel.updateXrayFlareMinClass(minClass: String) {
    // Validate the class
    val validClass = if (minClass in XrayFlareNotificationPreferencesRepository.flareClasses) {
        // Only values listed in flareClasses are kept. Anything else, including an empty string,
        // is stored and shown as "X".
        minClass
    } else {
        "X"
    }
    
    // Save to preferences
    xrayFlareNotificationPreferences.preferences.createEditor()
        .putString("v4_xray_flare_min_class", validClass)
        .apply()
    
    // Update UI state
    _uiState.update { it.copy(xrayFlareMinClass = validClass) }
    
    // If notifications are enabled, resubscribe to the new topic
    if (_uiState.value.isXrayFlareNotificationsEnabled) {
        // The subscription changes only while notifications are enabled. When they are off, the
        // new class is only saved and will apply when they are turned on.
        xrayFlareNotificationPreferences.subscribeToTopicForFlareClass(validClass)
        // Update the subscribed topic in state
        val newTopic = xrayFlareNotificationPreferences.preferences
            .getString("v4_xray_flare_subscribed_topic", null)
        // The topic is read back from preferences instead of being derived here, and it is null if
        // none is stored.
        _uiState.update { it.copy(xrayFlareSubscribedTopic = newTopic) }
    }
    
    Timber.tag("NotificationsViewModel").d("X-ray flare min class changed to $validClass")
}
