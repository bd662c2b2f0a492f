package com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Saved sky view scenes in the skyview_scenes table of FavoritesDatabase (the interface was not
 * shipped; these are the members SkyViewScenesRepositoryImpl and the backup read). Lists come
 * newest first.
 */
@Dao
interface SkyViewSceneDao {
    @Query("SELECT * FROM skyview_scenes ORDER BY createdAt DESC")
    fun getAllScenesFlow(): Flow<List<SkyViewSceneEntity>>

    @Query("SELECT * FROM skyview_scenes ORDER BY createdAt DESC")
    suspend fun getAllScenes(): List<SkyViewSceneEntity>

    @Query("SELECT * FROM skyview_scenes WHERE id = :sceneId")
    suspend fun getSceneById(sceneId: Long): SkyViewSceneEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScene(scene: SkyViewSceneEntity): Long

    @Query("DELETE FROM skyview_scenes WHERE id = :sceneId")
    suspend fun deleteScene(sceneId: Long)

    @Query("UPDATE skyview_scenes SET screenshotPath = :screenshotPath WHERE id = :sceneId")
    suspend fun updateScreenshotPath(sceneId: Long, screenshotPath: String)

    @Query("UPDATE skyview_scenes SET title = :title, description = :description WHERE id = :sceneId")
    suspend fun updateTitleAndDescription(sceneId: Long, title: String, description: String)

    @Query("SELECT COUNT(*) FROM skyview_scenes")
    suspend fun getSceneCount(): Int
}
