/*
 * Supplies the live view's camera rules and the spherical orbit math shared with other camera
 * code. orbitEyePosition defines the yaw and pitch convention, and sensorForwardVector reuses it
 * so sensor-driven and orbit views agree. rolledUpVector then builds an up vector around that
 * forward direction. Results go into caller-supplied arrays, which must hold at least three
 * entries.
 */
package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.cos
import kotlin.math.sin

internal object SolarSystemLiveCameraMode {
    /**
     * Free look applies only in live mode when there is neither a selected target nor a locked
     * object.
     */
    fun shouldUseFreeLook(
        isLiveMode: Boolean,
        hasSelectedTarget: Boolean,
        isObjectLocked: Boolean
    ): Boolean {
        return isLiveMode && !hasSelectedTarget && !isObjectLocked
    }

    fun shouldApplySensorRotation(
        isLiveMode: Boolean,
        isObjectLocked: Boolean
    ): Boolean {
        return isLiveMode
    }

    /**
     * Builds the orientation forward vector with the exact same convention used by
     * [orbitEyePosition], then inverts it.
     */
    fun sensorForwardVector(rotateXDegrees: Float, rotateYDegrees: Float, out: FloatArray) {
        orbitEyePosition(
            rotateXDegrees = rotateXDegrees,
            rotateYDegrees = rotateYDegrees,
            distance = 1f,
            out = out
        )
        out[0] = -out[0]
        out[1] = -out[1]
        out[2] = -out[2]
    }

    /**
     * Yaw turns around the vertical Y axis and pitch lifts toward it; yaw 0 and pitch 0 at
     * distance 10 give (0, 0, 10), yaw 90 gives about (-10, 0, 0), and pitch 90 gives about (0,
     * 10, 0).
     */
    fun orbitEyePosition(rotateXDegrees: Float, rotateYDegrees: Float, distance: Float, out: FloatArray) {
        val yawRad = Math.toRadians(rotateXDegrees.toDouble())
        val pitchRad = Math.toRadians(rotateYDegrees.toDouble())
        val cosPitch = cos(pitchRad)
        val scaledDistance = distance.toDouble()
        val horizontalDistance = scaledDistance * cosPitch

        // rotateY maps directly to elevation.
        out[0] = (-horizontalDistance * sin(yawRad)).toFloat()
        out[1] = (scaledDistance * sin(pitchRad)).toFloat()
        out[2] = (horizontalDistance * cos(yawRad)).toFloat()
    }

    /**
     * Projects the world UP vector onto the plane perpendicular to [forward] and rotates it
     * by [rollDegrees] around [forward]. Falls back to the world Z axis when UP is parallel to
     * the forward direction.
     */
    fun rolledUpVector(forward: FloatArray, rollDegrees: Float, out: FloatArray) {
        val fx = forward[0]
        val fy = forward[1]
        val fz = forward[2]
        val forwardLength = kotlin.math.sqrt(fx * fx + fy * fy + fz * fz)
        val normalizedForwardX: Float
        val normalizedForwardY: Float
        val normalizedForwardZ: Float
        // A near-zero forward vector falls back to looking down negative Z, so the divisions below
        // stay defined.
        if (forwardLength < 0.000001f) {
            normalizedForwardX = 0f
            normalizedForwardY = 0f
            normalizedForwardZ = -1f
        } else {
            normalizedForwardX = fx / forwardLength
            normalizedForwardY = fy / forwardLength
            normalizedForwardZ = fz / forwardLength
        }
        // Subtracting the forward component of world Y leaves the part of Y that is perpendicular
        // to the view direction.
        val upDot = normalizedForwardX * 0f + normalizedForwardY * 1f + normalizedForwardZ * 0f
        var upX = 0f - upDot * normalizedForwardX
        var upY = 1f - upDot * normalizedForwardY
        var upZ = 0f - upDot * normalizedForwardZ
        var upLength = kotlin.math.sqrt(upX * upX + upY * upY + upZ * upZ)
        if (upLength < 0.000001f) {
            val zDot = normalizedForwardX * 0f + normalizedForwardY * 0f + normalizedForwardZ * 1f
            upX = 0f - zDot * normalizedForwardX
            upY = 0f - zDot * normalizedForwardY
            upZ = 1f - zDot * normalizedForwardZ
            upLength = kotlin.math.sqrt(upX * upX + upY * upY + upZ * upZ)
        }
        val rx = upX / upLength
        val ry = upY / upLength
        val rz = upZ / upLength
        val rollRad = Math.toRadians(rollDegrees.toDouble())
        val cosRoll = cos(rollRad).toFloat()
        val sinRoll = sin(rollRad).toFloat()
        // Rotates the unit up vector r about forward f as cos·r + sin·(f × r), with no f·r term
        // because r is perpendicular to f; forward (0, 0, -1) with a roll of 90 turns up (0, 1, 0)
        // into (1, 0, 0).
        out[0] = cosRoll * rx + sinRoll * (normalizedForwardY * rz - normalizedForwardZ * ry)
        out[1] = cosRoll * ry + sinRoll * (normalizedForwardZ * rx - normalizedForwardX * rz)
        out[2] = cosRoll * rz + sinRoll * (normalizedForwardX * ry - normalizedForwardY * rx)
    }
}
