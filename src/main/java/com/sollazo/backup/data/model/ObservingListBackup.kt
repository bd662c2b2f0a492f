/*
 * Holds one observing list's backup data as a kotlinx.serialization class, including its name,
 * timestamps, sort order and optional plan settings.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Only name, createdAt and updatedAt lack defaults, so decoding fails when any of them is missing.
 * Every other property falls back to 0 or null.
 */
@Serializable
data class ObservingListBackup(
    val id: Long = 0,
    val name: String,
    val description: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int = 0,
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
