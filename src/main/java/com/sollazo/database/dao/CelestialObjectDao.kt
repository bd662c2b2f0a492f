/*
 * Declares Room access to the celestial_objects table: list queries return Flows that emit a new
 * list whenever the table changes, the lookup by id and all writes suspend, and inserts replace
 * any row with a clashing key.
 */
package com.sollazo.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.sollazo.database.entity.CelestialObjectEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CelestialObjectDao {
    @Query("SELECT * FROM celestial_objects ORDER BY name ASC")
    fun getAllCelestialObjects(): Flow<List<CelestialObjectEntity>>

    @Query("SELECT * FROM celestial_objects WHERE type = :type ORDER BY name ASC")
    fun getCelestialObjectsByType(type: String): Flow<List<CelestialObjectEntity>>

    @Query("SELECT * FROM celestial_objects WHERE id = :id")
    suspend fun getCelestialObjectById(id: String): CelestialObjectEntity?

    @Query("SELECT * FROM celestial_objects WHERE magnitude <= :maxMagnitude ORDER BY magnitude ASC")
    fun getVisibleObjects(maxMagnitude: Double): Flow<List<CelestialObjectEntity>>

    /**
     * Matches the query as a substring of either name or id.
     */
    @Query("SELECT * FROM celestial_objects WHERE name LIKE '%' || :query || '%' OR id LIKE '%' || :query || '%' ORDER BY name ASC")
    fun searchCelestialObjects(query: String): Flow<List<CelestialObjectEntity>>

    /**
     * REPLACE deletes any existing row that conflicts on a key before inserting, so inserting an
     * object with an existing id overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCelestialObject(celestialObject: CelestialObjectEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCelestialObjects(celestialObjects: List<CelestialObjectEntity>)

    @Update
    suspend fun updateCelestialObject(celestialObject: CelestialObjectEntity)

    @Delete
    suspend fun deleteCelestialObject(celestialObject: CelestialObjectEntity)

    /**
     * Empties the table; open Flows then emit an empty list.
     */
    @Query("DELETE FROM celestial_objects")
    suspend fun deleteAllCelestialObjects()
}
