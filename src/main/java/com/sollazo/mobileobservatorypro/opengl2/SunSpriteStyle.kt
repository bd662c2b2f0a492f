/*
 * Holds the Sun sprite values computed by SolarSystemSunBrightness.spriteStyle.
 */
package com.sollazo.mobileobservatorypro.opengl2

internal data class SunSpriteStyle(
    val apparentMagnitude: Double,
    val pointSizePx: Float,
    val alpha: Float,
    val flareVisibility: Float,
)
