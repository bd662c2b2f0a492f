/*
 * Maps one row of seen_it_objects; objectId is the primary key, so each id is stored once.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seen_it_objects")
data class SeenItObjectEntity(
    @PrimaryKey val objectId: String
)
