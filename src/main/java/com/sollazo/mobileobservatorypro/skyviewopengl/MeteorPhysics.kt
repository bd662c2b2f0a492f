/*
 * Geodesy helpers in kilometres on an ellipsoid with equatorial radius 6378.1366 km. observerState
 * turns a JDPosition into an Earth-fixed position, local unit vectors and a Greenwich sidereal
 * angle, and also writes that angle into TimeSingleton's lastEpoch. altitude maps an Earth-fixed
 * point back to height above the ellipsoid, and normalize and rotateZ are vector helpers.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.TimeSingleton
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal object MeteorPhysics {
    fun observerState(position: JDPosition): ObserverState {
        val longitudeRad = position.longitudeRad
        val latitudeRad = position.latitudeRad
        val altitudeKm = position.elevation / 1_000.0
        val sinLat = sin(latitudeRad)
        val cosLat = cos(latitudeRad)
        val cosLong = cos(longitudeRad)
        val sinLong = sin(longitudeRad)
        val eccentricity = 0.006694397995866019
        val oneMinusEcc = 0.993305602004134
        val equatorialRadiusKm = 6378.1366
        val primeVerticalKm = equatorialRadiusKm / sqrt(1.0 - eccentricity * sinLat * sinLat)
        // northKm is (N + h)·cos φ, the distance from the polar axis, and upSq becomes (N(1 − e²)
        // + h)·sin φ, the z coordinate.
        val northKm = (primeVerticalKm + altitudeKm) * cosLat
        val eastSq = primeVerticalKm * oneMinusEcc + altitudeKm
        val upSq = eastSq * sinLat

        val eastDir = MeteorVec3(-sinLong, cosLong, 0.0)
        val upDir = MeteorVec3(
            -sinLat * cosLong,
            -sinLat * sinLong,
            cosLat
        )

        // The north field receives (−sinφ cosλ, −sinφ sinλ, cosφ), up receives the ellipsoid
        // normal, and east points toward increasing longitude.
        return ObserverState(
            positionEcef = MeteorVec3(
                northKm * cosLong,
                northKm * sinLong,
                upSq
            ),
            east = eastDir,
            north = upDir,
            up = MeteorVec3(
                cosLat * cosLong,
                cosLat * sinLong,
                sinLat
            ),
            heightKm = altitudeKm,
            greenwichSiderealRad = TimeSingleton.getInstance().let {
                val lastEpoch = TimeSingleton.getSiderealTime(
                    Ephemeris.toUniversalTime(position.jd),
                    position.longitudeRad,
                    position.timezoneOffset
                ) - position.longitudeRad
                it.lastEpoch = lastEpoch
                lastEpoch
            }
        )
    }

    fun altitude(position: MeteorVec3): Double {
        val px = position.x
        val py = position.y
        val horizontal = sqrt(px * px + py * py)
        val pz = position.z
        if (horizontal < 1.0e-9) {
            // On the polar axis the latitude step is skipped and the height comes from the polar
            // radius.
            return abs(pz) - 6356.751857971647
        }

        // In this closed-form inversion long0 is the parametric angle and the variable named
        // longitude receives the geodetic latitude; e.g. (6379.1366, 0, 0) gives both angles 0, N
        // = 6378.1366 and a height of 1 km.
        val long0 = atan2(pz * 6378.1366, horizontal * 6356.751857971647)
        val sinLong0 = sin(long0)
        val cosLong0 = cos(long0)
        val longitude = atan2(
            42.841424444161696 * sinLong0 * sinLong0 * sinLong0 + pz,
            horizontal - 42.69778487239971 * cosLong0 * cosLong0 * cosLong0
        )
        val primeVerticalRadius = 6378.1366 / sqrt(1.0 - 0.006694397995866019 * sin(longitude) * sin(longitude))
        return horizontal / cos(longitude) - primeVerticalRadius
    }

    fun normalize(position: MeteorVec3): MeteorVec3? {
        val magnitude = sqrt(position.x * position.x + position.y * position.y + position.z * position.z)
        // Near-zero vectors yield null instead of being divided by a tiny magnitude.
        if (magnitude < 1.0e-8) return null
        return MeteorVec3(position.x / magnitude, position.y / magnitude, position.z / magnitude)
    }

    /**
     * Turns the axes by +radians about z, which moves the vector by −radians; e.g. π/2 maps (1, 0,
     * 0) to (0, −1, 0).
     */
    fun rotateZ(position: MeteorVec3, radians: Double): MeteorVec3 {
        val cosine = cos(radians)
        val sine = sin(radians)
        return MeteorVec3(
            cosine * position.x + sine * position.y,
            -sine * position.x + cosine * position.y,
            position.z
        )
    }
}
