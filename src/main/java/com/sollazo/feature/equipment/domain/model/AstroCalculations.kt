package com.sollazo.feature.equipment.domain.model

import kotlin.math.max

/**
 * Image scale of a camera behind an optic: arcseconds per pixel, the sensor's field in degrees and
 * how the scale samples typical seeing.
 */
data class ImageScaleCalculation(
    val focalLengthMm: Double,
    val pixelSizeMicrons: Double,
    val sensorWidthMm: Double,
    val sensorHeightMm: Double,
    val scaleArcsecondsPerPixel: Double,
    val fovWidthDegrees: Double,
    val fovHeightDegrees: Double,
    val samplingQuality: SamplingQuality,
) {
    enum class SamplingQuality {
        SEVERELY_UNDERSAMPLED,
        UNDERSAMPLED,
        OPTIMAL,
        OVERSAMPLED,
        SEVERELY_OVERSAMPLED,
    }
}

/**
 * How a deep-sky object sits in a field of view: both sizes in arcminutes, the share of the field
 * the object's larger side takes and the resulting framing quality.
 */
data class DsoFramingCalculation(
    val objectName: String,
    val objectWidthArcmin: Double,
    val objectHeightArcmin: Double,
    val fovWidthArcmin: Double,
    val fovHeightArcmin: Double,
    val fillPercent: Double,
    val framingQuality: FramingQuality,
) {
    enum class FramingQuality { TOO_SMALL, SMALL, GOOD, TIGHT, TOO_LARGE }

    companion object {
        fun create(
            objectName: String,
            objectWidthArcminutes: Double,
            objectHeightArcminutes: Double,
            fovWidthDegrees: Double,
            fovHeightDegrees: Double,
        ): DsoFramingCalculation {
            val fovWidthArcmin = fovWidthDegrees * 60.0
            val fovHeightArcmin = fovHeightDegrees * 60.0
            // The object's sides are set against the field's, the tighter of the two counts.
            val fill = if (fovWidthArcmin > 0.0 && fovHeightArcmin > 0.0) {
                max(objectWidthArcminutes / fovWidthArcmin, objectHeightArcminutes / fovHeightArcmin) * 100.0
            } else {
                0.0
            }
            val quality = when {
                fill > 100.0 -> FramingQuality.TOO_LARGE
                fill > 80.0 -> FramingQuality.TIGHT
                fill >= 30.0 -> FramingQuality.GOOD
                fill >= 10.0 -> FramingQuality.SMALL
                else -> FramingQuality.TOO_SMALL
            }
            return DsoFramingCalculation(
                objectName = objectName,
                objectWidthArcmin = objectWidthArcminutes,
                objectHeightArcmin = objectHeightArcminutes,
                fovWidthArcmin = fovWidthArcmin,
                fovHeightArcmin = fovHeightArcmin,
                fillPercent = fill,
                framingQuality = quality,
            )
        }
    }
}
