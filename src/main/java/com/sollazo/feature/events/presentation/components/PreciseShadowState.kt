/*
 * Holds shadow state values with their rates; dDegrees and muDegrees use degrees while their rates
 * dDotRad and muDotRad use radians.
 */
package com.sollazo.feature.events.presentation.components

internal data class PreciseShadowState(
    val x: Double,
    val y: Double,
    val dDegrees: Double,
    val muDegrees: Double,
    val l1: Double,
    val l2: Double,
    val xDot: Double,
    val yDot: Double,
    val dDotRad: Double,
    val muDotRad: Double,
    val l1Dot: Double,
    val l2Dot: Double
)
