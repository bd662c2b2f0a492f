/*
 * Closed set of view modes made of three stateless objects and two data classes that hold optical
 * values as Doubles, so a when expression over it can be exhaustive.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

sealed class ViewingMode {
    object NoAtmosphere : ViewingMode()
    object NormalSkyView : ViewingMode()
    object NaturalView : ViewingMode()
    data class BildfeldCamera(
            val focalLengthMm: Double,
            val apertureMm: Double,
            val sensorWidthMm: Double,
            val sensorHeightMm: Double
    ) : ViewingMode()
    data class BildfeldEye(
            val apertureMm: Double,
            val magnification: Double,
            val limitingMagnitude: Double
    ) : ViewingMode()
}
