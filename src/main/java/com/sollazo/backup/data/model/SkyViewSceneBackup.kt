package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Serializable backup form of a SkyView scene.
 *
 * Optional fields carry defaults so that data missing them can still be decoded.
 */
@Serializable
data class SkyViewSceneBackup(
    val id: Long = 0,
    val title: String,
    val description: String,
    val createdAt: Long,

    val rotateX: Float,
    val rotateY: Float,
    val fieldOfView: Float,
    val centerAz: Float,
    val centerAlt: Float,
    val displayFovHorizontal: Float? = null,
    val displayFovVertical: Float? = null,

    val julianDate: Double,
    val formattedDateTime: String,

    val locationLatitude: Float,
    val locationLongitude: Float,
    val locationElevation: Float,
    val locationName: String,
    val locationTimezoneId: String,

    val selectedObjectId: String? = null,
    val selectedObjectName: String? = null,
    val selectedObjectLocked: Boolean = false,
    val showObjectPath: Boolean,
    val skyPathType: String? = null,

    val screenshotPath: String,
    val screenshotBackupPath: String? = null,

    val showAtmosphere: Boolean = true,
    val showLandscape: Boolean = true,
    val bortleClass: Int = 1,
    val landscapeIndex: Int = 0,
    val showTopographicHorizon: Boolean = false,

    val constellationLinesAlpha: Float = 100f,
    val constellationLineColor: Int = 0xFFFF,
    val constellationArtBrightness: Float = 100f,
    val constellationBoundariesAlpha: Float = 100f,
    val constellationBoundaryColor: Int = 0x4DB3FF,
    val deepSkySymbolBrightness: Float = 100f
)
