package com.sollazo.feature.equipment.presentation

/**
 * What an optical setup delivers: the camera's field and image scale, and for a telescope its
 * visual limits (resolution, light grasp, depth of focus, limiting magnitude, useful
 * magnifications). The visual fields are null for a camera lens.
 */
data class OpticalSetupCalculation(
    val isVisualSetup: Boolean,
    val fovWidthDegrees: Double,
    val fovHeightDegrees: Double,
    val scaleArcsecondsPerPixel: Double,
    val samplingQuality: SeeingBasedSamplingQuality,
    val visualResolutionArcsec: Double?,
    val visualLightGatheringPower: Double?,
    val visualDepthOfFocusMm: Double?,
    val visualLimitingMagnitude: Double?,
    val visualMinUsefulMagnification: Double?,
    val visualMaxUsefulMagnification: Double?,
    val visualApertureMm: Double?,
    val visualIsCurrentSamplingOptimal: Boolean?,
    val visualPixelsNeededPerResolvedElement: Double?,
) {
    enum class SeeingBasedSamplingQuality {
        SEVERELY_UNDERSAMPLED,
        UNDERSAMPLED,
        OPTIMAL,
        OVERSAMPLED,
        SEVERELY_OVERSAMPLED,
    }
}
