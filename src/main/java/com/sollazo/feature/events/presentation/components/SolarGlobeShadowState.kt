/*
 * Holds six Doubles: x, y, two angles named in degrees, l1 and l2.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobeShadowState(
    val x: Double,
    val y: Double,
    val dDegrees: Double,
    val muDegrees: Double,
    val l1: Double,
    val l2: Double
)
