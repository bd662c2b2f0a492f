/*
 * Produces per-frame pan steps from a velocity that decays exponentially. Nothing here sets
 * velocity to a nonzero value, so the caller must fill it in before calling start. After start,
 * the caller calls update each frame and reads offset. Each step is velocity × elapsed frame
 * milliseconds × exp(−friction × seconds since start), with the elapsed frame time capped at
 * maxFrameMillis. Whenever no step applies, offset is reset to zero.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/** Applies exponentially decaying drag momentum, bounding each frame's step to maxFrameMillis. */
internal class SkyViewDragMomentum(
    internal val thresholdRadPerSecond: Float,
    private val clockMillis: () -> Long = System::currentTimeMillis,
    private val frictionCoefficient: Float = 3.5f,
    private val stopSpeedFactor: Float = 0.01f,
    private val maxFrameMillis: Long = 50L,
    private val thresholdViewportsPerSecond: Float = 0.35f,
) {
    internal val offset = floatArrayOf(0f, 0f)
    internal val velocity = floatArrayOf(0f, 0f)
    internal var dragging = false
    private var startTimeMs = 0L
    private var lastTimeMs = 0L

    fun resetOffset() {
        offset[0] = 0f
        offset[1] = 0f
    }

    fun start(viewportSize: Float?) {
        // Velocity is per millisecond and the factor of 1000 makes it per second. Example:
        // (0.0003, 0.0004) gives 0.5.
        val velocityMagnitude = hypot(
            velocity[0].toDouble(),
            velocity[1].toDouble()
        ).toFloat() * 1000f
        // The threshold is the smaller of thresholdRadPerSecond and viewportSize × 0.35. A null,
        // non-finite or non-positive size uses thresholdRadPerSecond alone.
        val metricThreshold = viewportSize
            ?.takeIf { it.isFinite() && it > 0f }
            ?.let { min(thresholdRadPerSecond, it * thresholdViewportsPerSecond) }
            ?: thresholdRadPerSecond
        if (velocityMagnitude <= metricThreshold) {
            dragging = false
            resetOffset()
            return
        }
        startTimeMs = clockMillis()
        lastTimeMs = startTimeMs
        dragging = true
        resetOffset()
    }

    fun update() {
        if (!dragging) {
            resetOffset()
            return
        }
        val nowMs = clockMillis()
        val elapsedSeconds = max(0L, nowMs - startTimeMs) / 1_000f
        val deltaMillis = min(max(0L, nowMs - lastTimeMs), maxFrameMillis)
        // With friction 3.5 and stop factor 0.01, decay falls below the stop factor after about
        // 1.32 s (ln 100 / 3.5).
        val decay = exp(-frictionCoefficient * elapsedSeconds)
        lastTimeMs = nowMs
        // A zero delta, from a repeated millisecond or a clock that went back, skips the step
        // without stopping.
        if (decay < stopSpeedFactor || deltaMillis == 0L) {
            if (decay < stopSpeedFactor) stop() else resetOffset()
            return
        }
        offset[0] = velocity[0] * deltaMillis * decay
        offset[1] = velocity[1] * deltaMillis * decay
    }

    fun stop() {
        dragging = false
        velocity[0] = 0f
        velocity[1] = 0f
        resetOffset()
    }
}
