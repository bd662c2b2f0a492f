/*
 * Declares read-only suspend queries over two satellite tables: GeneralProperties, listed in full
 * or searched by name or fetched by norad, and IntrinsicMagnitude, fetched by norad; the two
 * fetches by norad return null when no row matches.
 */
package com.sollazo.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.database.entity.SatelliteIntrinsicMagnitudeEntity

@Dao
interface ArtificialSatelliteDao {
    @Query("SELECT * FROM GeneralProperties ORDER BY name ASC")
    suspend fun getAllSatellites(): List<SatelliteGeneralPropertiesEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM GeneralProperties WHERE norad = :norad)")
    suspend fun isListed(norad: Int): Boolean

    /**
     * Substring match on name; an empty query matches every row whose name is not NULL.
     */
    @Query("SELECT * FROM GeneralProperties WHERE name LIKE '%' || :query || '%' ORDER BY name ASC")
    suspend fun searchSatellites(query: String): List<SatelliteGeneralPropertiesEntity>

    @Query("SELECT * FROM GeneralProperties WHERE norad = :norad")
    suspend fun getGeneralProperties(norad: Int): SatelliteGeneralPropertiesEntity?

    @Query("SELECT * FROM IntrinsicMagnitude WHERE norad = :norad")
    suspend fun getIntrinsicMagnitude(norad: Int): SatelliteIntrinsicMagnitudeEntity?
}
