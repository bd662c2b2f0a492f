/*
 * Turns a shared scene URL into a SceneDeepLinkResult and publishes it through the result
 * StateFlow for collectors. decodeSceneLink asks SceneShareService for the payload, Base64-decodes
 * it to JSON, and reads the version number early so unreadable versions are rejected before full
 * parsing. It then parses the JSON with the service's Json instance, checks required fields,
 * classifies the parsed version with compatibilityOf and may migrate the scene. Every failure
 * inside the decode block becomes an Error value instead of an exception, so callers only need to
 * observe the flow. The event and error flows start at null and decodeSceneLink does not write to
 * them.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.util.Base64
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.SceneShareService
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableSceneResult
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.VersionCompatibility
import com.sollazo.mobileobservatorypro.navigation.share.DeepLinkShareService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Handles scene deep links.
 */
@Singleton
class DeepLinkHandler @Inject constructor(
    private val shareService: SceneShareService,
    deepLinkShareService: DeepLinkShareService,
) {
    /**
     * Holds the latest scene outcome and stays null until the first decodeSceneLink call; because
     * StateFlow keeps only the last value, a late collector sees just the most recent link.
     */
    val mutableResult = MutableStateFlow<SceneDeepLinkResult?>(null)
    val result: StateFlow<SceneDeepLinkResult?> = mutableResult.asStateFlow()

    /**
     * Starts null; nothing in this class assigns it.
     */
    val mutableEvent = MutableStateFlow<EventDeepLinkResult?>(null)
    val event: StateFlow<EventDeepLinkResult?> = mutableEvent.asStateFlow()

    val mutableError = MutableStateFlow<IssPassDeepLinkResult?>(null)
    val error: StateFlow<IssPassDeepLinkResult?> = mutableError.asStateFlow()

    /**
     * Processes the scene deep link URL, decodes and validates the scene
     */
    fun decodeSceneLink(url: String) {
        Timber.tag(TAG).d("Processing scene link")

        // The decode label lets each failure step return its Error straight out of the block,
        // while the outer catch still wraps every step.
        val sceneResult: ShareableSceneResult = run decode@{
            try {
                // A null payload from extractSceneId ends decoding with INVALID_URL before any
                // Base64 work is done.
                val data = shareService.extractSceneId(url)
                    ?: return@decode ShareableSceneResult.Error(
                        "Invalid scene URL format",
                        ShareableSceneResult.ErrorType.INVALID_URL,
                    )

                val bytes = try {
                    // The flags expect the URL-safe alphabet with no '=' padding and no line
                    // breaks; a malformed payload throws IllegalArgumentException, which is
                    // reported as CORRUPTED_DATA.
                    Base64.decode(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                } catch (e: IllegalArgumentException) {
                    Timber.tag(SCENE_SERVICE_TAG).e(e, "Failed to decode Base64")
                    return@decode ShareableSceneResult.Error(
                        "Invalid scene data (corrupted link)",
                        ShareableSceneResult.ErrorType.CORRUPTED_DATA,
                        e.message,
                    )
                }
                // Invalid UTF-8 sequences are replaced rather than thrown, so bad bytes show up
                // later as a JSON parse error.
                val sceneJson = String(bytes, Charsets.UTF_8)
                Timber.tag(SCENE_SERVICE_TAG).d("Decoded JSON: $sceneJson")

                // Read the format version before full parsing so unreadable versions fail early
                val version = try {
                    // Takes the first "v" key holding an integer anywhere in the text. A number
                    // too large for Int gives null from toIntOrNull, so the early check is skipped
                    // and the parsed version decides instead.
                    Regex("\"v\"\\s*:\\s*(\\d+)").find(sceneJson)?.groupValues?.get(1)?.toIntOrNull()
                } catch (e: Exception) {
                    Timber.tag(SCENE_SERVICE_TAG).w(e, "Failed to extract version from JSON")
                    null
                }
                // With no readable version, decoding goes straight to the full parse.
                if (version != null) {
                    val compatibility = compatibilityOf(version)
                    Timber.tag(SCENE_SERVICE_TAG).d("Scene version: $version, compatibility: $compatibility")
                    // Only the two fatal classes stop decoding here; for example, v0 gives TOO_OLD
                    // and v7 gives INCOMPATIBLE_FUTURE, while v1 to v6 continue.
                    when (compatibility) {
                        VersionCompatibility.TOO_OLD -> return@decode ShareableSceneResult.Error(
                            "This scene was created with a very old app version and cannot be opened. Please ask the sender to share it again from an updated app.",
                            ShareableSceneResult.ErrorType.VERSION_TOO_OLD,
                            "Scene version $version < min readable 1",
                        )
                        VersionCompatibility.INCOMPATIBLE_FUTURE -> return@decode ShareableSceneResult.Error(
                            "This scene was created with a much newer app version. Please update Mobile Observatory to open it.",
                            ShareableSceneResult.ErrorType.VERSION_INCOMPATIBLE,
                            "Scene version $version >> app version 1",
                        )
                        else -> Unit
                    }
                }

                // Any parse failure, such as a missing non-default field, maps to INVALID_JSON.
                val scene = try {
                    shareService.json.decodeFromString(ShareableScene.serializer(), sceneJson)
                } catch (e: Exception) {
                    Timber.tag(SCENE_SERVICE_TAG).e(e, "Failed to parse scene JSON")
                    return@decode ShareableSceneResult.Error(
                        "Invalid scene data (incompatible format)",
                        ShareableSceneResult.ErrorType.INVALID_JSON,
                        e.message,
                    )
                }

                // Checks run in order and only the first failure is reported, so a scene missing
                // both title and location reports the title.
                val validationError = when {
                    scene.title.isBlank() -> "Scene is missing a title"
                    scene.julianDate <= 0.0 -> "Scene has invalid date"
                    scene.timeZone.isBlank() -> "Scene is missing timezone information"
                    scene.location.isBlank() -> "Scene is missing location name"
                    else -> null
                }

                if (validationError != null) {
                    ShareableSceneResult.Error(
                        validationError,
                        ShareableSceneResult.ErrorType.MISSING_REQUIRED_FIELDS,
                    )
                } else {
                    // The version is classified again from the parsed object, because the early
                    // regex check may have been skipped.
                    when (compatibilityOf(scene.version)) {
                        VersionCompatibility.CURRENT -> {
                            Timber.tag(SCENE_SERVICE_TAG).d("Scene version matches current: ${scene.version}")
                            ShareableSceneResult.Success(scene)
                        }
                        VersionCompatibility.OLDER_MIGRATABLE -> {
                            Timber.tag(SCENE_SERVICE_TAG).d("Migrating scene from version ${scene.version} to 1")
                            // The result records migration and keeps the pre-migration version for
                            // display.
                            val migrated = shareService.migrate(scene, scene.version)
                            ShareableSceneResult.Success(migrated, true, scene.version)
                        }
                        VersionCompatibility.NEWER_BEST_EFFORT -> {
                            Timber.tag(SCENE_SERVICE_TAG).w("Scene from newer version: ${scene.version} > 1")
                            val warning = "This scene was created with a newer app version (v${scene.version}). Some features may not display correctly. Consider updating the app."
                            // Carries the scene's version and the app's current version 1; for
                            // example, a v3 scene gives (scene, warning, 3, 1).
                            ShareableSceneResult.SuccessWithWarning(scene, warning, scene.version, 1)
                        }
                        else -> ShareableSceneResult.Success(scene)
                    }
                }
            } catch (e: Exception) {
                // Anything not mapped above becomes UNKNOWN, including exceptions from
                // extractSceneId or migrate.
                Timber.tag(SCENE_SERVICE_TAG).e(e, "Unexpected error decoding scene")
                ShareableSceneResult.Error(
                    "Failed to decode scene",
                    ShareableSceneResult.ErrorType.UNKNOWN,
                    e.message,
                )
            }
        }

        // Flattens the service result into the navigation type; the warning case also becomes
        // Success, with its warningMessage set.
        val deepLinkResult = when (sceneResult) {
            is ShareableSceneResult.Success -> {
                val msg = if (sceneResult.wasMigrated)
                    " (migrated from v${sceneResult.originalVersion})"
                else ""
                Timber.tag(TAG).d("Scene decoded successfully: %s%s", sceneResult.scene.title, msg)
                SceneDeepLinkResult.Success(
                    scene = sceneResult.scene,
                    wasMigrated = sceneResult.wasMigrated,
                    originalVersion = if (sceneResult.wasMigrated) sceneResult.originalVersion else null,
                )
            }
            is ShareableSceneResult.SuccessWithWarning -> {
                Timber.tag(TAG).w("Scene decoded with warning: ${sceneResult.warningMessage}")
                SceneDeepLinkResult.Success(
                    scene = sceneResult.scene,
                    warningMessage = sceneResult.warningMessage
                )
            }
            is ShareableSceneResult.Error -> {
                Timber.tag(TAG).e("Failed to decode scene: ${sceneResult.message}")
                SceneDeepLinkResult.Error(
                    message = sceneResult.message,
                    errorType = sceneResult.errorType
                )
            }
        }

        // Runs on every path, because the decode block always yields a result; a value equal to
        // the current one is not re-emitted by StateFlow.
        mutableResult.value = deepLinkResult
    }

    /**
     * Maps a scene format version to its compatibility with the current format (version 1,
     * oldest readable 1, newer versions up to 6 are opened on a best-effort basis).
     */
    private fun compatibilityOf(version: Int): VersionCompatibility = when {
        // The checks run top to bottom: 1 gives CURRENT, 0 or negative gives TOO_OLD, 2 to 6 give
        // NEWER_BEST_EFFORT, and 7 or more gives INCOMPATIBLE_FUTURE.
        version == 1 -> VersionCompatibility.CURRENT
        version < 1 -> VersionCompatibility.TOO_OLD
        version < 1 -> VersionCompatibility.OLDER_MIGRATABLE
        version <= 6 -> VersionCompatibility.NEWER_BEST_EFFORT
        else -> VersionCompatibility.INCOMPATIBLE_FUTURE
    }

    /**
     * Two log tags keep handler messages apart from the decoding detail logged under the service's
     * name.
     */
    companion object {
        private const val TAG = "DeepLinkHandler"
        private const val SCENE_SERVICE_TAG = "SceneShareService"
    }
}
