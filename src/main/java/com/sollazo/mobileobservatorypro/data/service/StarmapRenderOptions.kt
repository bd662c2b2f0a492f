/*
 * Holds immutable star-map drawing settings; the defaults give a 15-degree field, a 6.5 magnitude
 * limit, marker lines on and the object path off.
 */
package com.sollazo.mobileobservatorypro.data.service

data class StarmapRenderOptions(
    val fovDegrees: Float = 15f,
    val isUserSelectedFov: Boolean = false,
    val limitingMagnitude: Float = 6.5f,
    val showMarkerLines: Boolean = true,
    val showObjectPath: Boolean = false,
    val pathDurationDays: Int = 90,
    val pathAlpha: Float = 0.6f,
    val pathLabelDensityMultiplier: Float = 4f,
    val useEquatorialOrientation: Boolean = true,
    val appearanceScale: Float = 1f
)
