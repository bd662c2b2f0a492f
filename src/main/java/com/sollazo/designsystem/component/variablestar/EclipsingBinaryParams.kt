/*
 * Holds the geometry for the orbit views, with inclination in degrees and the star sizes,
 * separation and masses given as ratios.
 */
package com.sollazo.designsystem.component.variablestar

data class EclipsingBinaryParams(
    val inclination: Float,
    val radiusRatio: Float,
    val separationRatio: Float,
    val temperatureRatio: Float,
    val massRatio: Float,
    val isContact: Boolean = false,
    val overrideEpochJD: Double? = null,
    val overridePeriod: Double? = null,
)
