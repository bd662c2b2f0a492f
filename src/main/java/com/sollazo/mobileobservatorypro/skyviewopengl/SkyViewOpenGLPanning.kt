/*
 * Animates a pan between two sky positions along a great-circle route. start() records the
 * endpoints, builds the route and stamps the start time. Each update() maps elapsed time through
 * smoothstep to a route fraction and reports the point to the listener. When progress reaches 1.0
 * or stop() was called, the listener gets onPanFinished at the target. start() must run before
 * setTarget() or update(), since both dereference navigation with !!.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.GreatCircleNavigation
import com.sollazo.mobileobservatorypro.astronomy.Interpolation

class SkyViewOpenGLPanning(private val listener: MyOnPanningListener) {
    private var navigation: GreatCircleNavigation? = null
    private val startPosition = Coordinates3D()
    private val currentPosition = Coordinates3D()
    private val position = Coordinates3D()

    private var startTime: Long = 0
    private var duration = 2000f
    private var progress = 0.0
    private var animating = false

    fun stop() {
        animating = false
    }

    fun start(
        startPosition: Coordinates3D,
        currentPosition: FloatArray,
        duration: Float,
    ) {
        // The array holds x in index 0 and y in index 1.
        this.currentPosition.x = currentPosition[0].toDouble()
        this.currentPosition.y = currentPosition[1].toDouble()
        this.duration = duration
        startPosition.copyTo(this.startPosition)
        this.currentPosition.copyTo(this.currentPosition)
        navigation = GreatCircleNavigation(this.startPosition, this.currentPosition)
        progress = 0.0
        startTime = System.currentTimeMillis()
        animating = true
    }

    /**
     * Retargets a running pan without restarting its clock, so elapsed progress carries over to
     * the new route.
     */
    fun setTarget(target: FloatArray) {
        currentPosition.x = target[0].toDouble()
        currentPosition.y = target[1].toDouble()
        currentPosition.copyTo(currentPosition)
        // Passes y before x for both endpoints.
        navigation!!.computeRoute(startPosition.y, startPosition.x, currentPosition.y, currentPosition.x)
    }

    fun update() {
        val timePassed = System.currentTimeMillis() - startTime
        // Elapsed time is measured from start(), not from the previous frame.
        progress = Interpolation.smoothstep(duration, timePassed.toFloat()).toDouble()
        navigation!!.pointAlong(progress, position)
        listener.onPan(position)
        // After stop(), animating stays false, so the next update() finishes the pan.
        animating = animating && progress < 1.0
        if (!animating) {
            // The final report is the stored target itself, not the last interpolated point.
            this.currentPosition.copyTo(position)
            listener.onPanFinished(position)
        }
    }
}
