/*
 * Groups the exposure, atmosphere, light-pollution and field-of-view values that feed deep-sky
 * image brightness.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Data-class equality compares every field. Omitted arguments default to brightness 2.0, a bias of
 * 0 EV, a floor of 0.08 and an overlay factor of 1.0.
 */
internal data class DeepSkyImageBrightnessInputs(
    val brightness: Double = 2.0,
    val meanSkyBrightness: Double,
    val exposureTime: Double,
    val maxExposure: Double,
    val exposureCompensation: Double,
    val noAtmosphereExposureExponent: Double,
    val isShowAtmosphere: Boolean,
    val isBildfeldSimulatorActive: Boolean,
    val skipAutoExposure: Boolean,
    val lightPollution: Float,
    val isNaturalSkyView: Boolean,
    val bortleVisibility: Float,
    val fovRadians: Double,
    val deepSkyImageExposureBiasEv: Double = 0.0,
    val exposureFloor: Float = 0.08f,
    val nightSkyOverlayVisibilityFactor: Double = 1.0,
)
