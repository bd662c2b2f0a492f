/*
 * Places a spot in radians, with its size as a radius fraction.
 */
package com.sollazo.designsystem.component.variablestar

internal data class SpotDefinition(
    val longitudeOffsetRad: Float,
    val latitudeRad: Float,
    val radiusFraction: Float,
)
