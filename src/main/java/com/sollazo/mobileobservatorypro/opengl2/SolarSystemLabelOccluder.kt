package com.sollazo.mobileobservatorypro.opengl2

/**
 * Screen-space stand-in for an opaque or semi-opaque occluder, such as a planet sphere.
 */
data class SolarSystemLabelOccluder(
    val screenX: Float,
    val screenY: Float,
    val radiusPx: Float,
    val distanceToEye: Float
)
