/*
 * Declares three suspend reads on the MinorPlanetsp01 table: one row by id (null when none
 * matches), the rows for a list of IDs, and the row count.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetP01Entity

@Dao
interface MinorPlanetP01Dao {

    @Query("SELECT * FROM MinorPlanetsp01 WHERE id = :id")
    suspend fun getMinorPlanetP01ById(id: String): MinorPlanetP01Entity?

    @Query("SELECT * FROM MinorPlanetsp01 WHERE ID IN (:ids)")
    suspend fun getMinorPlanetP01sByIds(ids: List<String>): List<MinorPlanetP01Entity>

    @Query("SELECT COUNT(*) FROM MinorPlanetsp01")
    suspend fun getMinorPlanetP01Count(): Int
}
