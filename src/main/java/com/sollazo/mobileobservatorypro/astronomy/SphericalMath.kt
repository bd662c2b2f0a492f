/*
 * Converts positions between spherical form (longitude, latitude, radius, in radians) and
 * Cartesian form, and measures angles and distances between points. Where Coordinates3D is read as
 * spherical, x is longitude, y is latitude and z is radius. FloatArray variants use index 0 for
 * longitude and 1 for latitude, and write 1 as a fourth homogeneous component. offsetPosition
 * makes both of its positions Cartesian, adds them and sends the sum back through
 * cartesianToSpherical.
 */
package com.sollazo.mobileobservatorypro.astronomy

import unnamed.CommonHelpers
import unnamed.SharedHelpers
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object SphericalMath {
    @JvmStatic
    fun sphericalToCartesian(c: Coordinates3D): Coordinates3D {
        // Example: lon 0, lat 0, r 2 gives (2, 0, 0).
        val lon = c.x
        val lat = c.y
        val r = c.z
        return Coordinates3D(
            r * cos(lat) * cos(lon),
            r * cos(lat) * sin(lon),
            r * sin(lat)
        )
    }

    @JvmStatic
    fun cartesianToSpherical(x: Double, y: Double, z: Double, output: Coordinates3D) {
        val dist = sqrt(x * x + y * y + z * z)
        // A zero vector has no direction, and asin(z / dist) would be NaN from 0/0, so all three
        // outputs are set to zero.
        if (dist == 0.0) {
            output.assign(0.0, 0.0, 0.0)
            return
        }
        val lon = atan2(y, x)
        val lat = asin(z / dist)
        output.assign(lon, lat, dist)
    }

    @JvmStatic
    fun cartesianToLonLat(v: FloatArray, output: FloatArray) {
        // atan2 order (y, x)
        val lon = atan2(v[1].toDouble(), v[0].toDouble()).toFloat()
        // Latitude comes straight from z without dividing by length, so v must be a unit vector;
        // |v[2]| above 1 gives NaN.
        val lat = asin(v[2].toDouble()).toFloat()

        output[0] = lon
        output[1] = lat
    }

    @JvmStatic
    fun sphericalToVector(spherical: FloatArray, output: FloatArray) {
        // spherical[0]=lon, spherical[1]=lat
        val lon = spherical[0].toDouble()
        val lat = spherical[1].toDouble()
        output[0] = cos(lat).toFloat() * cos(lon).toFloat()
        output[1] = cos(lat).toFloat() * sin(lon).toFloat()
        output[2] = sin(lat).toFloat()
        // Homogeneous w = 1, so output needs at least four elements; xyz form a unit vector.
        output[3] = 1f
    }

    @JvmStatic
    fun toHomogeneousVector(c: Coordinates3D, output: FloatArray) {
        val lon = c.x
        val lat = c.y
        val r = c.z
        output[0] = (r * cos(lat) * cos(lon)).toFloat()
        output[1] = (r * cos(lat) * sin(lon)).toFloat()
        output[2] = (r * sin(lat)).toFloat()
        output[3] = 1f
    }

    @JvmStatic
    fun angularSeparation(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val s = sin(lat1) * sin(lat2)
        val c = cos(lat1) * cos(lat2)
        // Spherical law of cosines; e.g. (0, 0) and (π/2, 0) give cosSep = cos(-π/2) = 0, so the
        // separation is π/2.
        val cosSep = c * cos(lon1 - lon2) + s
        // Rounding can push cosSep just outside [-1, 1] for identical or opposite points; the
        // clamp keeps acos at 0 or π there instead of NaN.
        return acos(max(-1.0, min(1.0, cosSep)))
    }

    @JvmStatic
    fun centralAngle(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val cLat1 = cos(lat1)
        val cLat2 = cos(lat2)
        val sLat1 = sin(lat1)
        val sLat2 = sin(lat2)
        val deltaLon = lon2 - lon1

        val crossTerm = SharedHelpers.subtractCosProduct(deltaLon, sLat1 * cLat2, cLat1 * sLat2)
        val sinDltLon = sin(deltaLon) * cLat2

        // y is a square root and never negative, so atan2 returns a value in [0, π] and keeps
        // precision near 0 and π, where acos loses it.
        val y = sqrt(sinDltLon * sinDltLon + crossTerm * crossTerm)

        val x = CommonHelpers.cosineTerm(deltaLon, cLat1 * cLat2, sLat1 * sLat2)

        return atan2(y, x)
    }

    @JvmStatic
    fun centralAngleBetween(origin: Coordinates3D, other: Coordinates3D): Double {
        return centralAngle(
            origin.x, origin.y,
            other.x, other.y
        )
    }

    @JvmStatic
    fun angularSeparationAtRadius(ra1: Double, dec1: Double, ra2: Double, cs1: Double, cs2: Double): Double {
        // cs1 and cs2 take the places of sin and cos of the second latitude in angularSeparation,
        // so the caller supplies those terms.
        val h = sin(dec1) * cs1
        val s = cos(dec1) * cs2
        val angularDistance = h + s * cos(ra1 - ra2)
        return acos(angularDistance)
    }

    @JvmStatic
    fun angularSeparationOf(origin: Coordinates3D, other: Coordinates3D): Double {
        val h = sin(origin.y) * sin(other.y)
        val s = cos(origin.y) * cos(other.y)
        val angularDistance = h + s * cos(origin.x - other.x)
        return acos(min(max(angularDistance, -1.0), 1.0))
    }

    @JvmStatic
    fun distance3D(point: Coordinates3D, test: Coordinates3D): Float {
        // dX^2 + dY^2 + dZ^2
        val sqrDistX = (point.x - test.x).pow(2)
        // Plain Euclidean distance on the stored components, narrowed to Float; e.g. (0,0,0) to
        // (3,4,0) gives 5.
        val sqrDist = sqrDistX + (point.y - test.y).pow(2) + (point.z - test.z).pow(2)
        return sqrt(sqrDist).toFloat()
    }

    @JvmStatic
    fun circleOverlapArea(d: Double, r1: Double, r2: Double): Double {
        val overlap: Double
        val r1sqr = r1 * r1
        val r2sqr = r2 * r2
        val dsqr = d * d
        val r1cos2 = 2 * d * r1
        val r2cos2 = 2 * d * r2

        // Full overlap
        if (d <= abs(r1 - r2)) {
            // One circle lies inside the other, so the overlap is the smaller disc; d = 0 with
            // equal radii lands here and so avoids dividing by zero below.
            overlap = min(
                r1 * r1 * PI,
                r2 * r2 * PI
            )
        } else {

            // Tangent circles (d equal to r1 + r2) fall to the zero branch.
            if (d < r1 + r2) {

                // Partial overlap
                val cosr11st = (dsqr + r1sqr - r2sqr) / r1cos2
                // Law-of-cosines values; r1 = r2 = d = 1 gives 0.5 each, so each acos is π/3.
                val cosr12st = (dsqr + r2sqr - r1sqr) / r2cos2
                val res1st = r1sqr * acos(cosr11st)
                val res2nd = r2sqr * acos(cosr12st)
                val sumDR2 = d + r2
                // For r1 = r2 = d = 1 this is 0.5·√3 ≈ 0.866, so the overlap is 2π/3 − 0.866 ≈
                // 1.228.
                val res3rd = sqrt((sumDR2 + r1) * ((d - r2 + r1) * ((sumDR2 - r1) * (-d + r2 + r1)))) * 0.5
                overlap = res1st + res2nd - res3rd
            } else {

                // No overlap
                overlap = 0.0
            }
        }
        return overlap
    }

    @JvmStatic
    fun setFromSpherical(lambda: Double, phi: Double, r: Double, c: Coordinates3D) {
        c.set(
            r * cos(phi) * cos(lambda),
            r * cos(phi) * sin(lambda),
            r * sin(phi)
        )
    }

    @JvmStatic
    fun offsetPosition (
        lon: Double,
        lat: Double,
        dist: Double,
        center: Coordinates3D,
        result: Coordinates3D
    ) {
        // Offset and center (x longitude, y latitude, z radius) are made Cartesian and summed;
        // e.g. center (0, 0, 1) plus offset (0, 0, 1) gives (0, 0, 2).
        val scaledCampos = cos(lat) * dist
        val x = scaledCampos * cos(lon)
        val y = scaledCampos * sin(lon)
        val z = sin(lat) * dist
        val scaledCenter = cos(center.y) * center.z
        val xx = cos(center.x) * scaledCenter
        val yy = sin(center.x) * scaledCenter
        val zz = sin(center.y) * center.z
        cartesianToSpherical(x + xx, y + yy, z + zz, result)
    }

    @JvmStatic
    fun centralAngleOfArrays(v1: FloatArray, v2: FloatArray): Float {
        return centralAngle(v1[0], v1[1], v2[0], v2[1])
    }

    @JvmStatic
    fun centralAngle(
        lon1: Float,
        l1: Float,
        lon2: Float,
        lat2: Float
    ): Float {
        val c1 = cos(l1)
        val c2 = cos(lat2)
        val sl1 = sin(l1)
        val sl2 = sin(lat2)
        val delta = lon2 - lon1
        val cosDelta = cos(delta)
        val sinDelta = sin(delta)
        // Same atan2 form as the Double overload, all in Float; (0, 0) to (π/2, 0) gives crossTerm
        // 0, y 1, x ≈ 0, so ≈ π/2.
        val crossTerm = c1 * sl2 - sl1 * c2 * cosDelta
        val sinTerm = sinDelta * c2
        val y = sqrt(sinTerm * sinTerm + crossTerm * crossTerm)
        val x = c1 * c2 * cosDelta + sl1 * sl2
        val ad = atan2(y, x)
        return ad
    }
}
