package com.sollazo.backup.data.repository

/**
 * Repräsentiert eine gespeicherte Himmelsansicht-Szene für das Backup.
 */
data class SkyViewSceneData(
    val id: Long,
    val title: String,
    val description: String,
    val createdAt: Long,

    // Ansichtsdaten
    val rotateX: Float,
    val rotateY: Float,
    val fieldOfView: Float,
    val centerAz: Float,
    val centerAlt: Float,
    val displayFovHorizontal: Float?,
    val displayFovVertical: Float?,

    // Datum und Zeit (als Julian Date)
    val julianDate: Double,
    val formattedDateTime: String,

    // Standortdaten
    val locationLatitude: Float,
    val locationLongitude: Float,
    val locationElevation: Float,
    val locationName: String,
    val locationTimezoneId: String,

    // Ausgewähltes Objekt und Optionen
    val selectedObjectId: String?,
    val selectedObjectName: String?,
    val selectedObjectLocked: Boolean = false,
    val showObjectPath: Boolean,
    val skyPathType: String?,

    // Screenshot-Pfad
    val screenshotPath: String,

    // Himmelsdarstellungs-Optionen
    val showAtmosphere: Boolean = true,
    val showLandscape: Boolean = true,
    val bortleClass: Int = 1,
    val landscapeIndex: Int = 0,
    val showTopographicHorizon: Boolean = false,
    val constellationLinesAlpha: Float = 100.0f,
    val constellationLineColor: Int = 0xFFFF,
    val constellationArtBrightness: Float = 100.0f,
    val constellationBoundariesAlpha: Float = 100.0f,
    val constellationBoundaryColor: Int = 0x4DB3FF,
    val deepSkySymbolBrightness: Float = 100.0f
)
