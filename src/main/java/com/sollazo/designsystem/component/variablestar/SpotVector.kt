/*
 * Describes a spot by x, y and z components plus a radian radius, contrast and soft edge.
 */
package com.sollazo.designsystem.component.variablestar

internal data class SpotVector(
    val x: Double,
    val y: Double,
    val z: Double,
    val radiusRad: Double,
    val contrast: Double,
    val softEdgeRad: Double,
)
