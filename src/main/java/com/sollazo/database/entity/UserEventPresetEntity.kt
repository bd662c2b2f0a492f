/*
 * Room table of named event presets, each holding an enabledEventTypesJson string, a daysAhead
 * count defaulting to 14, and epoch-millisecond creation and modification times.
 */
package com.sollazo.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_event_presets")
data class UserEventPresetEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val enabledEventTypesJson: String,
    val daysAhead: Int = 14,
    val createdAt: Long = System.currentTimeMillis(),
    val modifiedAt: Long = System.currentTimeMillis(),
)
