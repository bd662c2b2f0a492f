/*
 * Holds two lists of y coordinates, named for the rise and set curves.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

internal data class TwilightLocalHorizonOverlay(
    val riseY: List<Float>,
    val setY: List<Float>
)
