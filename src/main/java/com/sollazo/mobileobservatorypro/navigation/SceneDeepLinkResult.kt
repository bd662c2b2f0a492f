package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableSceneResult

/**
 * Result of scene deep link handling.
 */
sealed class SceneDeepLinkResult {
    /**
     * Successfully imported the scene.
     * @param scene The imported scene
     * @param warningMessage Optional warning message
     * @param wasMigrated True if the scene was migrated from an older format
     * @param originalVersion Original version if wasMigrated is true
     */
    data class Success(
        val scene: ShareableScene,
        val warningMessage: String? = null,
        val wasMigrated: Boolean = false,
        val originalVersion: Int? = null
    ) : SceneDeepLinkResult()

    /**
     * Failed to import the scene.
     * @param message Human-readable error message
     * @param errorType Specific type of error
     */
    data class Error(
        val message: String,
        val errorType: ShareableSceneResult.ErrorType = ShareableSceneResult.ErrorType.UNKNOWN
    ) : SceneDeepLinkResult()
}
