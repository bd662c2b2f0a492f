/*
 * Declares the queries on previous_objects, a history of viewed objects that is always read newest
 * first by viewedAt. REPLACE inserts refresh an existing entry, and trimToRecentN caps how many
 * entries are kept.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PreviousObjectDao {
    @Query("SELECT * FROM previous_objects ORDER BY viewedAt DESC")
    fun getAllPreviousObjectsFlow(): Flow<List<PreviousObjectEntity>>

    @Query("SELECT * FROM previous_objects ORDER BY viewedAt DESC LIMIT :limit")
    suspend fun getRecentPreviousObjects(limit: Int): List<PreviousObjectEntity>

    @Query("SELECT * FROM previous_objects ORDER BY viewedAt DESC")
    suspend fun getAllPreviousObjects(): List<PreviousObjectEntity>

    /**
     * REPLACE removes any existing row that conflicts with the new one on a unique key and writes
     * the new one, so this insert never fails on a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addPreviousObject(previousObject: PreviousObjectEntity)

    @Query("DELETE FROM previous_objects WHERE objectId = :objectId")
    suspend fun removePreviousObject(objectId: String)

    @Query("DELETE FROM previous_objects")
    suspend fun clearAll()

    @Query("SELECT COUNT(*) FROM previous_objects")
    suspend fun getCount(): Int

    /** Removes all but the N most-recently viewed entries. */
    @Query(
        "DELETE FROM previous_objects WHERE objectId NOT IN " +
            "(SELECT objectId FROM previous_objects ORDER BY viewedAt DESC LIMIT :limit)"
    )
    suspend fun trimToRecentN(limit: Int)
}
