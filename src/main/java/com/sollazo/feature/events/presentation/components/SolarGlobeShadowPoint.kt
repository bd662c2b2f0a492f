/*
 * Groups four Double values: a distance, two adjusted values and zeta.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobeShadowPoint(
    val distance: Double,
    val l1Adjusted: Double,
    val l2Adjusted: Double,
    val zeta: Double
)
