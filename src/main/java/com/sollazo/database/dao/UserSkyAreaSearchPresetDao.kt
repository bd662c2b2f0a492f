/*
 * Declares the Room DAO for saved sky-area search presets in user_sky_area_search_presets: insert,
 * update, delete by id, a live list, lookups by id and by normalized name, and a count. The
 * suspend methods are one-shot calls, while getAllPresets returns a Flow that re-emits when the
 * table changes.
 */
package com.sollazo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity

import kotlinx.coroutines.flow.Flow

@Dao
public interface UserSkyAreaSearchPresetDao {
  /**
   * Conflict strategy 1 is REPLACE, so inserting an existing id replaces that row; the Long
   * returned is the inserted row's id.
   */
  @Insert(onConflict = 1)
  public suspend fun insertPreset(preset: UserSkyAreaSearchPresetEntity): Long

  /**
   * Strategy 3 is ABORT, so a constraint conflict fails the update with an error.
   */
  @Update(onConflict = 3)
  public suspend fun updatePreset(preset: UserSkyAreaSearchPresetEntity)

  @Query(value = "DELETE FROM user_sky_area_search_presets WHERE id = :id")
  public suspend fun deletePresetById(id: Long)

  /**
   * Sorted by last modification, newest first, rather than by creation time.
   */
  @Query(value = "SELECT * FROM user_sky_area_search_presets ORDER BY modified_at DESC")
  public fun getAllPresets(): Flow<List<UserSkyAreaSearchPresetEntity>>

  @Query(value = "SELECT * FROM user_sky_area_search_presets WHERE id = :id")
  public suspend fun getPresetById(id: Long): UserSkyAreaSearchPresetEntity?

  @Query(value = "SELECT * FROM user_sky_area_search_presets WHERE normalized_name = :normalizedName LIMIT 1")
  public suspend fun getPresetByNormalizedName(normalizedName: String): UserSkyAreaSearchPresetEntity?

  @Query(value = "SELECT COUNT(*) FROM user_sky_area_search_presets")
  public suspend fun getPresetCount(): Int
}
