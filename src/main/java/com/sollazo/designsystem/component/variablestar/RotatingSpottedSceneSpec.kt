/*
 * Describes a rotating spotted star for the 3D view, mapping its tilt and rotation phase onto the
 * shared scene-spec properties.
 */
package com.sollazo.designsystem.component.variablestar

data class RotatingSpottedSceneSpec(
  val axisTiltDeg: Float,
  override val inclinationDeg: Float,
  val rotationPhaseRad: Float,
  val spots: List<StarSpotSpec>,
  val temperatureScale: Float = 1f,
) : VariableStar3DSceneSpec {
    override val axisAngleDeg: Float
        get() = axisTiltDeg
    override val rotationPhase: Float
        get() = rotationPhaseRad
}
