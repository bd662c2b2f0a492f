package com.sollazo.designsystem.component.variablestar

/**
 * Coefficients for radial pulsation scaling as a function of phase.
 *
 * @property radiusA1 Primary radius amplitude.
 * @property radiusPhi1 Primary radius phase offset.
 * @property radiusA2 Secondary radius amplitude.
 * @property radiusPhi2 Secondary radius phase offset.
 * @property tempA1 Primary temperature amplitude.
 * @property tempPhi1 Primary temperature phase offset.
 * @property tempA2 Secondary temperature amplitude.
 * @property tempPhi2 Secondary temperature phase offset.
 */
internal data class RadialCoefficients(
  val radiusA1: Double,
  val radiusPhi1: Double,
  val radiusA2: Double,
  val radiusPhi2: Double,
  val tempA1: Double,
  val tempPhi1: Double,
  val tempA2: Double,
  val tempPhi2: Double,
)
