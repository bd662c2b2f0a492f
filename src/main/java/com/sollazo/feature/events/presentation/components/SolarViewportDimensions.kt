/*
 * Width and height as floats, with no check on sign or zero.
 */
package com.sollazo.feature.events.presentation.components

data class SolarViewportDimensions(val width: Float, val height: Float)
