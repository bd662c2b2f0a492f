/*
 * Moves the orbit camera's pivot to a new centre while keeping the eye where it is. The current
 * eye is rebuilt with the shared orbitEyePosition convention, and its offset from the new centre
 * is then converted back into yaw, pitch and distance. canRebasePivotForOrbitCamera gates calls
 * near straight up or down.
 */
package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.absoluteValue
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.round
import kotlin.math.sqrt

internal object SolarSystemOrbitCameraMath {
    data class WorldPoint(val x: Double, val y: Double, val z: Double)

    data class PivotRebaseResult(
        val center: WorldPoint,
        val rotateXDegrees: Float,
        val rotateYDegrees: Float,
        val distance: Float
    )

    /**
     * Pivot rebasing is only allowed away from the elevation singularities, where the spherical
     * basis becomes unstable.
     */
    fun canRebasePivotForOrbitCamera(rotateYDegrees: Float): Boolean {
        return rotateYDegrees.isFinite() && rotateYDegrees.absoluteValue <= 75f
    }

    /**
     * Re-seeds the orbit center without moving the visible eye position. The new spherical
     * angles point from the new center back toward where the eye was already located.
     */
    fun rebasePivotPreservingEyePosition(
        currentCenter: WorldPoint,
        currentRotateXDegrees: Float,
        currentRotateYDegrees: Float,
        currentDistance: Float,
        newCenter: WorldPoint,
        minimumDistance: Float
    ): PivotRebaseResult {
        val offset = FloatArray(3)
        SolarSystemLiveCameraMode.orbitEyePosition(
            rotateXDegrees = currentRotateXDegrees,
            rotateYDegrees = currentRotateYDegrees,
            distance = currentDistance,
            out = offset
        )
        val eyeX = currentCenter.x + offset[0]
        val eyeY = currentCenter.y + offset[1]
        val eyeZ = currentCenter.z + offset[2]

        val toEyeX = eyeX - newCenter.x
        val toEyeY = eyeY - newCenter.y
        val toEyeZ = eyeZ - newCenter.z
        val distance = sqrt(toEyeX * toEyeX + toEyeY * toEyeY + toEyeZ * toEyeZ)
        // If the eye sits on the new centre there is no direction to measure, so the old angles
        // are kept.
        if (!distance.isFinite() || distance <= 0.0) {
            return PivotRebaseResult(
                center = newCenter,
                rotateXDegrees = currentRotateXDegrees,
                rotateYDegrees = currentRotateYDegrees,
                distance = max(currentDistance, minimumDistance)
            )
        }

        val rotateY = Math.toDegrees(asin((toEyeY / distance).coerceIn(-1.0, 1.0)))
        // atan2(-x, z) inverts orbitEyePosition, where x = -h·sin(yaw) and z = h·cos(yaw).
        val yawFromX = Math.toDegrees(atan2(-toEyeX, toEyeZ))
        // Keeps the same winding as the current yaw so the angle does not jump; a current yaw of
        // 725° with yawFromX of 10° gives round(1.99) = 2 turns, so rotateX becomes 730°.
        val revolutions = round((currentRotateXDegrees - yawFromX) / 360.0)
        val rotateX = (yawFromX + revolutions * 360.0).toFloat()
        return PivotRebaseResult(
            center = newCenter,
            rotateXDegrees = rotateX,
            rotateYDegrees = rotateY.toFloat().coerceIn(-89.9f, 89.9f),
            distance = max(distance.toFloat(), minimumDistance)
        )
    }
}
