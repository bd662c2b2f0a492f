/*
 * Holds the view angles, rotation and the radius, temperature and brightness scales of a radial
 * pulsator scene, exposing tilt and rotation through the shared scene-spec properties.
 */
package com.sollazo.designsystem.component.variablestar

data class RadialPulsationSceneSpec(
  val axisTiltDeg: Float = -20f,
  override val inclinationDeg: Float = 35f,
  val rotationPhaseRad: Float = 0f,
  val radiusScale: Float,
  val temperatureScale: Float,
  val brightnessScale: Float = 1f,
) : VariableStar3DSceneSpec {
    override val axisAngleDeg: Float
        get() = axisTiltDeg
    override val rotationPhase: Float
        get() = rotationPhaseRad
}
