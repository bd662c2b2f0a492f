/*
 * Tracks drag motion and the momentum that continues after release. startMomentum takes the last
 * drag delta as the release velocity when the drag was fast enough. Repeated reduceSpeed2 calls
 * then scale that velocity down over time into momentumDelta. Callers keep applying momentumDelta
 * while momentumActive is true, and reset clears the motion state.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.exp
import timber.log.Timber

internal class AutoDrag(
    private val threshold: Float,
) {
    var lastTime: Long = 0L

    var dragAmount: Float = 0f
    val dragHistory: FloatArray = FloatArray(2)

    var speedFactor: Float = 0f
    var dragSpeed: Float = 0f
    val dragDelta: FloatArray = FloatArray(2)
    var momentumActive: Boolean = false
    var momentumStartTime: Long = 0L
    val releaseVelocity: FloatArray = FloatArray(2)
    val momentumDelta: FloatArray = FloatArray(2)

    fun startMomentum() {
        // A speed equal to the threshold counts as too slow, so no momentum starts.
        if (dragSpeed > threshold) {
            momentumActive = true
            momentumStartTime = System.currentTimeMillis()
            speedFactor = 1.0f
            momentumDelta[0] = dragDelta[0]
            releaseVelocity[0] = dragDelta[0]
            momentumDelta[1] = dragDelta[1]
            releaseVelocity[1] = dragDelta[1]
        } else momentumActive = false
    }

    /**
     * releaseVelocity and momentumStartTime are left untouched, because startMomentum overwrites
     * both before they are read again.
     */
    fun reset() {
        momentumActive = false
        dragAmount = 0f
        speedFactor = 0f
        dragSpeed = 0f
        dragDelta[0] = 0f
        dragDelta[1] = 0f
        momentumDelta[0] = 0f
        momentumDelta[1] = 0f
    }

    /**
     * Must follow startMomentum, because the decay is measured from momentumStartTime.
     */
    fun reduceSpeed2() {
        val curTime = System.currentTimeMillis()
        val elapsed = (curTime - momentumStartTime) / 1000f

        // The decay is based on wall-clock time, not on the number of calls, so it does not depend
        // on frame rate. At 0.2 s the factor is exp(-0.7) ≈ 0.50.
        speedFactor = exp(-3.5f * elapsed) // exponential inertia (viscosity 3.5)

        // This is reached about ln(100)/3.5 ≈ 1.32 s after release. Zeroing the delta stops any
        // further movement.
        if (speedFactor < 0.01f) {
            // END USING INERTIA
            momentumActive = false
            speedFactor = 0f
            momentumDelta[0] = 0f
            momentumDelta[1] = 0f
            Timber.tag("AutoDrag")
            Timber.i("reduceSpeed() → MOMENTUM ENDED (speedFactor < 0.01)")
        } else {
            momentumDelta[0] = releaseVelocity[0] * speedFactor
            momentumDelta[1] = releaseVelocity[1] * speedFactor

            Timber.tag("AutoDrag")
            Timber.i("reduceSpeed(): elapsed=%.3fs, speedFactor=%.6f, currentDelta=[%.6f, %.6f]", elapsed, speedFactor, momentumDelta[0], momentumDelta[1])
        }
    }
}
