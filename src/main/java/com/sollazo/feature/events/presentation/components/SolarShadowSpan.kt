/*
 * Four edge fractions tagged with a SolarShadowZone; the class checks no range or edge order.
 */
package com.sollazo.feature.events.presentation.components

data class SolarShadowSpan(
    val leftFraction: Float,
    val rightFraction: Float,
    val topFraction: Float,
    val bottomFraction: Float,
    val zone: SolarShadowZone,
)
