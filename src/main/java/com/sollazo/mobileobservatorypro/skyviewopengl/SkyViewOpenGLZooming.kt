/*
 * Runs a 2000 ms field-of-view zoom animation. startZoom stores the start and target FOV and the
 * start time, and sets animating. Each animate call computes a smoothstep progress from the
 * elapsed time and interpolates currentFov. It passes that value to listener.onZoomFinished and,
 * once the animation ends, passes targetFov to listener.onZoom.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.Interpolation
import timber.log.Timber

class SkyViewOpenGLZooming(val listener: MyOnZoomListener) {

    var startFov: Float = 0.toFloat()
    var targetFov: Float = 0.toFloat()
    var currentFov: Float = 1f
    var animating: Boolean = false
    var startTime: Long = 0
    var progress: Double = 0.0

    /**
     * Only clears the flag. A later animate call still computes a step and then calls onZoom with
     * the target.
     */
    fun cancel() {
        animating = false
    }

    fun animate() {
        val animationTime = 2000
        val currentTimeInMs = System.currentTimeMillis() - startTime
        progress = Interpolation.smoothstep(animationTime.toFloat(), currentTimeInMs.toFloat()).toDouble()
        // Linear interpolation on the smoothed progress; for example, progress 0.5 with start 60
        // and target 20 gives 40.
        currentFov = (progress * (targetFov - startFov) + startFov).toFloat()
        Timber.d("currentFOV: %s %d start %s target %s", currentFov.toString(), currentTimeInMs, startFov, targetFov)
        listener.onZoomFinished(currentFov)
        // After the flag goes false it stays false until startZoom sets it again.
        animating = animating && progress < 1.0
        if (!animating) {
            listener.onZoom(targetFov)
        }
    }


    fun startZoom(startFov: Float, targetFov: Float) {
        this.startFov = startFov
        this.targetFov = targetFov
        this.progress = 0.0
        this.startTime = System.currentTimeMillis()
        this.animating = true
    }
}
