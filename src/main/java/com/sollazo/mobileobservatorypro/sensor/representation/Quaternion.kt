package com.sollazo.mobileobservatorypro.sensor.representation

import kotlin.math.cos
import kotlin.math.sin

/**
 * A rotation quaternion, held as [components] x, y, z, w (w at index 3), as the renderers and the
 * sensor fusion read it.
 */
class Quaternion {
    /** x, y, z, w; the identity rotation to start with. */
    @JvmField
    val components = floatArrayOf(0f, 0f, 0f, 1f)

    /**
     * Sets the rotation from Euler angles in degrees: azimuth (heading, about y), pitch (attitude,
     * about z) and roll (bank, about x), applied in that order.
     */
    fun setEulerAngles(azimuth: Float, pitch: Float, roll: Float) {
        val h = Math.toRadians(azimuth.toDouble()) / 2.0
        val a = Math.toRadians(pitch.toDouble()) / 2.0
        val b = Math.toRadians(roll.toDouble()) / 2.0
        val c1 = cos(h); val s1 = sin(h)
        val c2 = cos(a); val s2 = sin(a)
        val c3 = cos(b); val s3 = sin(b)
        components[3] = (c1 * c2 * c3 - s1 * s2 * s3).toFloat()
        components[0] = (s1 * s2 * c3 + c1 * c2 * s3).toFloat()
        components[1] = (s1 * c2 * c3 + c1 * s2 * s3).toFloat()
        components[2] = (c1 * s2 * c3 - s1 * c2 * s3).toFloat()
    }

    /** Takes the components of [q]. */
    fun copyFrom(q: Quaternion) {
        System.arraycopy(q.components, 0, components, 0, 4)
    }

    /** this = this · q (the rotation q applied first). */
    fun multiplyBy(q: Quaternion) {
        val x1 = components[0]; val y1 = components[1]; val z1 = components[2]; val w1 = components[3]
        val x2 = q.components[0]; val y2 = q.components[1]; val z2 = q.components[2]; val w2 = q.components[3]
        components[0] = w1 * x2 + x1 * w2 + y1 * z2 - z1 * y2
        components[1] = w1 * y2 - x1 * z2 + y1 * w2 + z1 * x2
        components[2] = w1 * z2 + x1 * y2 - y1 * x2 + z1 * w2
        components[3] = w1 * w2 - x1 * x2 - y1 * y2 - z1 * z2
    }
}
