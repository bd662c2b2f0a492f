/*
 * Holds the axis angle and inclination, in degrees, for the rotating spotted star.
 */
package com.sollazo.designsystem.component.variablestar

data class RotatingSpottedStarParams(
    val axisAngleDeg: Float,
    val inclinationDeg: Float,
)
