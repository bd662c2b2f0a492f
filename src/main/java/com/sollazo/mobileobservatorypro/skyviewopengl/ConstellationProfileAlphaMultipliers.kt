/*
 * Holds separate alpha multipliers for constellation lines, art and boundaries.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal data class ConstellationProfileAlphaMultipliers(
    val lines: Float,
    val art: Float,
    val boundaries: Float,
)
