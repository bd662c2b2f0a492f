/*
 * Declares Room access to the locations table: Flow list and search queries that re-emit on
 * changes, a coordinate lookup with a small tolerance, and suspend writes whose inserts replace
 * conflicting rows.
 */
package com.sollazo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.sollazo.database.entity.LocationEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao {
    @Query("SELECT * FROM locations ORDER BY name ASC")
    fun getAllLocations(): Flow<List<LocationEntity>>

    /**
     * Substring match on name, city or country; an empty query matches every row where any of them
     * is non-null.
     */
    @Query("SELECT * FROM locations WHERE name LIKE '%' || :query || '%' OR city LIKE '%' || :query || '%' OR country LIKE '%' || :query || '%' ORDER BY name ASC")
    fun searchLocations(query: String): Flow<List<LocationEntity>>

    /**
     * Both coordinates must lie within 0.0001 of the stored values; the first matching row is
     * returned.
     */
    @Query("SELECT * FROM locations WHERE ABS(latitude - :latitude) < 0.0001 AND ABS(longitude - :longitude) < 0.0001")
    suspend fun getLocationByCoordinates(
        latitude: Double,
        longitude: Double,
    ): LocationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(location: LocationEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocations(locations: List<LocationEntity>)

    @Update
    suspend fun updateLocation(location: LocationEntity)

    @Delete
    suspend fun deleteLocation(location: LocationEntity)

    @Query("DELETE FROM locations")
    suspend fun deleteAllLocations()
}
