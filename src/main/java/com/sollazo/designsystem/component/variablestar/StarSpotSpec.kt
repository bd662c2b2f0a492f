/*
 * Describes a spot in degrees; the soft edge defaults to 5°.
 */
package com.sollazo.designsystem.component.variablestar

data class StarSpotSpec(
    val latitudeDeg: Float,
    val longitudeDeg: Float,
    val angularRadiusDeg: Float,
    val contrast: Float,
    val softEdgeDeg: Float = 5f,
)
