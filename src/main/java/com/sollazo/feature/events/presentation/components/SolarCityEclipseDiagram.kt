package com.sollazo.feature.events.presentation.components

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot

/** Plottable disk-relative geometry for one observer. */
data class SolarCityEclipseDiagram(
    val sunRadius: Double = 1.0,
    val moonRadiusInSunRadii: Double,
    val moonCenterOffsetXInSunRadii: Double,
    val moonCenterOffsetYInSunRadii: Double,
    val isTotal: Boolean,
    val sunAltitudeDegrees: Double? = null,
    val coverageFraction: Double? = null
)

/**
 * The Sun and Moon disks as an observer at localLatitude/localLongitude (degrees) sees them at
 * eventJd: the Moon's radius and centre offset in Sun radii, x toward higher azimuth, y upward.
 * Null when the Moon does not touch the Sun's disk there and then.
 */
fun calculateSolarCityEclipseDiagram(
    eventJd: Double,
    localLatitude: Double,
    localLongitude: Double
): SolarCityEclipseDiagram? {
    val position = JDPosition().apply {
        latitudeRad = Math.toRadians(localLatitude)
        longitudeRad = Math.toRadians(localLongitude)
        jd = eventJd
    }
    val sun = CelestialObjectFactory.createSolarSystemObject("ID10SolarSystem0")
    val moon = CelestialObjectFactory.createSolarSystemObject("ID10SolarSystem1")
    // getHorizontalPosition places each body first, so the semi-diameters are read after it.
    val sunHorizontal = sun.getHorizontalPosition(position)
    val moonHorizontal = moon.getHorizontalPosition(position)
    val sunRadius = sun.getSemiDiameter()
    if (sunRadius <= 0.0) return null
    val moonRadius = moon.getSemiDiameter() / sunRadius
    var deltaAzimuth = moonHorizontal.x - sunHorizontal.x
    if (deltaAzimuth > PI) deltaAzimuth -= 2 * PI else if (deltaAzimuth < -PI) deltaAzimuth += 2 * PI
    val offsetX = deltaAzimuth * cos(sunHorizontal.y) / sunRadius
    val offsetY = (moonHorizontal.y - sunHorizontal.y) / sunRadius
    val separation = hypot(offsetX, offsetY)
    if (separation >= 1.0 + moonRadius) return null
    return SolarCityEclipseDiagram(
        moonRadiusInSunRadii = moonRadius,
        moonCenterOffsetXInSunRadii = offsetX,
        moonCenterOffsetYInSunRadii = offsetY,
        isTotal = moonRadius >= 1.0 && separation <= moonRadius - 1.0,
        sunAltitudeDegrees = Math.toDegrees(sunHorizontal.y)
    )
}
