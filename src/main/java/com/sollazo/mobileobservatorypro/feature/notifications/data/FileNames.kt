package com.sollazo.mobileobservatorypro.feature.notifications.data

/** Names of the preference files that keep each kind of notification setting apart. */
object FileNames {
    const val V4_NOTIFICATION_PREFERENCES = "v4_notification_preferences"
    const val V4_ISS_NOTIFICATION_PREFERENCES = "v4_iss_notification_preferences"
    const val V4_AURORA_NOTIFICATION_PREFERENCES = "v4_aurora_notification_preferences"
    const val V4_XRAY_FLARE_NOTIFICATION_PREFERENCES = "v4_xray_flare_notification_preferences"
}

/**
 * Per preference file, the key under which the file records that it was opened by
 * SafeSharedPreferences.create; the settings screens never show it.
 */
object HiddenPreferenceKeys {
    const val V4_NOTIFICATION_PREFERENCES = "_v4_notification_preferences_created"
    const val V4_ISS_NOTIFICATION_PREFERENCES = "_v4_iss_notification_preferences_created"
    const val V4_AURORA_NOTIFICATION_PREFERENCES = "_v4_aurora_notification_preferences_created"
    const val V4_XRAY_FLARE_NOTIFICATION_PREFERENCES = "_v4_xray_flare_notification_preferences_created"
}
