/*
 * Groups a float min and max with an integer decimals count.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

internal data class NiceRange(val min: Float, val max: Float, val decimals: Int)
