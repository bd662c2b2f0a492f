package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity

/**
 * The latitude queries drop showers whose zhr is zero, negative or NULL and sort by zhr, highest
 * first. Northern keeps maxDec >= minDec; southern keeps minDec <= maxDec, both inclusive.
 */
@Dao
interface MeteorShowerDao {

    /**
     * Get meteor shower by ID
     */
    @Query("SELECT * FROM meteor_showers WHERE id = :id")
    suspend fun getMeteorShowerById(id: Int): MeteorShowerEntity?

    /**
     * Search meteor showers by name or designation
     */
    @Query("""
        SELECT * FROM meteor_showers
        WHERE (id = :searchString
               OR title LIKE '%' || :searchString || '%'
               OR designation LIKE '%' || :searchString || '%'
               OR iau_no LIKE '%' || :searchString || '%')
    """)
    /**
     * Unlike the other searches this has no LIMIT, so every matching shower is returned.
     */
    suspend fun searchMeteorShowers(searchString: String): List<MeteorShowerEntity>

    /**
     * Get all meteor showers
     */
    @Query("SELECT * FROM meteor_showers ORDER BY title")
    suspend fun getAllMeteorShowers(): List<MeteorShowerEntity>

    /**
     * Get total meteor shower count
     */
    @Query("SELECT COUNT(*) FROM meteor_showers")
    suspend fun getMeteorShowerCount(): Int

    /**
     * Get meteor showers visible from northern latitudes
     */
    @Query("SELECT * FROM meteor_showers WHERE zhr > 0 AND maxDec >= :minDec ORDER BY zhr DESC")
    suspend fun getMeteorShowersForNorthernLatitude(minDec: Float): List<MeteorShowerEntity>

    /**
     * Get meteor showers visible from southern latitudes
     */
    @Query("SELECT * FROM meteor_showers WHERE zhr > 0 AND minDec <= :maxDec ORDER BY zhr DESC")
    suspend fun getMeteorShowersForSouthernLatitude(maxDec: Float): List<MeteorShowerEntity>
}
