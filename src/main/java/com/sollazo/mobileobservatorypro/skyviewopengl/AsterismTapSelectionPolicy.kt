/*
 * Provides the 3D vector maths used when picking an asterism by tap. Longitude and latitude in
 * radians become vectors on the unit sphere, and the angular separation comes from the dot
 * product.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal class AsterismTapSelectionPolicy {
    data class SphericalVector(
        val x: Double,
        val y: Double,
        val z: Double,
    ) {
        /**
         * Expects both vectors to be normalized. The clamp keeps acos defined when rounding pushes
         * the dot product just past ±1.
         */
        fun angleTo(other: SphericalVector): Double =
            kotlin.math.acos(dot(other).coerceIn(-1.0, 1.0))

        infix fun dot(other: SphericalVector): Double =
            x * other.x + y * other.y + z * other.z

        fun normalize(): SphericalVector? {
            val length = sqrt(dot(this))
            // Zero-length or non-finite vectors have no direction, so this returns null and the
            // caller must handle it.
            if (!length.isFinite() || length <= 1.0e-10) return null
            return SphericalVector(
                x = x / length,
                y = y / length,
                z = z / length,
            )
        }

        companion object {
            /**
             * Takes angles in radians: lon 0 with lat 0 gives (1, 0, 0), and lat π/2 gives (0, 0,
             * 1) for any lon.
             */
            fun fromAngles(lon: Float, lat: Float): SphericalVector {
                val r = lon.toDouble()
                val theta = lat.toDouble()
                val cosTheta = cos(theta)
                return SphericalVector(
                    x = cosTheta * cos(r),
                    y = cosTheta * sin(r),
                    z = sin(theta),
                )
            }
        }
    }
}
