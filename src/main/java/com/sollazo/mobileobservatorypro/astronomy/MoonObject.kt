package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The Moon. Its geocentric place comes from the main periodic terms of the ELP-2000/82 lunar
 * theory as tabulated by Meeus (Astronomical Algorithms, ch. 47): longitude to about 10",
 * distance to a few km. Phase and age follow from its elongation from the Sun.
 */
class MoonObject : SolarSystemObject {
    private val moon = Moon()

    /** Mean elongation D, mean anomaly of the Sun M, of the Moon M', argument of latitude F (radians, last update). */
    @JvmField var meanElongation = 0.0
    @JvmField var sunMeanAnomaly = 0.0
    @JvmField var meanAnomaly = 0.0
    @JvmField var argumentOfLatitude = 0.0
    /** Meeus 47.6: E = 1 - 0.002516 T, the Earth-eccentricity factor of the terms in M. */
    @JvmField var eccentricityFactor = 1.0

    constructor() : super("ID10SolarSystem1", 0.5, 5.0)

    constructor(context: Context?) : super(context, "ID10SolarSystem1", 0.5, 5.0)

    constructor(other: MoonObject) : super(other)

    override fun getDisplayName(context: Context): String = context.resources.getString(R.string.Moon)

    override fun createEphemerisObject(context: Context): CelestialObject = MoonObject(this)

    override fun getBasis(): BasisCelestialObject = moon

    override fun getRadiusKm(): Float = 1737.4f

    /** Rise and set of the Moon's upper limb with refraction and parallax (Meeus ch. 15: 0.7275·π − 34'). */
    override fun getRiseSetAltitude(): Double {
        val parallax = Math.asin(6378.14 / (geocentricEclipticCoordinates.z * AU_KM).coerceAtLeast(356000.0))
        return 0.7275 * parallax - Math.toRadians(34.0 / 60.0)
    }

    /**
     * The rise, set and transit searches (computing set) sample the geocentric place: the parallax
     * at the event is in getRiseSetAltitude.
     */
    override fun updateFromEquatorial(equatorial: Coordinates3D) {
        if (computing) equatorial.copyTo(topocentricCoordinates) else super.updateFromEquatorial(equatorial)
    }

    /** Longitude of the mean ascending node (radians) for the last update. */
    fun nodeLongitude(): Double {
        val t = (jdPosition.jd - 2451545.0) / 36525.0
        return Math.toRadians(normalizeDegrees(125.0445479 - 1934.1362891 * t))
    }

    override fun setPosition(jd: JDPosition) {
        jd.copyTo(jdPosition)
        computeGeocentricEcliptic(jdPosition.jd, geocentricEclipticCoordinates, this)
        // The Moon is placed from the Earth; its heliocentric place is the Earth's plus the Moon's offset.
        Ephemeris.subtractSpherical(geocentricEclipticCoordinates, oppositeOf(jdPosition.geoEclCoordSun), heliocentricCoordinates)
        Ephemeris.setEquatorialFromEcliptic(geocentricEclipticCoordinates, Ecliptic.getObliquity(jdPosition.jd), equatorialCoordinates)
        updateFromEquatorial(equatorialCoordinates)
    }

    /**
     * As updatePosition, then the heliocentric place is the Earth's plus the Moon's geocentric
     * offset times [factor] (PlanetOrbitReader draws the Moon's orbit spread out from the Earth).
     */
    fun updatePositionWithOffset(datePosition: DatePosition, factor: Double) {
        updatePosition(datePosition)
        val earth = SphericalMath.sphericalToCartesian(oppositeOf(jdPosition.geoEclCoordSun))
        val moon = SphericalMath.sphericalToCartesian(geocentricEclipticCoordinates)
        SphericalMath.cartesianToSpherical(earth.x + factor * moon.x, earth.y + factor * moon.y, earth.z + factor * moon.z, heliocentricCoordinates)
    }

    /** Phase angle Sun-Moon-Earth (radians) for the last update. */
    override fun getPhaseAngle(): Double {
        val sun = jdPosition.geoEclCoordSun
        val lambda = geocentricEclipticCoordinates.x
        val beta = geocentricEclipticCoordinates.y
        val psi = Math.acos((cos(beta) * cos(lambda - sun.x)).coerceIn(-1.0, 1.0))
        val r = sun.z * AU_KM
        val delta = geocentricEclipticCoordinates.z * AU_KM
        return atan2(r * sin(psi), delta - r * cos(psi))
    }

    /**
     * Apparent diameter in arcseconds seen from a place where the Moon stands at [altitude]
     * (radians): the geocentric one enlarged by the observer's nearness, s' = s (1 + sin h sin π)
     * (Meeus ch. 55), for the last update.
     */
    fun getTopocentricDiameter(altitude: Double): Double {
        val distanceKm = geocentricEclipticCoordinates.z * AU_KM
        val geocentric = Math.toDegrees(2.0 * Math.atan(getRadiusKm() / distanceKm)) * 3600.0
        return geocentric * (1.0 + sin(altitude) * 6378.14 / distanceKm)
    }

    /** Illuminated fraction of the disc, 0 at new and 1 at full moon. */
    fun illuminatedFraction(): Double = (1.0 + cos(getPhaseAngle())) / 2.0

    fun getPhaseFraction(): Double = illuminatedFraction()

    /** Elongation of the Moon east of the Sun in ecliptic longitude, 0..360° (0 new, 180 full). */
    fun getPhaseDegrees(): Double =
        normalizeDegrees(Math.toDegrees(geocentricEclipticCoordinates.x - jdPosition.geoEclCoordSun.x))

    /** Days since the last new moon, from the elongation and the mean synodic month. */
    fun getAgeInDays(): Double = getPhaseDegrees() / 360.0 * SYNODIC_MONTH

    /** 0 new, 1 waxing crescent, 2 first quarter, 3 waxing gibbous, 4 full, 5 waning gibbous, 6 last quarter, 7 waning crescent. */
    fun getPhaseIndex(): Int = (((getPhaseDegrees() + 22.5) % 360.0) / 45.0).toInt()

    /** Drawable of the Moon at its phase: new, full, or the plain Moon icon in between (the app ships no other phase images). */
    fun getPhaseResourceId(): Int =
        when (getPhaseIndex()) {
            0 -> R.drawable.ic_moon_new
            4 -> R.drawable.ic_moon_full
            else -> R.drawable.icon_moon
        }

    /**
     * One sentence for tonight's summary: illuminated fraction, rise and set at [position] (local
     * hours; "-" when there is none that day).
     */
    fun getDescription(context: Context, position: DatePosition): String {
        updatePosition(position)
        val percent = Math.round(illuminatedFraction() * 100.0).toString() + "%"
        return context.getString(
            R.string.TonightsBestGeneralTextMoon,
            percent,
            NiceLayout.formatTime(calculateRise(position).time, position.is24Hour),
            NiceLayout.formatTime(calculateSet(position).time, position.is24Hour),
        )
    }

    override fun getApparentMagnitude(heliocentricDistance: Double, geocentricDistance: Double, sunEarthDistance: Double): Double {
        // Allen's phase law: -12.73 + 0.026|i| + 4e-9 i^4 (i in degrees)
        val i = abs(Math.toDegrees(getPhaseAngle()))
        return -12.73 + 0.026 * i + 4.0e-9 * i * i * i * i
    }

    override fun getMagnitude(): Float = getApparentMagnitude(0.0, 0.0, 0.0).toFloat()

    override fun getTypeByte(): Byte = 1

    companion object {
        const val SYNODIC_MONTH = 29.530588853

        private fun normalizeDegrees(d: Double): Double {
            val r = d % 360.0
            return if (r < 0) r + 360.0 else r
        }

        private fun oppositeOf(c: Coordinates3D) = Coordinates3D(c.x + PI, -c.y, c.z)

        // D, M, M', F, Σl (1e-6 deg), Σr (1e-3 km)
        private val LR = intArrayOf(
            0, 0, 1, 0, 6288774, -20905355, 2, 0, -1, 0, 1274027, -3699111, 2, 0, 0, 0, 658314, -2955968,
            0, 0, 2, 0, 213618, -569925, 0, 1, 0, 0, -185116, 48888, 0, 0, 0, 2, -114332, -3149,
            2, 0, -2, 0, 58793, 246158, 2, -1, -1, 0, 57066, -152138, 2, 0, 1, 0, 53322, -170733,
            2, -1, 0, 0, 45758, -204586, 0, 1, -1, 0, -40923, -129620, 1, 0, 0, 0, -34720, 108743,
            0, 1, 1, 0, -30383, 104755, 2, 0, 0, -2, 15327, 10321, 0, 0, 1, 2, -12528, 0,
            0, 0, 1, -2, 10980, 79661, 4, 0, -1, 0, 10675, -34782, 0, 0, 3, 0, 10034, -23210,
            4, 0, -2, 0, 8548, -21636, 2, 1, -1, 0, -7888, 24208, 2, 1, 0, 0, -6766, 30824,
            1, 0, -1, 0, -5163, -8379, 1, 1, 0, 0, 4987, -16675, 2, -1, 1, 0, 4036, -12831,
            2, 0, 2, 0, 3994, -10445, 4, 0, 0, 0, 3861, -11650, 2, 0, -3, 0, 3665, 14403,
            0, 1, -2, 0, -2689, -7003, 2, 0, -1, 2, -2602, 0, 2, -1, -2, 0, 2390, 10056,
            1, 0, 1, 0, -2348, 6322, 2, -2, 0, 0, 2236, -9884
        )

        // D, M, M', F, Σb (1e-6 deg)
        private val B = intArrayOf(
            0, 0, 0, 1, 5128122, 0, 0, 1, 1, 280602, 0, 0, 1, -1, 277693, 2, 0, 0, -1, 173237,
            2, 0, -1, 1, 55413, 2, 0, -1, -1, 46271, 2, 0, 0, 1, 32573, 0, 0, 2, 1, 17198,
            2, 0, 1, -1, 9266, 0, 0, 2, -1, 8822, 2, -1, 0, -1, 8216, 2, 0, -2, -1, 4324,
            2, 0, 1, 1, 4200, 2, 1, 0, -1, -3359, 2, -1, -1, 1, 2463, 2, -1, 0, 1, 2211,
            2, -1, -1, -1, 2065, 0, 1, -1, -1, -1870, 4, 0, -1, -1, 1828, 0, 1, 0, 1, -1794
        )

        /** Geocentric ecliptic longitude, latitude (radians, of date) and distance (AU) of the Moon at jd. */
        @JvmStatic
        fun computeGeocentricEcliptic(jd: Double, out: Coordinates3D, moon: MoonObject? = null) {
            val t = (jd - 2451545.0) / 36525.0
            val lp = normalizeDegrees(218.3164477 + 481267.88123421 * t)
            val d = Math.toRadians(normalizeDegrees(297.8501921 + 445267.1114034 * t))
            val m = Math.toRadians(normalizeDegrees(357.5291092 + 35999.0502909 * t))
            val mp = Math.toRadians(normalizeDegrees(134.9633964 + 477198.8675055 * t))
            val f = Math.toRadians(normalizeDegrees(93.2720950 + 483202.0175233 * t))
            val e = 1.0 - 0.002516 * t
            val a1 = Math.toRadians(119.75 + 131.849 * t)
            val a2 = Math.toRadians(53.09 + 479264.290 * t)
            val a3 = Math.toRadians(313.45 + 481266.484 * t)
            val lpr = Math.toRadians(lp)
            var sl = 0.0
            var sr = 0.0
            var i = 0
            while (i < LR.size) {
                val arg = LR[i] * d + LR[i + 1] * m + LR[i + 2] * mp + LR[i + 3] * f
                val ef = when (abs(LR[i + 1])) { 1 -> e; 2 -> e * e; else -> 1.0 }
                sl += LR[i + 4] * ef * sin(arg)
                sr += LR[i + 5] * ef * cos(arg)
                i += 6
            }
            var sb = 0.0
            i = 0
            while (i < B.size) {
                val arg = B[i] * d + B[i + 1] * m + B[i + 2] * mp + B[i + 3] * f
                val ef = when (abs(B[i + 1])) { 1 -> e; 2 -> e * e; else -> 1.0 }
                sb += B[i + 4] * ef * sin(arg)
                i += 5
            }
            sl += 3958 * sin(a1) + 1962 * sin(lpr - f) + 318 * sin(a2)
            sb += -2235 * sin(lpr) + 382 * sin(a3) + 175 * sin(a1 - f) + 175 * sin(a1 + f) +
                127 * sin(lpr - mp) - 115 * sin(lpr + mp)
            val lambda = Math.toRadians(normalizeDegrees(lp + sl / 1.0e6))
            val beta = Math.toRadians(sb / 1.0e6)
            val distanceKm = 385000.56 + sr / 1000.0
            out.set(lambda, beta, distanceKm / AU_KM)
            if (moon != null) {
                moon.meanElongation = d
                moon.sunMeanAnomaly = m
                moon.meanAnomaly = mp
                moon.argumentOfLatitude = f
                moon.eccentricityFactor = e
            }
        }
    }

}
