/*
 * Holds single-frame and stacked signal-to-noise, the frame count and the improvement between
 * them.
 */
package com.sollazo.feature.equipment.domain.model

data class SnrStackingCalculation(
    val singleFrameSnr: Double,
    val numberOfFrames: Int,
    val stackedSnr: Double,
    val improvementFactor: Double,
) {
    companion object
}
