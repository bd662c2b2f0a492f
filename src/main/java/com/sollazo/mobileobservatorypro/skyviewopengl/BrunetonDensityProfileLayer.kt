/*
 * One density layer: its width in meters plus exponential, linear and constant terms.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class BrunetonDensityProfileLayer(
    val widthMeters: Double,
    val expTerm: Double,
    val expScalePerMeter: Double,
    val linearTermPerMeter: Double,
    val constantTerm: Double,
)
