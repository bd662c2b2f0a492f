package com.sollazo.backup.data.repository

/**
 * Event-Favorit für das Backup-Payload.
 */
data class FavoriteEventData(
    val id: Long,
    // Event-Kerndaten
    val eventKey: String,
    val eventType: String,
    val celestialObject1: String,
    val celestialObject1Id: String?,
    val celestialObject2: String?,
    val celestialObject2Id: String?,
    val title: String,
    val description: String,
    val longDescription: String,
    val dateTimeFormatted: String,
    val jd: Double,
    val eventTypeInt: Int,
    val iconResName: String,       // Name der Icon-Ressource
    val iconRes2Name: String?,
    val angularDistance: String?,
    val isOccultation: Boolean,
    val isVeryClose: Boolean,
    val eclipseDetailsJson: String?,
    // Favoriten-Metadaten
    val locationLatitude: Double,
    val locationLongitude: Double,
    val locationName: String,
    val locationTimezone: String,
    val locationElevation: Double,
    val notificationEnabled: Boolean,
    val notificationLeadTimeMinutes: Int,
    val addedAt: Long,
    val isVisible: Boolean,
    val isVisibleAtEventTime: Boolean
)
