package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.os.SystemClock
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt

private const val TWO_PI = 2 * PI

/**
 * Reuses mutable ephemeris objects across calls, so one instance must not run build concurrently.
 */
internal class SolarShadowFrameBuilder {
    private val jdPosition = JDPosition()
    private val sun = SunObject()
    private val moon = MoonObject()
    private val coordinates = Coordinates3D()

    fun build(
        utJd: Double,
        timeOffsetHours: Double,
    ): SolarShadowFrameBuildResult {
        val buildStartedAtNs = SystemClock.elapsedRealtimeNanos()
        val jde = Ephemeris.toDynamicTime(utJd)
        // Must be set before moon.setPosition, which reads this position.
        jdPosition.jd = jde
        // Second argument is the preceding 0h UT, since Julian Days start at noon: 2460000.75
        // gives 2460000.5.
        val longitudeSubSolar = getLongitudeSubSolar(utJd, floor(utJd - 0.5) + 0.5, 0.0)

        val sunStartedAtNs = SystemClock.elapsedRealtimeNanos()
        // Julian millennia from J2000.0 in dynamical time; jde 2816795.0 gives t = 1.
        val t = (jde - 2451545.0) / 365250.0

        val t2 = t * t
        val t3 = t2 * t
        val t4 = t3 * t
        val t5 = t4 * t

        val terms = sun.computePeriodicTerms(t)

        // Heliocentric terms of the Earth, turned into the geocentric Sun
        var lonSum = terms.L0 + t * terms.L1 + t2 * terms.L2 + t3 * terms.L3 + t4 * terms.L4 + t5 * terms.L5
        val spSun = lonSum + PI

        var latSum = terms.B0 + t * terms.B1 + t2 * terms.B2 + t3 * terms.B3 + t4 * terms.B4
        val beSun = -latSum

        var radSum = terms.R0 + t * terms.R1 + t2 * terms.R2 + t3 * terms.R3 + t4 * terms.R4 + t5 * terms.R5
        var raSun = radSum

        // Kotlin's % keeps the dividend's sign, so a negative remainder is shifted into [0, 2π).
        val spFMRem = spSun % TWO_PI
        val sp = if (spFMRem < 0.0) spFMRem + TWO_PI else if (spFMRem >= TWO_PI) spFMRem - TWO_PI else spFMRem

        val beFMRem = beSun % TWO_PI
        // Latitude is kept in [-π, π].
        val be = if (beFMRem < -PI) beFMRem + TWO_PI else if (beFMRem > PI) beFMRem - TWO_PI else beFMRem

        val cosBe = cos(be)
        val x1 = raSun * cosBe * cos(sp)
        val y1 = raSun * cosBe * sin(sp)
        val z1 = raSun * sin(be)

        // Ecliptic to equatorial rotation
        val sunX = x1 + 0.000000440360 * y1 + (-1.90919e-7) * z1
        val sunY = -4.79966e-7 * x1 + 0.917482137087 * y1 + (-0.397776982902) * z1
        val sunZ = 0.397776982902 * y1 + 0.917482137087 * z1
        coordinates.set(sunX, sunY, sunZ)

        raSun = sqrt(coordinates.x * coordinates.x + coordinates.y * coordinates.y + coordinates.z * coordinates.z)
        // AU to kilometres, then to equatorial Earth radii; 1 AU is about 23455 radii.
        val SunDistanceEarthRadius = (raSun * 149597870.7) / 6378.137

        var SunLongitudeGC = atan2(coordinates.y, coordinates.x)
        while (SunLongitudeGC < 0) SunLongitudeGC += TWO_PI
        while (SunLongitudeGC >= TWO_PI) SunLongitudeGC -= TWO_PI

        val SunLatitudeGC = atan2(coordinates.z, sqrt(coordinates.y * coordinates.y + coordinates.x * coordinates.x))
        val sunDurationMs = (SystemClock.elapsedRealtimeNanos() - sunStartedAtNs) / 1_000_000.0

        val moonStartedAtNs = SystemClock.elapsedRealtimeNanos()
        moon.setPosition(jdPosition)
        // Geocentric right ascension, declination and distance (AU) of the Moon, as the Sun's
        // above; the distance gets the same AU-to-radii conversion.
        val moonPosition = moon.equatorialCoordinates
        val MoonDistanceEarthRadius = (moonPosition.z * 149597870.7) / 6378.137

        var MoonLongitudeGC = moonPosition.x
        while (MoonLongitudeGC < 0) MoonLongitudeGC += TWO_PI
        while (MoonLongitudeGC >= TWO_PI) MoonLongitudeGC -= TWO_PI

        val MoonLatitudeGC = moonPosition.y
        val moonDurationMs = (SystemClock.elapsedRealtimeNanos() - moonStartedAtNs) / 1_000_000.0

        // Both bodies use the same sub-solar longitude from this frame.
        val sunGc = toCartesian(SunLongitudeGC, SunLatitudeGC, SunDistanceEarthRadius, longitudeSubSolar)
        val moonGc = toCartesian(MoonLongitudeGC, MoonLatitudeGC, MoonDistanceEarthRadius, longitudeSubSolar)
        val totalDurationMs = (SystemClock.elapsedRealtimeNanos() - buildStartedAtNs) / 1_000_000.0

        return SolarShadowFrameBuildResult(
            frame = SolarEclipseShadowFrame(
                timeOffsetHours = timeOffsetHours,
                sunCenterX = sunGc[0].toFloat(),
                sunCenterY = sunGc[1].toFloat(),
                sunCenterZ = sunGc[2].toFloat(),
                moonCenterX = moonGc[0].toFloat(),
                moonCenterY = moonGc[1].toFloat(),
                moonCenterZ = moonGc[2].toFloat(),
            ),
            utJd = utJd,
            totalDurationMs = totalDurationMs,
            sunDurationMs = sunDurationMs,
            moonDurationMs = moonDurationMs,
        )
    }
}

/**
 * Greenwich sidereal angle (radians, 0..2π) at [utJd]: the mean sidereal time at the preceding
 * 0h UT [jd0h] advanced at the sidereal rate, plus [equationOfEquinoxes] (radians). It turns the
 * equatorial frame into the Earth-fixed one the shadow frames are drawn in.
 */
private fun getLongitudeSubSolar(utJd: Double, jd0h: Double, equationOfEquinoxes: Double): Double {
    val t = (jd0h - 2451545.0) / 36525.0
    val theta0 = 100.46061837 + 36000.770053608 * t + 0.000387933 * t * t - t * t * t / 38710000.0
    val degrees = theta0 + 360.98564736629 * (utJd - jd0h)
    val angle = Math.toRadians(degrees) + equationOfEquinoxes
    val wrapped = angle % TWO_PI
    return if (wrapped < 0.0) wrapped + TWO_PI else wrapped
}

/**
 * Earth-fixed cartesian coordinates (x towards Greenwich on the equator, z to the north pole) of
 * a body at right ascension [longitude], declination [latitude] and [distance] (Earth radii),
 * with the Earth turned by the sidereal angle [subSolarLongitude].
 */
private fun toCartesian(longitude: Double, latitude: Double, distance: Double, subSolarLongitude: Double): DoubleArray {
    val hourAngle = longitude - subSolarLongitude
    val cosLat = cos(latitude)
    return doubleArrayOf(distance * cosLat * cos(hourAngle), distance * cosLat * sin(hourAngle), distance * sin(latitude))
}
