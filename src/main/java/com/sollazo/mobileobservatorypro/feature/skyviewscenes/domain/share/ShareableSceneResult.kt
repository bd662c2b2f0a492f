package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share

/**
 * Outcome of decoding a shared scene link: the scene (possibly migrated from an older format),
 * the scene with a warning (newer format, opened best-effort), or an error with its kind.
 */
sealed class ShareableSceneResult {
    data class Success(
        val scene: ShareableScene,
        val wasMigrated: Boolean = false,
        val originalVersion: Int? = null,
    ) : ShareableSceneResult()

    data class SuccessWithWarning(
        val scene: ShareableScene,
        val warningMessage: String,
        val sceneVersion: Int,
        val appVersion: Int,
    ) : ShareableSceneResult()

    data class Error(
        val message: String,
        val errorType: ErrorType,
        val details: String? = null,
    ) : ShareableSceneResult()

    enum class ErrorType {
        INVALID_URL,
        CORRUPTED_DATA,
        INVALID_JSON,
        MISSING_REQUIRED_FIELDS,
        VERSION_TOO_OLD,
        VERSION_INCOMPATIBLE,
        UNKNOWN,
    }
}
