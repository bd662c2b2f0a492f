/*
 * Holds one saved sky view scene as a flat record of its camera angles, time, observer location,
 * selected object, path, screenshot path and layer settings.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local

/**
 * Equality, hashing and copy() use every constructor field, so two scenes that differ only in id
 * compare unequal. Omitting id gives 0, the four layer values default to 100f, and bortleClass
 * defaults to 1. The display field-of-view pair, the selected object id and name, and skyPathType
 * may each be null.
 */
data class SkyViewSceneEntity(
    val id: Long = 0,
    val title: String,
    val description: String,
    val createdAt: Long,
    
    // Render state fields
    val rotateX: Float,
    val rotateY: Float,
    val fieldOfView: Float,
    val centerAz: Float,
    val centerAlt: Float,
    val displayFovHorizontal: Float?,
    val displayFovVertical: Float?,
    
    // Date/time fields
    val julianDate: Double,
    val formattedDateTime: String,
    
    // Location fields
    val locationLatitude: Float,
    val locationLongitude: Float,
    val locationElevation: Float,
    val locationName: String,
    val locationTimezoneId: String,
    
    // Selected Object fields
    val selectedObjectId: String?,
    val selectedObjectName: String?,
    val selectedObjectLocked: Boolean = false,
    
    // Path settings
    val showObjectPath: Boolean,
    val skyPathType: String?,
    
    // Screenshot path
    val screenshotPath: String,
    
    // Sky rendering settings
    val showAtmosphere: Boolean = true,
    val showLandscape: Boolean = true,
    val bortleClass: Int = 1,
    val landscapeIndex: Int = 0,
    val showTopographicHorizon: Boolean = false,
    
    // Layer opacities
    val constellationLinesAlpha: Float = 100f,
    val constellationArtBrightness: Float = 100f,
    val constellationBoundariesAlpha: Float = 100f,
    val deepSkySymbolBrightness: Float = 100f
)
