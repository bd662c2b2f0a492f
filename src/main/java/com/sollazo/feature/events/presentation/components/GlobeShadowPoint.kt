/*
 * Holds a distance with l1Adjusted, l2Adjusted and zeta values, all as doubles.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeShadowPoint(
    val distance: Double,
    val l1Adjusted: Double,
    val l2Adjusted: Double,
    val zeta: Double
)
