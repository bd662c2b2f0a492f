/*
 * Turns a wanted on-screen gap around a body into a world-space label offset, using a pinhole
 * model based on the shorter side of the viewport.
 */
package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.tan

object SolarSystemLabelPlacement {
    const val SUN_UNRESOLVED_LABEL_CLEARANCE_PX = 56f

    /**
     * Converts a desired screen-space label gap into a world-space offset, never smaller than the
     * body's world radius.
     */
    fun labelOffsetWorldRadius(
        bodyWorldRadius: Float,
        projectedBodyRadiusPx: Float,
        distanceToEye: Float,
        fieldOfViewDegrees: Double,
        displayWidth: Float,
        displayHeight: Float,
        minimumClearancePx: Float
    ): Float {
        val radius = bodyWorldRadius.coerceAtLeast(0f)
        val clearancePx = max(projectedBodyRadiusPx, minimumClearancePx)
        if (clearancePx <= 0f) return radius

        val distance = abs(distanceToEye)
        val shortestViewport = if (displayHeight > displayWidth) displayWidth else displayHeight
        val halfFov = fieldOfViewDegrees * 0.5 * (PI / 180.0)
        if (distance <= 0f || shortestViewport <= 0f || halfFov <= 0.0) return radius

        val focalLengthPx = (shortestViewport * 0.5) / tan(halfFov)
        if (focalLengthPx <= 0.0) return radius

        // Offset = pixels × distance / focal length; a 1080-pixel short side at a 90° field of
        // view gives a focal length of 540, so 56 px at distance 10 yields about 1.04 world units,
        // which is used unless the body radius is larger.
        val clearancePxRadius = (clearancePx * distance / focalLengthPx).toFloat()
        return max(radius, clearancePxRadius)
    }
}
