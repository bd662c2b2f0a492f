package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share

import com.sollazo.common.skyview.CameraState
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneDisplaySettings
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SelectedObject
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

/**
 * Converts a ShareableScene back to a SkyViewScene.
 */
fun ShareableScene.toSkyViewScene(): SkyViewScene {
    // Imported scenes get id 0 and the current time, not the sender's values. Display settings
    // stay null only when every display field is missing.
    return SkyViewScene(
        id = 0, // New scene
        title = title,
        description = description,
        timestamp = System.currentTimeMillis(),
        cameraState = CameraState(
            rotateX = rotationX,
            rotateY = rotationY,
            fieldOfView = fieldOfView,
            centerAz = azimuth,
            centerAlt = altitude,
            displayFovHorizontal = fieldHorizontal,
            displayFovVertical = fieldVertical
        ),
        julianDate = julianDate,
        formattedDateTime = dateTime,
        location = SceneLocation(
            latitude = latitude,
            longitude = longitude,
            elevation = elevation,
            name = location,
            timezoneId = timeZone
        ),
        selectedObject = if (objectId != null && objectName != null) {
            // An object is restored only when both id and name are present; a missing lock flag
            // means unlocked.
            SelectedObject(
                id = objectId,
                name = objectName,
                isLocked = overlay ?: false
            )
        } else null,
        showObjectPath = showPlanets ?: false,
        skyPathType = spectrumType,
        thumbnailPath = "", // Shared scenes carry no thumbnail
        displaySettings = if (atmosphere != null || landscape != null || brightness != null || 
                              lightIntensity != null || timePhase != null || 
                              cameraLatitude != null || cameraAzimuth != null || 
                              cameraBearing != null || deepSkyBrightness != null) {
            // Missing fields take these values. For the alphas and the horizon flag, these equal
            // the values left out when sharing.
            SceneDisplaySettings(
                showAtmosphere = atmosphere ?: true,
                showLandscape = landscape ?: true,
                bortleClass = brightness ?: 1,
                landscapeIndex = lightIntensity ?: 0,
                showTopographicHorizon = timePhase ?: false,
                constellationLinesAlpha = cameraLatitude ?: 100f,
                constellationArtBrightness = cameraAzimuth ?: 100f,
                constellationBoundariesAlpha = cameraBearing ?: 100f,
                deepSkySymbolBrightness = deepSkyBrightness ?: 100f
            )
        } else null
    )
}
