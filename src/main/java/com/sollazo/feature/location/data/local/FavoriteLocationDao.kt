package com.sollazo.feature.location.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * The Flow query re-emits when the table changes; rows with equal sortOrder keep a stable order by
 * id.
 */
@Dao
interface FavoriteLocationDao {
    
    /**
     * Get all favorite locations ordered by sortOrder and id.
     */
    @Query("SELECT * FROM favorite_locations ORDER BY sortOrder, id")
    fun getAllFavorites(): Flow<List<FavoriteLocationEntity>>
    
    /**
     * Get all favorite locations as a list.
     */
    @Query("SELECT * FROM favorite_locations ORDER BY sortOrder, id")
    suspend fun getAllFavoritesList(): List<FavoriteLocationEntity>
    
    /**
     * Get a favorite by ID.
     */
    @Query("SELECT * FROM favorite_locations WHERE id = :id")
    suspend fun getById(id: Long): FavoriteLocationEntity?
    
    /**
     * Check if a location is already favorited (by coordinates).
     * Uses small tolerance for floating point comparison.
     */
    @Query("""
        SELECT * FROM favorite_locations 
        WHERE ABS(latitude - :lat) < 0.0001 
        AND ABS(longitude - :lon) < 0.0001 
        LIMIT 1
    """)
    /**
     * Matches when both latitude and longitude are within 0.0001 degrees of the arguments, roughly 11 m
     * north-south; LIMIT 1 returns any one row if several match.
     */
    suspend fun getByCoordinates(lat: Double, lon: Double): FavoriteLocationEntity?
    
    /**
     * Check if coordinates match an existing favorite.
     */
    @Query("""
        SELECT EXISTS(SELECT 1 FROM favorite_locations 
        WHERE ABS(latitude - :lat) < 0.0001 
        AND ABS(longitude - :lon) < 0.0001)
    """)
    /**
     * Same box test as getByCoordinates, answered as a boolean without loading a row.
     */
    suspend fun isFavoriteByCoordinates(lat: Double, lon: Double): Boolean
    
    /**
     * Check if a location is already favorited (by proximity, within 100m).
     */
    @Query("""
        SELECT EXISTS(SELECT 1 FROM favorite_locations 
        WHERE (6371000 * ACOS(
            MIN(1.0, COS(RADIANS(latitude)) * COS(RADIANS(:lat)) * COS(RADIANS(longitude) - RADIANS(:lon)) + 
            SIN(RADIANS(latitude)) * SIN(RADIANS(:lat)))
        )) < 100)
    """)
    /**
     * Great-circle distance by the spherical law of cosines on a 6371000 m sphere. MIN(1.0, ...)
     * clamps rounding that would push the cosine past 1, where ACOS is undefined. A latitude
     * difference of 0.0008 degrees is about 89 m and matches; 0.0009 degrees is about 100.07 m and
     * does not.
     */
    suspend fun isFavoriteByProximity(lat: Double, lon: Double): Boolean
    
    /**
     * Get a favorite that is within 100m of the specified coordinates.
     */
    @Query("""
        SELECT * FROM favorite_locations 
        WHERE (6371000 * ACOS(
            MIN(1.0, COS(RADIANS(latitude)) * COS(RADIANS(:lat)) * COS(RADIANS(longitude) - RADIANS(:lon)) + 
            SIN(RADIANS(latitude)) * SIN(RADIANS(:lat)))
        )) < 100 
        LIMIT 1
    """)
    /**
     * Same 100 m test as isFavoriteByProximity; without ORDER BY, LIMIT 1 need not return the
     * nearest row.
     */
    suspend fun getByProximity(lat: Double, lon: Double): FavoriteLocationEntity?
    
    /**
     * Insert a new favorite.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: FavoriteLocationEntity)
    
    /**
     * Update an existing favorite.
     */
    @Update
    suspend fun update(favorite: FavoriteLocationEntity): Int
    
    /**
     * Delete a favorite.
     */
    @Delete
    suspend fun delete(favorite: FavoriteLocationEntity)
    
    /**
     * Delete a favorite by ID.
     */
    @Query("DELETE FROM favorite_locations WHERE id = :id")
    suspend fun deleteById(id: Long)
    
    /**
     * Delete a favorite by location ID.
     */
    @Query("DELETE FROM favorite_locations WHERE locationId = :locationId")
    suspend fun deleteByLocationId(locationId: Int)
    
    /**
     * Get count of all favorites.
     */
    @Query("SELECT COUNT(*) FROM favorite_locations")
    suspend fun getCount(): Int
    
    /**
     * Update sortOrder.
     */
    @Query("UPDATE favorite_locations SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateSortOrder(id: Long, sortOrder: Int)
    
    /**
     * Update horizon data for a favorite location.
     */
    @Query("UPDATE favorite_locations SET horizonData = :horizonData, horizonComputedAt = :horizonComputedAt, horizonVersion = :horizonVersion WHERE id = :id")
    suspend fun updateHorizon(id: Long, horizonData: String?, horizonComputedAt: Long?, horizonVersion: Int?)
    
    /**
     * Clear horizon cache for a favorite.
     */
    @Query("UPDATE favorite_locations SET horizonData = NULL, horizonComputedAt = NULL, horizonVersion = NULL WHERE id = :id")
    suspend fun clearHorizon(id: Long)
    
    /**
     * Get all favorites that have horizon data.
     */
    @Query("SELECT * FROM favorite_locations WHERE horizonData IS NOT NULL")
    suspend fun getFavoritesWithHorizon(): List<FavoriteLocationEntity>
    
    /**
     * Get all favorites that have no horizon data.
     */
    @Query("SELECT * FROM favorite_locations WHERE horizonData IS NULL")
    suspend fun getFavoritesWithoutHorizon(): List<FavoriteLocationEntity>

    @Query("UPDATE favorite_locations SET timezone = :timezone, timeZoneMode = :mode WHERE id = :id")
    suspend fun updateTimeZone(id: Long, timezone: String, mode: String)

    @Query("DELETE FROM favorite_locations")
    suspend fun deleteAll()

    @Query("UPDATE favorite_locations SET skyQualityMode = :mode, skyQualityManualBortleClass = :manualBortleClass, skyQualityCalibrationOffset = :calibrationOffset, skyQualityEstimateJson = :estimateJson WHERE id = :id")
    suspend fun updateSkyQuality(id: Long, mode: String, manualBortleClass: Int?, calibrationOffset: Int, estimateJson: String?)

    /**
     * MAX over an empty table yields NULL, so this returns null when there are no favorites.
     */
    @Query("SELECT MAX(sortOrder) FROM favorite_locations")
    suspend fun getMaxSortOrder(): Int?
}
