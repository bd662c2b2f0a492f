package com.sollazo.mobileobservatorypro.presentation.eclipses

/**
 * Helper to represent a point in 2D drawing space
 */
internal data class DiagramScreenVector(val x: Float, val y: Float)
