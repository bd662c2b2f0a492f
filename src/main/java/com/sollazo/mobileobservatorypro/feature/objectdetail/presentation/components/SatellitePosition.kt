/*
 * Holds the satellite's latitude and longitude as floats for the map.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

data class SatellitePosition(
  val latitude: Float,
  val longitude: Float
)
