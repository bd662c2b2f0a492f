/*
 * Room table of named sky-area search presets holding a form snapshot string, with a unique index
 * allowing one row per normalized name.
 */
package com.sollazo.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "user_sky_area_search_presets",
    indices = [Index("normalizedName", unique = true)]
)
data class UserSkyAreaSearchPresetEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val normalizedName: String = normalizeName(name),
    val formSnapshotJson: String,
    val createdAt: Long = System.currentTimeMillis(),
    val modifiedAt: Long = System.currentTimeMillis(),
) {
    companion object {
        /**
         * Trims and lowercases with the invariant locale, so "  Orion Belt " and "orion belt"
         * share one normalized name.
         */
        fun normalizeName(name: String): String = name.trim().lowercase()
    }
}
