/*
 * Holds one body's sky position, its ground point, its distance and an optional phase resource id.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.model

data class CelestialPosition(
  val altitude: Double,
  val azimuth: Double,
  val latitude: Double,
  val longitude: Double,
  val distance: Double,
  val phaseResourceId: Int? = null,
)
