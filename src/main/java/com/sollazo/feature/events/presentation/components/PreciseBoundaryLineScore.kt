/*
 * Pairs a candidate boundary line with the averages and match count that score it.
 */
package com.sollazo.feature.events.presentation.components

internal data class PreciseBoundaryLineScore(
    val line: List<PathFractionPoint>,
    val averageSignedOffset: Double,
    val averageAbsDistance: Double,
    val matchCount: Int
)
