/*
 * Computes the angular field a camera sensor covers behind a lens, in degrees, from the sensor
 * size and a focal length.
 */
package com.sollazo.feature.equipment.domain.model

import kotlin.math.atan

data class CameraLensFovCalculation(
    val fovWidthDegrees: Double,
    val fovHeightDegrees: Double,
    val focalLengthMm: Double,
    val camera: Equipment.Camera,
    val lens: Equipment.Lens,
) {
    companion object {
        // Falls back to the lens focal length when no explicit focal length is given
        fun create(
            camera: Equipment.Camera,
            lens: Equipment.Lens,
            focalLengthMm: Double?,
        ): CameraLensFovCalculation {
            val fl = focalLengthMm ?: lens.focalLengthMinMm
            // The full angle is twice atan of half the side over the focal length; e.g. a 36 mm
            // width at 50 mm gives 2·atan(0.36) ≈ 39.6°.
            val fovWidth = Math.toDegrees(atan(camera.sensorWidthMm / (fl * 2.0))) * 2.0
            val fovHeight = Math.toDegrees(atan(camera.sensorHeightMm / (fl * 2.0))) * 2.0
            return CameraLensFovCalculation(fovWidth, fovHeight, fl, camera, lens)
        }
    }
}
