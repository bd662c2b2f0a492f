/*
 * Groups the x, y, dDegrees, muDegrees, l1 and l2 doubles into one immutable value.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeShadowState(
    val x: Double,
    val y: Double,
    val dDegrees: Double,
    val muDegrees: Double,
    val l1: Double,
    val l2: Double
)
