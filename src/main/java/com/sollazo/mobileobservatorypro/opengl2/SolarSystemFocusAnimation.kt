package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Camera distance, duration and rotation math for focusing solar system bodies.
 */
object SolarSystemFocusAnimation {
    const val BASE_TRANSITION_DURATION_MS = 2_400.0

    // Durations stay in the 2.4-3.3s range; the closer the start or target distance is to the body
    // relative to its radius, the longer the transition.
    fun transitionDurationMs(
        startDistance: Float,
        targetDistance: Float,
        targetRadius: Float,
    ): Double {
        // Radii below 1 count as 1, so the divisor below is at least 12.
        val safeTargetRadius = if (targetRadius < 1f) 1f else targetRadius
        // The nearer of the two distances decides the duration.
        val longestDistance = min(abs(startDistance), abs(targetDistance))
        // Radius 1 with nearest distance 6 gives normalized 0.5 and 2,850 ms; at twelve radii or
        // more it stays 2,400 ms.
        val normalized = (1f - (longestDistance / (safeTargetRadius * 12f)).coerceIn(0f, 1f)).toDouble()
        return BASE_TRANSITION_DURATION_MS + normalized * 900.0
    }

    // Realistic view gives object 400 a larger share of the screen.
    fun targetScreenRadiusFraction(
        solarSystemObjectId: Int?,
        realisticView: Boolean,
    ): Double {
        return when {
            realisticView && solarSystemObjectId == 400 -> 0.30
            else -> 0.22
        }
    }

    // Satellite focus keeps the camera at least eight Earth radii away; invalid radii give no minimum.
    fun earthSatelliteMinimumCameraDistance(earthRadius: Float): Float {
        if (!earthRadius.isFinite() || earthRadius <= 0f) return 0f
        return earthRadius * 8f
    }

    // Takes the largest of the valid requested distance, the valid Earth scene camera distance and the
    // satellite minimum distance.
    fun earthSatelliteSceneTargetDistance(
        requestedDistance: Float,
        earthSceneCameraDistance: Float,
        earthRadius: Float,
    ): Float {
        // Non-finite or non-positive inputs count as 0, so they lose the max below.
        val requested = requestedDistance.takeIf { it.isFinite() && it > 0f } ?: 0f
        val availableEarthScenePreset = earthSceneCameraDistance.takeIf { it.isFinite() && it > 0f } ?: 0f
        val minimum = earthSatelliteMinimumCameraDistance(earthRadius)
        return max(requested, max(availableEarthScenePreset, minimum))
    }

    // Returns the camera distance cap for approaches near the Sun, or null when the solar distance is invalid.
    fun sunAvoidanceDistanceCap(
        solarDistanceSceneUnits: Float,
        projectionRadius: Float,
        targetRadius: Float,
    ): Float? {
        if (!solarDistanceSceneUnits.isFinite() || solarDistanceSceneUnits <= 0f) return null
        // Solar distance 10, projection radius 5 and target radius 0.5 give max(19, 6) = 19.
        val solarDistanceCap = solarDistanceSceneUnits * 1.9f
        val renderedSunRadiusCap = max(projectionRadius * 1.2f, max(targetRadius * 12f, 1f))
        return max(solarDistanceCap, renderedSunRadiusCap)
    }

    // Picks whichever yaw, offset either way from the heliocentric longitude, lies closer to the current
    // yaw, and a tilt offset from the heliocentric latitude clamped to the maximum tilt. A locked top-down
    // view outside live mode looks straight down.
    fun sunlitTargetRotation(
        heliocentricLongitudeRadians: Double,
        heliocentricLatitudeRadians: Double,
        currentRotateX: Float,
        topDownLocked: Boolean,
        liveMode: Boolean,
    ): Pair<Float, Float> {
        // 89.9 keeps the tilt just short of vertical.
        if (topDownLocked && !liveMode) return Pair(0f, 89.9f)
        val baseYaw = 180.0 - heliocentricLongitudeRadians.toSceneDegrees()
        val currentYaw = currentRotateX.toDouble()
        // Both candidates are wrapped near the current yaw, so the chosen yaw never lies more than
        // 180 degrees away.
        val forward = wrapNearCurrent(baseYaw + SUN_LIT_YAW_BIAS_DEGREES, currentYaw)
        val backward = wrapNearCurrent(baseYaw - SUN_LIT_YAW_BIAS_DEGREES, currentYaw)
        val forwardDelta = forward - currentYaw
        val backwardDelta = backward - currentYaw
        val desiredYaw = if (abs(forwardDelta) < abs(backwardDelta)) forward else backward

        // Non-negative tilts drop by 12 and negative ones rise by 12, so 20 gives 8, 0 gives -12
        // and -5 gives 7; the result is then clamped to ±65.
        val tiltDegrees = -heliocentricLatitudeRadians.toSceneDegrees()
        val desiredTilt =
            (
                tiltDegrees +
                    if (tiltDegrees >= 0.0) -SUN_LIT_TILT_BIAS_DEGREES else SUN_LIT_TILT_BIAS_DEGREES
                ).toFloat()
                .coerceIn(-SUN_LIT_MAX_TILT_DEGREES, SUN_LIT_MAX_TILT_DEGREES)
        return Pair(desiredYaw.toFloat(), desiredTilt)
    }

    private fun Double.toSceneDegrees(): Double {
        // Radians to degrees, 180 / pi.
        return this * 57.29577951308232
    }

    // Shifts the target angle by whole turns until it lies within 180 degrees of the current angle.
    private fun wrapNearCurrent(
        targetDegrees: Double,
        currentDegrees: Double,
    ): Double {
        // Target 350 with current 10 gives -10.
        var wrapped = targetDegrees
        while (wrapped - currentDegrees > 180.0) {
            wrapped -= 360.0
        }
        while (wrapped - currentDegrees < -180.0) {
            wrapped += 360.0
        }
        return wrapped
    }

    private const val SUN_LIT_YAW_BIAS_DEGREES = 28.0
    private const val SUN_LIT_TILT_BIAS_DEGREES = 12.0
    private const val SUN_LIT_MAX_TILT_DEGREES = 65f
}
