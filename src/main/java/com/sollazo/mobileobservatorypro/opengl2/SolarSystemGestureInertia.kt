package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

/**
 * Exponentially damped pinch-zoom inertia.
 */
object SolarSystemGestureInertia {
    /**
     * Pinch pans get no inertia: the measured velocity is ignored.
     */
    fun pinchPanVelocityAfterRelease(measuredVelocity: Double): Double = 0.0

    data class ZoomFrame(
        val logZoomDelta: Double,
        val nextVelocity: Float,
        val isActive: Boolean,
    )

    // Pinch inertia starts when a zoom gesture ends with fewer than two pointers left.
    fun shouldStartPinchInertiaOnPointerUp(
        wasZooming: Boolean,
        remainingPointerCount: Int,
    ): Boolean {
        /**
         * With fewer than two pointers left, the pinch cannot continue.
         */
        return wasZooming && remainingPointerCount < 2
    }

    /**
     * Advances one frame: returns the zoom change for the frame and the exponentially damped velocity,
     * stopping once the velocity falls below minimumVelocity.
     */
    fun nextZoomFrame(
        velocity: Float,
        deltaSeconds: Double,
        dampingPerSecond: Double,
        minimumVelocity: Float,
    ): ZoomFrame {
        // Negative time steps or damping are clamped to zero, so the velocity never grows.
        val safeDelta = max(0.0, deltaSeconds)
        val safeDamping = max(0.0, dampingPerSecond)
        // The delta uses the undamped velocity: velocity 2, 0.1 s and damping 5/s give 0.2 and a
        // next velocity of about 1.21.
        val logZoomDelta = velocity.toDouble() * safeDelta
        val nextVelocity = (exp(-safeDamping * safeDelta) * velocity.toDouble()).toFloat()
        return if (abs(nextVelocity) < minimumVelocity) {
            ZoomFrame(logZoomDelta = logZoomDelta, nextVelocity = 0f, isActive = false)
        } else {
            ZoomFrame(
                logZoomDelta = logZoomDelta,
                nextVelocity = nextVelocity,
                isActive = true,
            )
        }
    }
}
