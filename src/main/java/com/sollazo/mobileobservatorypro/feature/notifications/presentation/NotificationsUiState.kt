/*
 * Holds everything the notifications settings screen shows in one immutable value: reminder time
 * and its labels, ISS pass, Kp, aurora and X-ray flare alert settings, location details, and
 * permission, battery and premium flags. Because it is a data class, a changed state is usually
 * built with copy, naming only the fields that change.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

/**
 * With no arguments this gives notifications off, hour 12 labelled "12:00", ISS lead 10 minutes at
 * 20 minimum elevation, Kp threshold 5, aurora threshold 6, flare class "X", premium on, and
 * nullable fields null. selectedHour and formattedSelectedHour are separate fields, so whoever
 * changes the hour must update both.
 */
data class NotificationsUiState(
    val isNotificationsEnabled: Boolean = false,
    val selectedHour: Int = 12,
    val formattedSelectedHour: String = "12:00",
    val formattedMinHour: String = "9:00",
    val formattedMidHour: String = "15:00",
    val formattedMaxHour: String = "21:00",
    val nextNotificationTime: String? = null,
    val showPermissionDialog: Boolean = false,
    val hasNotificationPermission: Boolean = true,
    val isIssNotificationsEnabled: Boolean = false,
    val issLeadTimeMinutes: Int = 10,
    val issMinElevation: Int = 20,
    val issNotificationMode: IssNotificationMode = IssNotificationMode.CONTINUOUS,
    val nextIssPassInfo: String? = null,
    val isAutoFetchLocationEnabled: Boolean = true,
    val currentLocationName: String? = null,
    val isBatteryOptimized: Boolean = false,
    val isKpNotificationsEnabled: Boolean = false,
    val kpMinThreshold: Int = 5,
    val kpSubscribedTopic: String? = null,
    val isAuroraVisibilityEnabled: Boolean = false,
    val userLatitude: Double? = null,
    val userLongitude: Double? = null,
    val geomagneticLatitude: Double? = null,
    val autoKpThreshold: Int? = null,
    val geomagneticLatitudeBand: String? = null,
    val auroraSubscribedTopic: String? = null,
    val isLocationTooFarFromPole: Boolean = false,
    val isAuroraNotificationsEnabled: Boolean = false,
    val auroraMinKpThreshold: Int = 6,
    val auroraLatitudeBand: String? = null,
    val isAuroraLatitudeTooLow: Boolean = false,
    val isXrayFlareNotificationsEnabled: Boolean = false,
    val xrayFlareMinClass: String = "X",
    val xrayFlareSubscribedTopic: String? = null,
    val isPremiumUser: Boolean = true,
    val showPremiumLockedDialog: Boolean = false,
    val homeLocationName: String? = null,
    val favoriteLocations: List<SelectableLocation> = emptyList(),
)
