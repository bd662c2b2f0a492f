/*
 * Declares Room access to user_event_presets: a Flow of all presets newest first, lookups by id
 * and name, an insert that replaces conflicts and returns the row id, an update, a delete by id
 * and a row count.
 */
package com.sollazo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.sollazo.database.entity.UserEventPresetEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserEventPresetDao {
    @Query("SELECT * FROM user_event_presets ORDER BY created_at DESC")
    fun getAllPresets(): Flow<List<UserEventPresetEntity>>

    @Query("SELECT * FROM user_event_presets WHERE id = :id")
    suspend fun getPresetById(id: Long): UserEventPresetEntity?

    @Query("SELECT * FROM user_event_presets WHERE name = :name LIMIT 1")
    suspend fun getPresetByName(name: String): UserEventPresetEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPreset(preset: UserEventPresetEntity): Long

    @Update
    suspend fun updatePreset(preset: UserEventPresetEntity)

    /**
     * Deleting an id with no row changes nothing and raises no error.
     */
    @Query("DELETE FROM user_event_presets WHERE id = :id")
    suspend fun deletePresetById(id: Long)

    @Query("SELECT COUNT(*) FROM user_event_presets")
    suspend fun getPresetCount(): Int
}
