/*
 * Declares the Room queries for the seen_it_objects table: a live Flow and a one-shot list of
 * every row, a membership check, single, batch and full deletion, and inserts.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SeenItObjectDao {
    @Query("SELECT * FROM seen_it_objects")
    fun getAllSeenItFlow(): Flow<List<SeenItObjectEntity>>
    
    @Query("SELECT * FROM seen_it_objects")
    suspend fun getAllSeenIt(): List<SeenItObjectEntity>
    
    /**
     * EXISTS always yields one row, so the result is false rather than null when the id is absent.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM seen_it_objects WHERE objectId = :objectId)")
    suspend fun isSeenIt(objectId: String): Boolean
    
    @Query("DELETE FROM seen_it_objects WHERE objectId = :objectId")
    suspend fun removeSeenIt(objectId: String)

    @Query("DELETE FROM seen_it_objects WHERE objectId IN (:objectIds)")
    suspend fun removeSeenItBatch(objectIds: List<String>)
    
    /**
     * IGNORE leaves an existing row untouched, so adding an id twice is not an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addSeenIt(seenIt: SeenItObjectEntity)
    
    @Query("DELETE FROM seen_it_objects")
    suspend fun clearAll()
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(seenItList: List<SeenItObjectEntity>)
}
