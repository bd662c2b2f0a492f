/*
 * Holds one immutable set of shadow parameters as plain doubles with no validation, and the name
 * suffixes mark which angles are in radians and which are in degrees, so callers must convert each
 * value to match its field.
 */
package com.sollazo.feature.events.presentation.components

internal data class PreciseShadowParameters(
    val x: Double,
    val y: Double,
    val dRad: Double,
    val muDegrees: Double,
    val l: Double,
    val tf: Double,
    val lDot: Double,
    val xDot: Double,
    val yDot: Double,
    val dDotRad: Double,
    val muDotRad: Double,
    val rho1: Double,
    val rho2: Double,
    val sdd: Double,
    val cdd: Double,
    val sd1: Double,
    val cd1: Double,
    val ff: Double,
    val siderealCorrectionDegrees: Double
)
