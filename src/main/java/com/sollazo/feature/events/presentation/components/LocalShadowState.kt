/*
 * Holds the same six doubles as GlobeShadowState plus xPrime and yPrime, as a separate type rather
 * than a subtype.
 */
package com.sollazo.feature.events.presentation.components

internal data class LocalShadowState(
    val x: Double,
    val y: Double,
    val dDegrees: Double,
    val muDegrees: Double,
    val l1: Double,
    val l2: Double,
    val xPrime: Double,
    val yPrime: Double
)
