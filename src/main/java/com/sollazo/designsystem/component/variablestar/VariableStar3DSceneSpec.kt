/*
 * Declares the axis, inclination and rotation-phase fields shared by the sealed 3D scene specs.
 */
package com.sollazo.designsystem.component.variablestar

sealed interface VariableStar3DSceneSpec {
    val axisAngleDeg: Float
    val inclinationDeg: Float
    val rotationPhase: Float
}
