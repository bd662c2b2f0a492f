/*
 * Declares three suspend reads on the MinorPlanetsm01 table: one row by id (null when none
 * matches), the rows for a list of IDs, and the row count.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity

@Dao
interface MinorPlanetM01Dao {

    @Query("SELECT * FROM MinorPlanetsm01 WHERE id = :id")
    suspend fun getMinorPlanetM01ById(id: String): MinorPlanetM01Entity?

    @Query("SELECT * FROM MinorPlanetsm01 WHERE ID IN (:ids)")
    suspend fun getMinorPlanetM01sByIds(ids: List<String>): List<MinorPlanetM01Entity>

    @Query("SELECT COUNT(*) FROM MinorPlanetsm01")
    suspend fun getMinorPlanetM01Count(): Int
}
