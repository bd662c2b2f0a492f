package com.sollazo.mobileobservatorypro.satellites

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * The observer for the satellite code: a [Times] instant plus the place on the Earth
 * ([longitude], [latitude] in radians, east positive), the observer's geocentric position in the
 * satellite positions' unit of 10^6 km ([positionX] in the equator plane, [positionZ] along the axis) and the Sun's geocentric
 * equatorial direction ([sun].position), all for the instant of the last [update].
 */
class Telescope : Times() {
    @JvmField
    var longitude: Double = 0.0

    @JvmField
    var latitude: Double = 0.0

    /** Height above sea level in metres. */
    @JvmField
    var elevation: Double = 0.0

    @JvmField
    var positionX: Double = EARTH_RADIUS

    @JvmField
    var positionZ: Double = 0.0

    /** The Sun, with its geocentric equatorial position (AU) in position. */
    @JvmField
    val sun: Catalog = Catalog().also { it.position = DoubleArray(3) }

    override fun reset() {
        super.reset()
        longitude = 0.0
        latitude = 0.0
        elevation = 0.0
        positionX = EARTH_RADIUS
        positionZ = 0.0
        sun.position = DoubleArray(3)
    }

    /** Brings instant, place and Sun to jdPosition. */
    fun update(jdPosition: JDPosition) {
        // jdPosition.jd is dynamic time; julianDate is universal time, as the elements' epoch.
        julianDayOffset = Ephemeris.getDeltaT(jdPosition.jd) / 86400.0
        julianDate = jdPosition.jd - julianDayOffset - 2450000.0
        longitude = jdPosition.longitudeRad
        latitude = jdPosition.latitudeRad
        elevation = jdPosition.elevation
        // Geocentric place of the observer on the WGS-84 ellipsoid (Meeus ch. 11), in 10^6 km.
        val flattening = 1.0 / 298.257223563
        val u = atan((1.0 - flattening) * tan(latitude))
        val h = elevation / 6378137.0
        positionX = (cos(u) + h * cos(latitude)) * EARTH_RADIUS
        positionZ = ((1.0 - flattening) * sin(u) + h * sin(latitude)) * EARTH_RADIUS
        val sunPosition = Coordinates3D()
        SunSingleton.getEquatorialJ2000(jdPosition, sunPosition)
        sun.position[0] = sunPosition.x
        sun.position[1] = sunPosition.y
        sun.position[2] = sunPosition.z
    }

    private companion object {
        /** Equatorial radius of the Earth in 10^6 km. */
        const val EARTH_RADIUS = 0.006378137
    }
}
