/*
 * Groups formatted Moon and Sun position and size values, plus libration angles, for the moment of
 * greatest eclipse. Only the Moon's horizontal parallax is also kept as a raw Double in degrees.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class GreatestEclipseAstronomyDetails(
    val moonCoordinates: String,
    val sunCoordinates: String,
    val moonHorizontalParallaxDegrees: Double,
    val moonRightAscension: String,
    val moonDeclination: String,
    val moonSemidiameter: String,
    val moonHorizontalParallax: String,
    val sunRightAscension: String,
    val sunDeclination: String,
    val sunSemidiameter: String,
    val sunHorizontalParallax: String,
    val librationLongitude: String,
    val librationLatitude: String,
    val librationColongitude: String
)
