package com.sollazo.designsystem.component.variablestar

/**
 * Physical state of a radial pulsator at a given phase.
 *
 * @property radiusScale Normalized stellar radius `R / <R>`.
 * @property temperatureScale Normalized temperature scale.
 * @property luminosityScale Normalized luminosity.
 * @property magnitude Apparent visual magnitude proxy used by this model.
 * @property normalizedMagnitude Magnitude normalized over the cycle.
 */
data class RadialPhysicalState(
  val radiusScale: Float,
  val temperatureScale: Float,
  val luminosityScale: Float,
  val magnitude: Float,
  val normalizedMagnitude: Float,
)
