/*
 * Keeps saved sky-view scenes in a database through the DAO and converts between stored entities
 * and domain scenes, attaching a thumbnail to each scene. Saving a screenshot writes the bitmap
 * through ScreenshotStorage first and then inserts the entity with the returned path. Importing a
 * scene renders a 400x225 thumbnail through the render service and falls back to an empty path
 * when rendering fails. Deleting removes the screenshot file before the row, and a repair pass
 * re-renders thumbnails whose path is blank or whose file no longer exists.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.repository

import android.graphics.Bitmap
import com.sollazo.common.skyview.CameraState
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.ScreenshotStorage
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneDisplaySettings
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SelectedObject
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton holding only its injected dependencies, so every caller shares the same DAO-backed
 * flow and storage.
 */
@Singleton
class SkyViewScenesRepositoryImpl @Inject constructor(
    private val sceneDao: SkyViewSceneDao,
    private val screenshotStorage: ScreenshotStorage,
    private val renderService: EventSkyViewRenderService
) : SkyViewScenesRepository {
    /**
     * Each list the DAO flow emits is re-mapped to domain scenes, so collectors receive a fresh
     * converted list on every database change the DAO reports.
     */
    override val allScenesFlow: Flow<List<SkyViewScene>> = sceneDao.getAllScenesFlow().map { entities ->
        entities.map { it.toDomain() }
    }

    /**
     * One-shot snapshot, unlike allScenesFlow, which keeps emitting.
     */
    override suspend fun getAllScenes(): List<SkyViewScene> = sceneDao.getAllScenes().map { it.toDomain() }

    /**
     * The file is stored before the insert so the entity already carries its path. The returned
     * scene copies in the id the DAO reports, so a scene passed in with id 0 comes back with, for
     * example, id 7, plus the new path.
     */
    override suspend fun saveScreenshot(scene: SkyViewScene, screenshot: Bitmap): SkyViewScene {
        val screenshotPath = screenshotStorage.saveScreenshotTemp(screenshot)
        val entity = scene.toEntity().copy(screenshotPath = screenshotPath)
        val id = sceneDao.insertScene(entity)
        Timber.tag("SkyViewScenesRepository").d("Saved scene with id=$id")
        return scene.copy(id = id, screenshotPath = screenshotPath)
    }

    /**
     * Imported scenes come without a bitmap, so one is rendered from the scene's own camera,
     * location and date before the scene is stored.
     */
    override suspend fun insertScene(scene: SkyViewScene): SkyViewScene {
        // Generate screenshot for the imported scene
        val screenshot = renderSceneScreenshot(scene)

        if (screenshot != null) {
            Timber.tag("SkyViewScenesRepository").d("Generated screenshot for imported scene")
            return saveScreenshot(scene, screenshot)
        } else {
            // Fallback: insert without screenshot if rendering fails
            Timber.tag("SkyViewScenesRepository").w("Failed to generate screenshot, saving without")
            // An empty path marks a scene without a thumbnail. regenerateMissingThumbnails treats
            // a blank path as needing a render, so such scenes get a thumbnail on a later repair
            // pass.
            val entity = scene.toEntity().copy(screenshotPath = "")
            val id = sceneDao.insertScene(entity)
            Timber.tag("SkyViewScenesRepository").d("Saved imported scene with id=$id (no screenshot)")
            return scene.copy(id = id, screenshotPath = "")
        }
    }

    /**
     * Renders a screenshot for any scene using the render service.
     * Returns the rendered bitmap, or null if rendering failed.
     */
    suspend fun renderSceneScreenshot(scene: SkyViewScene): Bitmap? {
        return try {
            // The stored FOV columns default to 0 when null, so a displayFovHorizontal of 0
            // selects fieldOfView, while a value such as 60 is used as is.
            val position = scene.toJDPosition()
            // Use displayFovHorizontal if available, otherwise fall back to fieldOfView
            val effectiveFov = if (scene.cameraState.displayFovHorizontal > 0) {
                scene.cameraState.displayFovHorizontal
            } else {
                scene.cameraState.fieldOfView
            }
            // The view is aimed by the scene's centre azimuth and altitude rather than
            // rotateX/rotateY, at a fixed 16:9 size, with the FOV applied along the horizontal
            // axis to match the horizontal value chosen above.
            renderService.render(
                position = position,
                rotateX = scene.cameraState.centerAz,
                rotateY = scene.cameraState.centerAlt,
                showSkyPath = true,
                width = 400,
                height = 225,
                fieldOfView = effectiveFov,
                cameraFovAxis = CameraFovAxis.HORIZONTAL
            )
        } catch (e: Exception) {
            // Any exception, including one from the time-zone lookup in toJDPosition, turns into a
            // null result, so callers handle a failed render as "no screenshot".
            Timber.tag("SkyViewScenesRepository").e(e, "Error rendering scene screenshot")
            null
        }
    }

    override suspend fun deleteScene(id: Long) {
        val sceneId = id
        // Get the scene to find its screenshot path
        val entity = sceneDao.getSceneById(sceneId)
        // If no row has this id, no file is touched, but the delete call still runs.
        entity?.let {
            // Delete the screenshot file
            screenshotStorage.deleteScreenshot(it.screenshotPath)
        }
        // Delete from database
        sceneDao.deleteScene(sceneId)
        Timber.tag("SkyViewScenesRepository").d("Deleted scene with id=$sceneId")
    }

    /**
     * Regenerates screenshots for all scenes that have a blank screenshot path or whose screenshot file is missing.
     * Returns the number of screenshots regenerated.
     */
    override suspend fun regenerateMissingThumbnails(): Int {
        // Works on raw entities so the id and path can be checked and updated without a round trip
        // through the domain model.
        val allScenes = sceneDao.getAllScenes()
        var regeneratedCount = 0
        for (entity in allScenes) {
            // A blank path, such as the one insertScene writes after a failed render, and a path
            // whose file was removed both trigger a new render.
            val needsRegeneration = entity.screenshotPath.isBlank() ||
                !File(entity.screenshotPath).exists()
            if (needsRegeneration) {
                val scene = entity.toDomain()
                val screenshot = renderSceneScreenshot(scene)
                if (screenshot != null) {
                    val newPath = screenshotStorage.saveScreenshotTemp(screenshot)
                    // Only the path column changes; the other fields of the row stay as stored.
                    sceneDao.updateScreenshotPath(entity.id, newPath)
                    // Only successful renders are counted. Failures are logged and left blank or
                    // missing, so a later call retries them.
                    regeneratedCount++
                    Timber.tag("SkyViewScenesRepository").d(
                        "Regenerated thumbnail for scene ${entity.id}: ${entity.title}"
                    )
                } else {
                    Timber.tag("SkyViewScenesRepository").w(
                        "Failed to regenerate thumbnail for scene ${entity.id}"
                    )
                }
            }
        }
        Timber.tag("SkyViewScenesRepository").i(
            "Regenerated $regeneratedCount thumbnails out of ${allScenes.size} scenes"
        )
        return regeneratedCount
    }

    override suspend fun renameScene(id: Long, newTitle: String, newDescription: String) {
        val sceneId = id
        val title = newTitle
        val description = newDescription
        // Only the title and description columns are updated, so the camera, location and
        // screenshot stay as they were.
        sceneDao.updateTitleAndDescription(sceneId, title, description)
        Timber.tag("SkyViewScenesRepository").d("Updated scene $sceneId: title='$title'")
    }

    // Builds an observer position (radians) for the scene's location, time zone and date
    private fun SkyViewScene.toJDPosition(): JDPosition {
        val position = JDPosition()
        position.timeZone = DateTimeZone.forID(location.timezoneId)
        // The factor is pi/180, converting degrees to radians: a latitude of 45 becomes about
        // 0.785398.
        val latitude = location.latitude * 0.017453292519943295
        val longitude = location.longitude * 0.017453292519943295
        position.latitudeRad = latitude
        position.longitudeRad = longitude
        position.elevation = location.elevation.toDouble()
        // The sine and cosine of the latitude are stored alongside the radians, computed once from
        // the converted value.
        position.sinLat = Math.sin(latitude)
        position.cosLat = Math.cos(latitude)
        position.name = location.name
        position.jd = julianDate
        return position
    }

    private fun SkyViewSceneEntity.toDomain(): SkyViewScene {
        val objectId = selectedObjectId
        val objectName = selectedObjectName
        // Arguments are positional, so their order must match the SkyViewScene, CameraState,
        // SceneLocation and SceneDisplaySettings constructors. Null display FOV columns become 0f,
        // which renderSceneScreenshot reads as "use fieldOfView".
        return SkyViewScene(
            id,
            title,
            description,
            createdAt,
            CameraState(
                rotateX,
                rotateY,
                fieldOfView,
                centerAz,
                centerAlt,
                displayFovHorizontal ?: 0f,
                displayFovVertical ?: 0f
            ),
            julianDate,
            formattedDateTime,
            SceneLocation(
                locationLatitude,
                locationLongitude,
                locationElevation,
                locationName,
                locationTimezoneId
            ),
            if (objectId != null && objectName != null) {
                // A selected object is rebuilt only when both its id and name are stored. If
                // either one is null, the scene comes back with no selection.
                SelectedObject(objectId, objectName, selectedObjectLocked)
            } else {
                null
            },
            showObjectPath,
            skyPathType,
            screenshotPath,
            SceneDisplaySettings(
                showAtmosphere,
                showLandscape,
                bortleClass,
                landscapeIndex,
                showTopographicHorizon,
                constellationLinesAlpha,
                constellationArtBrightness,
                constellationBoundariesAlpha,
                deepSkySymbolBrightness
            )
        )
    }

    private fun SkyViewScene.toEntity(): SkyViewSceneEntity {
        // Scenes converted from entities always carry settings. For scenes without them, the row
        // gets atmosphere and landscape on, Bortle class 1, landscape 0, topographic horizon off
        // and 100 for each alpha or brightness.
        val settings = displaySettings
        return SkyViewSceneEntity(
            id = id,
            title = title,
            description = description,
            createdAt = createdAt,
            rotateX = cameraState.rotateX,
            rotateY = cameraState.rotateY,
            fieldOfView = cameraState.fieldOfView,
            centerAz = cameraState.centerAz,
            centerAlt = cameraState.centerAlt,
            displayFovHorizontal = cameraState.displayFovHorizontal,
            displayFovVertical = cameraState.displayFovVertical,
            julianDate = julianDate,
            formattedDateTime = formattedDateTime,
            locationLatitude = location.latitude,
            locationLongitude = location.longitude,
            locationElevation = location.elevation,
            locationName = location.name,
            locationTimezoneId = location.timezoneId,
            selectedObjectId = selectedObject?.id,
            selectedObjectName = selectedObject?.name,
            selectedObjectLocked = selectedObject?.isLocked ?: false,
            showObjectPath = showObjectPath,
            skyPathType = skyPathType,
            screenshotPath = screenshotPath,
            showAtmosphere = settings?.showAtmosphere ?: true,
            showLandscape = settings?.showLandscape ?: true,
            bortleClass = settings?.bortleClass ?: 1,
            landscapeIndex = settings?.landscapeIndex ?: 0,
            showTopographicHorizon = settings?.showTopographicHorizon ?: false,
            constellationLinesAlpha = settings?.constellationLinesAlpha ?: 100f,
            constellationArtBrightness = settings?.constellationArtBrightness ?: 100f,
            constellationBoundariesAlpha = settings?.constellationBoundariesAlpha ?: 100f,
            deepSkySymbolBrightness = settings?.deepSkySymbolBrightness ?: 100f
        )
    }

    companion object {
        /**
         * As an ARGB color int, 0 has every channel, alpha included, at zero, which makes it fully
         * transparent.
         */
        const val TRANSPARENT_ARGB = 0
    }
}
