package com.sollazo.feature.skyview.domain.model

/**
 * quaternion is untyped and may be null. No field here is range-checked.
 */
data class CameraOrientation(
    val azimuth: Float,      // Horizontal direction
    val altitude: Float,     // Vertical angle
    val roll: Float,         // Device rotation
    val quaternion: Any?     // Full 3D orientation
)
