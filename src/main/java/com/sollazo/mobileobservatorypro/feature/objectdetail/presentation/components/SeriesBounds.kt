/*
 * Holds the minimum and maximum float values that bound a data series.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

internal data class SeriesBounds(
  val min: Float,
  val max: Float
)
