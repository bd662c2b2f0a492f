package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository

import android.graphics.Bitmap

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import kotlinx.coroutines.flow.Flow

interface SkyViewScenesRepository {
    val allScenesFlow: Flow<List<SkyViewScene>>
    /**
     * Returns a one-time list, unlike allScenesFlow.
     */
    suspend fun getAllScenes(): List<SkyViewScene>
    suspend fun saveScreenshot(scene: SkyViewScene, bitmap: Bitmap)
    suspend fun insertScene(scene: SkyViewScene)
    /**
     * Delete and rename find the scene by its id alone.
     */
    suspend fun deleteScene(id: Long)
    suspend fun renameScene(id: Long, newTitle: String, newDescription: String)
    /**
     * Renders again the screenshots that are missing; returns how many were made.
     */
    suspend fun regenerateMissingThumbnails(): Int
}
