package com.sollazo.feature.skyview.domain.model

/**
 * timestamp defaults to wall-clock milliseconds at construction, not the sensor event's own time.
 */
data class SensorData(
    val azimuth: Float,      // Horizontal
    val pitch: Float,        // Vertical
    val roll: Float,         // Device roll
    val quaternion: Any?,    // 3D orientation
    val timestamp: Long = System.currentTimeMillis()
)
