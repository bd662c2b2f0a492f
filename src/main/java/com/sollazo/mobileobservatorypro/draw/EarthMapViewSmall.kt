/*
 * Non-interactive, simple-mode variant of EarthMapView that ignores touches and can zoom 20x on
 * the observer. It draws the day map, then the terminator or overlay when showNight is set, then
 * the observer marker. The night bitmap goes on top last, when showNight is set.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

class EarthMapViewSmall(
    context: Context,
    attrs: AttributeSet?,
) : EarthMapView(context, attrs) {
    init {
        simpleMode = true
    }

    /**
     * Returning false leaves every touch event unconsumed, so this view never handles gestures
     * itself.
     */
    override fun onTouchEvent(event: MotionEvent) = false

    override fun onDraw(canvas: Canvas) {
        // The canvas is scaled before it is translated, so these offsets are in unscaled map
        // units: observerX 0.75 shifts the center by 0.25 of CANVAS_WIDTH.
        if (zoomOnLocation && earthMapData != null) {
            zoomFactor = 20.0f
            xCenterOffset = (earthMapData!!.observerX - 0.5f) * CANVAS_WIDTH
            yCenterOffset = (earthMapData!!.observerY - 0.5f) * CANVAS_WIDTH * 0.5f
        }
        val cx = CANVAS_WIDTH / 2f
        val cy = CANVAS_HEIGHT / 2f
        canvas.scale(zoomFactor, zoomFactor, cx, cy)
        canvas.translate(-xCenterOffset, -yCenterOffset)

        drawScaledBitmap(canvas, dayBitmap, objectNamePaint)
        if (earthMapData != null) {
            if (showNight) {
                if (simpleMode) {
                    drawTerminator(canvas)
                } else {
                    drawOverlay(canvas, overlayPaint)
                }
            }
            drawPositionMarker(canvas)
            if (showNight) {
                drawScaledBitmap(canvas, nightBitmap, mapEarthNightPaint)
            }
        }
    }

    override fun drawPositionMarker(canvas: Canvas) {
        if (datePosition == null) return
        val px = mapX(earthMapData!!.observerX)
        val py = mapY(earthMapData!!.observerY)
        // Dividing by zoomFactor keeps the marker's on-screen size fixed: at zoom 20 the radius is
        // 0.2 and the stroke 0.1 map units.
        val markerRadius = 4f / zoomFactor
        positionPaint!!.strokeWidth = 2f / zoomFactor
        canvas.drawCircle(px, py, markerRadius, positionPaint!!)
    }
}
