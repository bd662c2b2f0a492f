/*
 * Holds the min and max that findBounds picks from the finite values.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

internal data class SeriesBounds(val min: Float, val max: Float)
