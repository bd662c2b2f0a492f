package com.sollazo.mobileobservatorypro.presentation.components.spiral

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

/**
 * Configuration for planet spiral rendering.
 * Contains all necessary data and settings for rendering a moon spiral (Jupiter or Saturn).
 */
data class PlanetSpiralConfig(
    val planetObject: CelestialObject,
    val planetNameResId: Int,
    val planetRadiusKm: Float,
    val bitmapWidth: Int,
    val scaleFactor: Float,
    val diameterKm: Float,
    val moons: List<MoonConfig>,
    val drawRedSpot: Boolean,
    val layoutResId: Int,
    val positionDrawViewId: Int,
    val spiralDrawViewId: Int,
    val spiralLayoutResId: Int,
    val logTag: String,
    val isSaturn: Boolean = false // Indicates if this is Saturn
)
