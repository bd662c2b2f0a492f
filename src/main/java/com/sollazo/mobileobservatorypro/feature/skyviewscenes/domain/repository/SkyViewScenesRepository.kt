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
    /**
     * Both store the scene and return it with its database id and screenshot path; insertScene
     * (imported scenes) renders the screenshot itself.
     */
    suspend fun saveScreenshot(scene: SkyViewScene, bitmap: Bitmap): SkyViewScene
    suspend fun insertScene(scene: SkyViewScene): SkyViewScene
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
