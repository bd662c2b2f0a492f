package com.sollazo.mobileobservatorypro.feature.observinglists.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for storing observing lists in the database.
 * A list is a named collection of celestial object IDs.
 *
 * @property id Unique identifier (auto-generated).
 * @property name User-defined name of the list.
 * @property description Optional description or notes.
 * @property createdAt Timestamp when the list was created.
 * @property updatedAt Timestamp when the list was last modified.
 * @property sortOrder Order for displaying lists in the UI.
 */
@Entity(tableName = "observing_lists")
data class ObservingListEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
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
