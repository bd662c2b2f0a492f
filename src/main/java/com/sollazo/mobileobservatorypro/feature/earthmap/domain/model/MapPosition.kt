/*
 * Pairs a point's map x and y with its latitude and longitude.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.model

data class MapPosition(
  val x: Float,
  val y: Float,
  val latitude: Double,
  val longitude: Double,
  val phaseResourceId: Int? = null,
)
