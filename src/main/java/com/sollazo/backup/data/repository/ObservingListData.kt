package com.sollazo.backup.data.repository

/**
 * Repräsentiert einen Beobachtungsliste-Datensatz für das Backup.
 */
data class ObservingListData(
    val id: Long,
    val name: String,
    val description: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int,
    // Planungsassistent-Daten (optional)
    val planLocationName: String? = null,
    val planLocationLatitude: Double? = null,
    val planLocationLongitude: Double? = null,
    val planLocationTimezoneId: String? = null,
    val planLocationTimeZoneMode: String? = null,
    val planDateIso: String? = null,
    val planSessionPreset: String? = null,
    val planTimeRangeStart: String? = null,
    val planTimeRangeEnd: String? = null,
    val planEquipmentMode: String? = null,
    val planEquipmentName: String? = null,
    val planSelectedTelescopeId: Long? = null,
    val planSelectedBinocularsId: Long? = null,
    val generationCriteriaJson: String? = null
)
