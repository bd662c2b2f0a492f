/*
 * Stores one camera's sensor and imaging specifications as an immutable record and recomputes the
 * sensor diagonal on each read.
 */
package com.sollazo.feature.equipment.data.local.entity

import kotlin.math.sqrt

/**
 * The diagonal is the Pythagorean length of width and height: a 36 by 24 mm sensor gives sqrt(1296
 * + 576) = sqrt(1872), about 43.3 mm. createdAt defaults to the time of construction in epoch
 * milliseconds.
 */
data class CameraEntity(
    val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val sensorWidthMm: Double,
    val sensorHeightMm: Double,
    val resolutionMpx: Double,
    val pixelSizeMicrons: Double? = null,
    val sensorType: String? = null,
    val isCooled: Boolean = false,
    val builtInFocalLengthMm: Double? = null,
    val integratedImagingModesJson: String? = null,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
) {
    /** Sensor diagonal in mm */
    val sensorDiagonalMm: Double
        get() = sqrt(sensorWidthMm * sensorWidthMm + sensorHeightMm * sensorHeightMm)
}
