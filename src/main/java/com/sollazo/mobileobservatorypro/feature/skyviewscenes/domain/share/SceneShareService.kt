/*
 * Turns a SkyViewScene into a plain-text share Intent and finds the encoded payload in pasted
 * input. createShareIntent maps the scene to ShareableScene through toShareable and serializes it
 * with the json instance. It then Base64-encodes the UTF-8 bytes into the s query parameter of an
 * HTTPS link and wraps the title, description and link in an ACTION_SEND intent. extractSceneId
 * finds that payload in several input forms, and migrate stamps a decoded ShareableScene with
 * SCHEMA_VERSION.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share

import android.content.Intent
import android.util.Base64
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import timber.log.Timber

@Singleton
class SceneShareService @Inject constructor() {
    
    /**
     * ignoreUnknownKeys lets payloads with extra keys still decode, and encodeDefaults = false
     * leaves out every property equal to its default, such as an empty description or a null
     * optional, which shortens the link.
     */
    internal val json = Json { 
        ignoreUnknownKeys = true
        encodeDefaults = false
    }
    
    companion object {
        /**
         * Written into every encoded payload under the v key; migrate brings older scenes up to
         * it.
         */
        private const val SCHEMA_VERSION = 1
    }
    
    /**
     * Creates a share intent for the given scene.
     * Encodes scene data as Base64 JSON in an HTTPS URL.
     */
    fun createShareIntent(scene: SkyViewScene): Intent {
        val shareableScene = scene.toShareable()
        
        val jsonString = json.encodeToString(ShareableScene.serializer(), shareableScene)
        Timber.tag("SceneShareService").d("Encoded JSON length: ${jsonString.length}")
        // URL_SAFE uses - and _ instead of + and /, NO_WRAP keeps out line breaks, and NO_PADDING
        // drops trailing = signs, so the payload can sit in a query string unescaped.
        val base64Data = Base64.encodeToString(
            jsonString.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        
        // Scene data is passed in the "s" query parameter
        val shareUrl = "https://share.example/api/scene.php?s=$base64Data"
        
        Timber.tag("SceneShareService").d("Generated URL length: ${shareUrl.length}")
        // Only logs a warning; the intent is still built with the long link.
        if (shareUrl.length > 2000) {
            Timber.tag("SceneShareService").w("URL exceeds recommended length: ${shareUrl.length} > 2000")
        }
        
        // With a description the text is title, colon, description, a blank line and the link;
        // with an empty description it is just the title, a blank line and the link.
        val shareText = buildString {
            append(scene.title)
            if (scene.description.isNotEmpty()) {
                append(": ")
                append(scene.description)
            }
            append("\n\n")
            append(shareUrl)
        }
        
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            putExtra(Intent.EXTRA_SUBJECT, scene.title)
        }
    }
    
    /**
     * Flags become null unless true, and the four display percentages become null when equal to
     * 100f, so their keys are left out; toSkyViewScene restores false and 100f. overlay is true
     * only for a locked selected object. Several targets differ from their sources, e.g.
     * cameraLatitude holds constellationLinesAlpha.
     */
    private fun SkyViewScene.toShareable() = ShareableScene(
        version = SCHEMA_VERSION,
        title = title,
        description = description,
        julianDate = julianDate,
        dateTime = formattedDateTime,
        azimuth = cameraState.centerAz,
        altitude = cameraState.centerAlt,
        fieldOfView = cameraState.fieldOfView,
        rotationX = cameraState.rotateX,
        rotationY = cameraState.rotateY,
        fieldHorizontal = cameraState.displayFovHorizontal,
        fieldVertical = cameraState.displayFovVertical,
        latitude = location.latitude,
        longitude = location.longitude,
        elevation = location.elevation,
        location = location.name,
        timeZone = location.timezoneId,
        objectId = selectedObject?.id,
        objectName = selectedObject?.name,
        overlay = selectedObject?.takeIf { it.isLocked }?.let { true },
        showPlanets = showObjectPath.takeIf { it }?.let { true },
        spectrumType = skyPathType,
        atmosphere = displaySettings?.showAtmosphere,
        landscape = displaySettings?.showLandscape,
        brightness = displaySettings?.bortleClass,
        lightIntensity = displaySettings?.landscapeIndex,
        timePhase = displaySettings?.showTopographicHorizon?.takeIf { it }?.let { true },
        cameraLatitude = displaySettings?.constellationLinesAlpha?.takeIf { it != 100f },
        cameraAzimuth = displaySettings?.constellationArtBrightness?.takeIf { it != 100f },
        cameraBearing = displaySettings?.constellationBoundariesAlpha?.takeIf { it != 100f },
        deepSkyBrightness = displaySettings?.deepSkySymbolBrightness?.takeIf { it != 100f }
    )
    
    /**
     * Returns the payload text or null. Branches are tried in order, so any input holding
     * scene.php?s= takes the first one, and everything after the marker is kept:
     * ...scene.php?s=abc gives abc. Input with no ://, no leading / and no ? is taken whole as raw
     * payload. Empty results give null.
     */
    fun extractSceneId(input: String): String? {
        return when {
            // Handle URL with s= parameter
            "scene.php?s=" in input -> {
                val index = input.indexOf("scene.php?s=")
                input.substring(index + "scene.php?s=".length).takeIf { it.isNotEmpty() }
            }
            // Handle deep link
            input.startsWith("mobileobservatory://scene/") -> {
                val index = input.indexOf("mobileobservatory://scene/")
                input.substring(index + "mobileobservatory://scene/".length).takeIf { it.isNotEmpty() }
            }
            // Handle direct path
            input.startsWith("/scene/") -> {
                val index = input.indexOf("/scene/")
                input.substring(index + "/scene/".length).takeIf { it.isNotEmpty() }
            }
            // Handle raw Base64 data
            !input.contains("://") && !input.startsWith("/") && !input.contains("?") -> input.takeIf { it.isNotEmpty() }
            else -> null
        }
    }
    

    /**
     * Migrates a scene from an older version to the current schema.
     */
    fun migrate(scene: ShareableScene, fromVersion: Int): ShareableScene {
        // Steps one version at a time up to SCHEMA_VERSION; when fromVersion is already at or
        // above it, the loop does not run.
        var currentVersion = fromVersion
        var currentScene = scene
        
        while (currentVersion < SCHEMA_VERSION) {
            Timber.tag("SceneShareService").w("No migration defined for v$currentVersion -> v${currentVersion + 1}")
            Timber.tag("SceneShareService").d("Applied migration: v$fromVersion -> v${currentVersion + 1}")
            currentVersion++
        }
        
        // The returned scene carries SCHEMA_VERSION whatever fromVersion was.
        return currentScene.copy(version = SCHEMA_VERSION)
    }
}
