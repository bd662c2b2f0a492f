/*
 * Carries optional details for an observing plan: location with coordinates and time zone, date,
 * session preset and time range, equipment choice and ids, and generation criteria as JSON.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

/**
 * Every field defaults to null.
 */
data class ObservingPlanMetadata(
    val locationName: String? = null,
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,
    val locationTimezoneId: String? = null,
    val locationTimeZoneMode: String? = null,
    val dateIso: String? = null,
    val sessionPreset: ObservingSessionPreset? = null,
    val timeRangeStart: String? = null,
    val timeRangeEnd: String? = null,
    val equipmentMode: ObservingEquipmentMode? = null,
    val equipmentName: String? = null,
    val selectedTelescopeId: Long? = null,
    val selectedBinocularsId: Long? = null,
    val generationCriteriaJson: String? = null,
)
