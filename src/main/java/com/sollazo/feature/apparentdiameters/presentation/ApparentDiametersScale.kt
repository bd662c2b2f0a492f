package com.sollazo.feature.apparentdiameters.presentation

import kotlin.math.ln

/**
 * Logarithmic scale for apparent diameters visualization.
 * Position 0 corresponds to 5 degrees, position 1000 to 1 arcsecond.
 */
object ApparentDiametersScale {
    const val ORIGIN = 0

    // 1 arcsecond in degrees
    private const val MIN_FOV_DEG = 0.0002777777777777778
    private const val MAX_FOV_DEG = 5.0

    // ln(MIN_FOV_DEG / MAX_FOV_DEG): the slider's whole range, from 5 degrees down to 1 arcsecond
    val LOG_MIN_RATIO = ln(5.555555555555556e-05)

    /**
     * Maps a diameter in degrees, clamped to 1 arcsecond..5 degrees, to a scale position.
     */
    fun diameterToPosition(diameterDegrees: Double): Float {
        // Clamping keeps every result within positions 0 to 1000.
        val clamped = diameterDegrees.coerceIn(MIN_FOV_DEG, MAX_FOV_DEG)
        val log = ln(clamped / MAX_FOV_DEG)
        // Both logs are negative, so the position grows as the diameter shrinks. For example, 0.05
        // degrees gives ln(0.01)/ln(5.56e-5)*1000, which is about 470.
        val pos = log / LOG_MIN_RATIO * 1000.0
        return pos.toFloat()
    }
}
