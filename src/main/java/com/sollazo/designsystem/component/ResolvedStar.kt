package com.sollazo.designsystem.component

/**
 * Data class representing a resolved star for display.
 */
data class ResolvedStar(
    val label: String,
    val labelWithMag: String,
    val x: Float,
    val y: Float,
    val magnitude: Float?,
    val spectralClass: Char?,
)
