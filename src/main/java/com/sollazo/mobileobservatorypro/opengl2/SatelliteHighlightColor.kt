package com.sollazo.mobileobservatorypro.opengl2

/**
 * RGB highlight colour with float components.
 */
data class SatelliteHighlightColor(val red: Float, val green: Float, val blue: Float)
