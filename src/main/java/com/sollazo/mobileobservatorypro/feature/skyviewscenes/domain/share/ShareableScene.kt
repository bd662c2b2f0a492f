/*
 * Defines the compact serialized form of a shared scene and the mapping from it back to a
 * SkyViewScene. Each ShareableScene property has a short JSON key. Optional properties default to
 * null or a fixed value, so with encodeDefaults off they are left out. Properties with no default,
 * such as t, jd, dt, az, alt, fov, rx, ry, lat, lon, loc and tz, must be in the payload for
 * decoding to succeed. toSkyViewScene turns a decoded instance into a new scene and fills in
 * defaults for any absent keys. toString prints the fields under their short keys.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share

import com.sollazo.common.skyview.CameraState
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneDisplaySettings
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SelectedObject
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Converts a ShareableScene back to a SkyViewScene.
 */
fun ShareableScene.toSkyViewScene(): SkyViewScene {
    // Builds a new scene: id is 0 and createdAt is the current time, neither taken from the
    // payload. Camera and location values are copied straight across, so fh, fv and elev come back
    // as 0f when their keys were absent, and d comes back as an empty string.
    return SkyViewScene(
        id = 0, // New scene
        title = title,
        description = description,
        createdAt = System.currentTimeMillis(),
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
            // Needs both objectId and objectName, otherwise no object is selected. A missing
            // overlay means unlocked, because toShareable writes it only as true.
            SelectedObject(
                id = objectId,
                name = objectName,
                isLocked = overlay ?: false
            )
        } else null,
        showObjectPath = showPlanets ?: false,
        skyPathType = spectrumType,
        screenshotPath = "", // Shared scenes carry no thumbnail
        displaySettings = if (atmosphere != null || landscape != null || brightness != null || 
                              lightIntensity != null || timePhase != null || 
                              cameraLatitude != null || cameraAzimuth != null || 
                              cameraBearing != null || deepSkyBrightness != null) {
            // Built only when at least one display key was decoded. Each absent key takes the
            // fallback written here. For example, a payload whose only display key is brt=5 gives
            // bortleClass 5, atmosphere and landscape on, landscapeIndex 0, the topographic
            // horizon off, and all four alpha and brightness values at 100f. cameraLatitude,
            // cameraAzimuth and cameraBearing fill the three constellation values, matching how
            // toShareable wrote them.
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

/**
 * Compact shareable scene format.
 * Field names use very short keys for compact serialized output.
 */
@Serializable
data class ShareableScene(
    @SerialName("v") val version: Int = 1,
    @SerialName("t") val title: String,
    @SerialName("d") val description: String = "",
    @SerialName("jd") val julianDate: Double,
    @SerialName("dt") val dateTime: String,
    @SerialName("az") val azimuth: Float,
    @SerialName("alt") val altitude: Float,
    @SerialName("fov") val fieldOfView: Float,
    @SerialName("rx") val rotationX: Float,
    @SerialName("ry") val rotationY: Float,
    @SerialName("fh") val fieldHorizontal: Float = 0f,
    @SerialName("fv") val fieldVertical: Float = 0f,
    @SerialName("lat") val latitude: Float,
    @SerialName("lon") val longitude: Float,
    @SerialName("elev") val elevation: Float = 0f,
    @SerialName("loc") val location: String,
    @SerialName("tz") val timeZone: String,
    @SerialName("objId") val objectId: String? = null,
    @SerialName("objN") val objectName: String? = null,
    @SerialName("ol") val overlay: Boolean? = null,
    @SerialName("sp") val showPlanets: Boolean? = null,
    @SerialName("spt") val spectrumType: String? = null,
    @SerialName("atm") val atmosphere: Boolean? = null,
    @SerialName("lnd") val landscape: Boolean? = null,
    @SerialName("brt") val brightness: Int? = null,
    @SerialName("lni") val lightIntensity: Int? = null,
    @SerialName("tph") val timePhase: Boolean? = null,
    @SerialName("cla") val cameraLatitude: Float? = null,
    @SerialName("cab") val cameraAzimuth: Float? = null,
    @SerialName("cba") val cameraBearing: Float? = null,
    @SerialName("dsb") val deepSkyBrightness: Float? = null,
) {
    // The string form lists fields under their short keys.
    override fun toString(): String =
        "ShareableScene(v=$version, t=$title, d=$description, jd=$julianDate, dt=$dateTime, az=$azimuth, " +
            "alt=$altitude, fov=$fieldOfView, rx=$rotationX, ry=$rotationY, fh=$fieldHorizontal, " +
            "fv=$fieldVertical, lat=$latitude, lon=$longitude, elev=$elevation, loc=$location, tz=$timeZone, " +
            "objId=$objectId, objN=$objectName, ol=$overlay, sp=$showPlanets, spt=$spectrumType, " +
            "atm=$atmosphere, lnd=$landscape, brt=$brightness, lni=$lightIntensity, tph=$timePhase, " +
            "cla=$cameraLatitude, cab=$cameraAzimuth, cba=$cameraBearing, dsb=$deepSkyBrightness)"
}
