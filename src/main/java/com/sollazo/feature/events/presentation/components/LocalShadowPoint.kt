/*
 * Carries the same four doubles as GlobeShadowPoint (distance, l1Adjusted, l2Adjusted, zeta), but
 * as a separate type.
 */
package com.sollazo.feature.events.presentation.components

internal data class LocalShadowPoint(
    val distance: Double,
    val l1Adjusted: Double,
    val l2Adjusted: Double,
    val zeta: Double
)
