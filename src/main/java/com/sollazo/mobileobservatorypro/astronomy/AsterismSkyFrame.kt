/*
 * Chart centre in radians and narrow-axis field of view in degrees.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismSkyFrame(
    val centerRightAscensionRad: Float,
    val centerDeclinationRad: Float,
    val narrowAxisFovDegrees: Float,
)
