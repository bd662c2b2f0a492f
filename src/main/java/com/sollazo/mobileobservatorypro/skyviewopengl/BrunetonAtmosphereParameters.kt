/*
 * Bundles the inputs of a layered atmosphere model: sun size, planet radii, density profiles,
 * per-channel coefficients, albedo and a scattering order count.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.cos

data class BrunetonAtmosphereParameters(
    val solarIrradiance: BrunetonSpectrum,
    val sunAngularRadiusRadians: Double,
    val bottomRadiusMeters: Double,
    val topRadiusMeters: Double,
    val rayleighDensity: BrunetonDensityProfile,
    val rayleighScattering: BrunetonSpectrum,
    val mieDensity: BrunetonDensityProfile,
    val mieScattering: BrunetonSpectrum,
    val mieExtinction: BrunetonSpectrum,
    val miePhaseFunctionG: Double,
    val absorptionDensity: BrunetonDensityProfile,
    val absorptionExtinction: BrunetonSpectrum,
    val groundAlbedo: BrunetonSpectrum,
    val maxSunZenithAngleDegrees: Double,
    val scatteringOrders: Int,
) {
    /**
     * Computed once at construction from the degree value: 90 gives about 0 and 120 gives −0.5.
     */
    val cosMaxSunZenithAngle: Double = cos(Math.toRadians(maxSunZenithAngleDegrees))

    companion object
}
