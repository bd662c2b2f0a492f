/*
 * Derives an imaging field of view and image scale from focal length, sensor size and pixel size;
 * fromCamera reads those inputs from a camera for a given sensor mode and passes them to create.
 */
package com.sollazo.feature.equipment.domain.model

import kotlin.math.atan

data class ImagingFovCalculation(
    val fovWidthDegrees: Double,
    val fovHeightDegrees: Double,
    val imageScaleArcsecPerPixel: Double,
    val focalLengthMm: Double,
    val sensorWidthMm: Double,
    val sensorHeightMm: Double,
) {
    companion object {
        fun create(
            focalLengthMm: Double,
            sensorWidthMm: Double,
            sensorHeightMm: Double,
            pixelSizeMicrons: Double,
        ): ImagingFovCalculation {
            val fl = focalLengthMm
            val fovWidth = Math.toDegrees(atan(sensorWidthMm / (fl * 2.0))) * 2.0
            val fovHeight = Math.toDegrees(atan(sensorHeightMm / (fl * 2.0))) * 2.0
            // Pixel size in mm times 206264.8 arcseconds per radian, over the focal length; e.g.
            // 3.76 µm at 500 mm gives about 1.55″ per pixel.
            val scale = pixelSizeMicrons / 1000.0 * 206264.8 / fl
            return ImagingFovCalculation(
                fovWidth,
                fovHeight,
                scale,
                fl,
                sensorWidthMm,
                sensorHeightMm,
            )
        }

        fun fromCamera(
            camera: Equipment.Camera,
            sensorType: String?,
        ): ImagingFovCalculation? {
            // Without a focal length for the mode, no result is produced.
            val fl = camera.focalLengthMmForMode(sensorType) ?: return null
            val geometry = camera.computeSensorGeometry(sensorType)
            // The fallback pixel size treats the pixel count as a grid with the full sensor's
            // aspect ratio; e.g. 24 Mpx on 36×24 mm gives sqrt(36e6) = 6000 columns, so 36000 /
            // 6000 = 6 µm, and 0.0 if any input is not positive.
            return create(
                fl,
                geometry.sensorWidthMm,
                geometry.sensorHeightMm,
                // Without a stated pixel size it follows from the sensor width and the pixel count.
                camera.pixelSizeMicrons ?: (if (camera.resolutionMpx > 0 && camera.sensorWidthMm > 0 && camera.sensorHeightMm > 0) camera.sensorWidthMm * 1000.0 /
                    kotlin.math.sqrt(camera.resolutionMpx * 1e6 * camera.sensorWidthMm / camera.sensorHeightMm) else 0.0),
            )
        }
    }
}
