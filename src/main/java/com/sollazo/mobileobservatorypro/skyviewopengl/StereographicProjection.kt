/*
 * Maps sky coordinates to screen positions with a stereographic projection centred on center[0]
 * (longitude) and center[1] (latitude), then turns the result by the angle center[2]. configure
 * must run before project or unproject, because both read the state and trig values it caches.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.cos
import kotlin.math.sin

class StereographicProjection : Projection() {
    var cosLat = 0f
    var sinLat = 0f
    var cosLon = 0f
    var sinLon = 0f
    var scaleX2 = 0f
    var scaleY2 = 0f

    override fun configure(
        center: FloatArray,
        offset: FloatArray,
        rotation: Float,
        screenWidthPx: Float,
        screenHeightPx: Float,
        scaleX: Float,
        scaleY: Float
    ) {
        this.center = center
        this.offset = offset
        this.rotation = rotation
        this.scaleX = scaleX
        this.scaleY = scaleY

        sinLat = sin(center[1].toDouble()).toFloat()
        cosLat = cos(center[1].toDouble()).toFloat()
        cosLon = cos(center[2].toDouble()).toFloat()
        sinLon = sin(center[2].toDouble()).toFloat()

        // The shorter screen side gets factor 1 and the longer side gets shorter/longer. For
        // 1080×1920, scaleX2 = 1 and scaleY2 = 0.5625.
        if (screenWidthPx < screenHeightPx) {
            scaleX2 = 1.0f
            scaleY2 = screenWidthPx / screenHeightPx
        } else {
            scaleX2 = screenHeightPx / screenWidthPx
            scaleY2 = 1.0f
        }
    }

    override fun project(longitude: Float, latitude: Float, result: FloatArray) {
        val sinPhi_ = sin(latitude.toDouble()).toFloat()
        val cosPhi_ = cos(latitude.toDouble()).toFloat()
        val cosDeltaLon = cos((longitude - center[0]).toDouble()).toFloat()
        // 2 × rotation acts as the radius term. k grows without bound as a point nears the
        // direction opposite the centre, where the denominator reaches 0.
        val k = 2f * rotation / (1 + sinLat * sinPhi_ + cosLat * cosPhi_ * cosDeltaLon)
        val px = k * cosPhi_ * sin((longitude - center[0]).toDouble()).toFloat()
        val py = (cosLat * sinPhi_ - sinLat * cosPhi_ * cosDeltaLon) * k

        // Turns (px, py) by the center[2] angle, applies the aspect factors, then shifts by
        // offset.
        result[0] = offset[0] + scaleX2 * (py * sinLon - px * cosLon)
        result[1] = offset[1] + scaleY2 * (py * cosLon + px * sinLon)
    }

    /**
     * Neither center[0] nor sinLat and cosLat enter here, so the result stays in the view's own
     * frame.
     */
    override fun unproject(point: FloatArray, result: FloatArray) {
        val px = (point[0] * scaleX - offset[0])
        val py = (point[1] * scaleY - offset[1])
        val dx = (cosLon * scaleY2 * px + sinLon * scaleX2 * py)
        val dy = (-sinLon * scaleY2 * px + cosLon * scaleX2 * py)
        val denom = scaleX2 * scaleY2 * rotation

        val dxdenom = dx / denom
        val dydenom = dy / denom

        // Evaluated in double precision
        val divisor = dxdenom * dxdenom + 1.0 + dydenom * dydenom
        result[1] = (dxdenom * 2.0 / divisor).toFloat()
        result[2] = (dydenom * 2.0 / divisor).toFloat()
        // With u, v the scaled plane point and s = u² + v², the point lands on the unit sphere
        // with x = (s − 1)/(s + 1). The screen centre, u = v = 0, gives (−1, 0, 0).
        result[0] = ((divisor - 2.0) / divisor).toFloat()
        result[3] = 1f
    }
}
