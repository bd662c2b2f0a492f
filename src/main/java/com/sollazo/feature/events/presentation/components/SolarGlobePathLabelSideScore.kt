/*
 * Holds an integer valid count and a Float total margin for one path label side.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobePathLabelSideScore(
    val validCount: Int,
    val totalMargin: Float,
)
