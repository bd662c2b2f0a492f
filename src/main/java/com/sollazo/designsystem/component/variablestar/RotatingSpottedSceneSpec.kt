package com.sollazo.designsystem.component.variablestar

/**
 * Orientation and rotation phase must be given; temperature defaults to 1.
 */
data class RotatingSpottedSceneSpec(
  override val axisTiltDeg: Float,
  override val inclinationDeg: Float,
  override val rotationPhaseRad: Float,
  val spots: List<StarSpotSpec>,
  val temperatureScale: Float = 1f,
) : VariableStar3DSceneSpec
