/*
 * Room table favorite_lists, with one row per named list; id 0 means unsaved and lets the database
 * assign one.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorite_lists"
)
data class FavoriteListEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val description: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int = 0
)
