/*
 * Draws a lens flare for a bright body onto a Canvas as a chain of bitmaps laid along the line
 * from the body's screen position through the canvas center. initialize must run first, because it
 * creates the Paint and decodes the bitmaps that drawFlare dereferences with !!. setParameters
 * then stores the body's position, size, color and exposure and marks the flare visible, and
 * drawSun or drawMoon renders it. Each element's opacity depends on textureOpacity, brightness,
 * exposure time and altitude, and elements too faint are skipped; hide turns drawing off until
 * setParameters runs again with a nonzero textureOpacity.
 */
package com.sollazo.skyview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.tools.BitmapLoader

import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

import unnamed.LogAndStringHelpers

class LensFlare {

    /**
     * Margin in pixels by which the body may lie outside the canvas and still be drawn; set by
     * computeFlareRadius.
     */
    private var flareRadius = 0f
    var altitude = 0.0
    var sunX = 0f
    var sunY = 0f
    var sunRadius = 0f
    var canvasWidth = 0f
    var canvasHeight = 0f
    var centerX = 0f
    var centerY = 0f
    private var p: Paint? = null
    /**
     * Vector from the body to the canvas center; an element at position i is placed at center plus
     * i times this vector, so i = -1 lands on the body and i = 0 on the center.
     */
    private var offsetX = 0.0
    private var offsetY = 0.0
    var brightness = 0.0
    var exposureTime = 0.0
    private var flare: Bitmap? = null
    private var flare_hexangle: Bitmap? = null
    private var flare_little: Bitmap? = null
    private var flare_sun: Bitmap? = null
    private var flare_iris: Bitmap? = null
    internal var filter: ColorFilter? = null
    internal var filterBlue: ColorFilter? = null
    internal var filterViolet: ColorFilter? = null
    var textureOpacity = 0f
    var visible = false
    var cardboard = false
    var minimal = false
    /**
     * Half the width of the sparkle bitmap, the base size for computeFlareRadius.
     */
    private var bitmapHalfWidth = 0

    fun initialize(
        context: Context, canvasWidth: Float, canvasHeight: Float, centerX: Float, centerY: Float
    ) {
        this.canvasWidth = canvasWidth
        this.canvasHeight = canvasHeight
        this.centerX = centerX
        this.centerY = centerY
        val resources = context.resources
        p = Paint()
        p!!.style = Paint.Style.FILL
        p!!.isAntiAlias = true
        p!!.isFilterBitmap = true
        p!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        flare = BitmapLoader.decodeResource(resources, R.drawable.flare_sparkle)
        bitmapHalfWidth = flare!!.width / 2
        flare_hexangle = BitmapLoader.decodeResource(resources, R.drawable.flare_hexangle)
        flare_little = BitmapLoader.decodeResource(resources, R.drawable.flare_sparkle)
        flare_sun = BitmapLoader.decodeResource(resources, R.drawable.flare_sun)
        flare_iris = BitmapLoader.decodeResource(resources, R.drawable.flare_iris)
        // An altitude well below the horizon makes zValue in drawFlare clamp to 0, so nothing is
        // drawn until setParameters supplies a real altitude.
        altitude = -10.0
    }
//Parameters Initialization

    fun setParameters(
        azSun: Double,
        altSun: Double,
        xSun: Float,
        ySun: Float,
        sunRadius: Float,
        sunColor: Int,
        sunBrightness: Double,
        exposureTime: Double,
        textureOpacity: Float
    ) {
        this.textureOpacity = textureOpacity
        // A zero opacity returns before anything else is stored, so position, filters and visible
        // keep their old values; drawSun and drawMoon still skip drawing because they test
        // textureOpacity.
        if (textureOpacity == 0f) return
        altitude = altSun
        sunX = xSun
        sunY = ySun
        this.sunRadius = sunRadius
        this.brightness = sunBrightness
        this.exposureTime = exposureTime
        offsetX = (centerX - sunX).toDouble()
        offsetY = (centerY - sunY).toDouble()
        // LightingColorFilter multiplies each channel by the matching channel of sunColor over 255
        // and then adds the second color; the blue and violet variants add 80 to green and blue or
        // to red and blue.
        filter = LightingColorFilter(sunColor, 0)
        filterBlue =
            LightingColorFilter(sunColor, Color.argb(100, 0, 80, 80))
        filterViolet =
            LightingColorFilter(sunColor, Color.argb(100, 80, 0, 80))
        visible = true
    }

    /**
     * The flare and filter parameters shadow the fields of the same name, so the bitmap and filter
     * passed by the caller are the ones drawn.
     */
    private fun drawFlare(
        canvas: Canvas, flare: Bitmap?, i: Float, alphaFactor: Int, scale: Float, filter: ColorFilter?
    ) {
        val xi = (offsetX * i + centerX).toFloat()
        val yi = (offsetY * i + centerY).toFloat()
        // Clamping the radius to 5..200 keeps very small or very large bodies at a usable size; a
        // radius of 2 is treated as 5.
        val sunDraw = min(max(sunRadius, 5f), 200f)
        val ratio = textureOpacity
        // For opacity 1, alphaFactor 200 and sunDraw 20 this gives 0.6 × 1 × 10 × 200 / 20 = 60.
        val ratioMod =
            0.6f.toDouble() * (ratio * 10.0f * alphaFactor / sunDraw)
        // Altitude is converted from radians to degrees and ramps from 0 at the horizon to 1 at 5
        // degrees or above; 2.5 degrees gives 0.5.
        val zValue = min(1.0, max(altitude * (180 / Math.PI) / 5.0, 0.0))
        val v = zValue * ratioMod
        val alpha = LogAndStringHelpers.product(5.0, exposureTime, brightness / 36 * v, 0.7).toInt()
        // Elements whose computed alpha falls below 4 are skipped; larger values are clamped to
        // 255.
        if (alpha < 4) return
        p!!.alpha = max(0, min(255, alpha))
        p!!.colorFilter = filter
        // Only elements with i greater than 1 are rotated to the direction of the body-to-center
        // vector; the rest are drawn unrotated.
        val angle: Float = if (i > 1) {
            val laSun = atan2(offsetY, offsetX).toFloat()
            laSun
        } else {
            0.0f
        }
        // Restoring in finally undoes the rotate and scale even if drawing throws, so later
        // elements and the caller start from the original matrix.
        val state = canvas.save()
        try {
            canvas.rotate(angle * (180.0f / Math.PI.toFloat()), xi, yi)
            // The scale is applied about (xi, yi); scale 2 with sunDraw 20 gives a factor of 10.
            val scaleRel = scale * sunDraw / 4.0f
            canvas.scale(scaleRel, scaleRel, xi, yi)
            canvas.drawBitmap(flare!!, xi - 64, yi - 64, p)
        } finally {
            canvas.restoreToCount(state)
        }
    }

    fun computeFlareRadius(scale: Float) {
        val sunDraw = min(max(sunRadius, 5f), 200f)
        // With a half-width of 50, scale 2 and sunDraw 20 the radius is 50 × 2 × 20 / 4 = 500.
        flareRadius = bitmapHalfWidth * scale * sunDraw / 4.0f
    }

    fun drawSun(canvas: Canvas) {
        // Scale 2 matches the main element drawn below, so the body is drawn while it lies within
        // that radius of the canvas edges.
        computeFlareRadius(2f)
        if (visible && textureOpacity != 0f
            && !(sunX < -flareRadius || sunX > canvasWidth + flareRadius || sunY < -flareRadius || sunY > canvasHeight + flareRadius)
        ) { // Sunx+-flareRadius
            // The main element at i = -1 sits on the body itself; in cardboard or minimal mode it
            // is the only one drawn.
            drawFlare(canvas, flare, -1f, 200, 2f, filter)
            if (!(cardboard || minimal)) {
                // Negative positions fall on the far side of the body from the center, positive
                // ones toward and past the center.
                drawFlare(canvas, flare_hexangle, -3.0f, 20, 1.0f, filter)
                drawFlare(canvas, flare_little, -2.9f, 20, 0.5f, filter)
                drawFlare(canvas, flare_iris, -2.3f, 20, 0.2f, filterBlue)
                drawFlare(canvas, flare_iris, -2.0f, 20, 0.4f, filterViolet)
                drawFlare(canvas, flare_little, -2.0f, 10, 0.1f, filter)
                drawFlare(canvas, flare_hexangle, -0.2f, 5, 1.7f, filterViolet)
                drawFlare(canvas, flare_sun, 0.7f, 10, 0.3f, filter)
                drawFlare(canvas, flare_hexangle, 0.7f, 15, 0.6f, filter)
                drawFlare(canvas, flare_hexangle, 1.0f, 20, 0.5f, filter)
                drawFlare(canvas, flare_little, 1.2f, 10, 0.3f, filterViolet)
                drawFlare(canvas, flare_hexangle, 1.3f, 5, 2.0f, filter)
                drawFlare(canvas, flare_little, 1.3f, 20, 0.5f, filter)
                drawFlare(canvas, flare_little, 1.7f, 20, 0.6f, filterBlue)
                drawFlare(canvas, flare_hexangle, 2.0f, 20, 1.0f, filter)
                drawFlare(canvas, flare_little, 4.0f, 30, 1.0f, filterViolet)
                drawFlare(canvas, flare_little, 4.2f, 20, 0.7f, filter)
                drawFlare(canvas, flare_little, 4.7f, 20, 0.4f, filterViolet)
                drawFlare(canvas, flare_hexangle, 6.0f, 15, 3.0f, filterBlue)
            }
        }
    }

    fun drawMoon(canvas: Canvas) {
        computeFlareRadius(2f)
        if (visible && textureOpacity != 0f
            && !(sunX < -flareRadius || sunX > canvasWidth + flareRadius || sunY < -flareRadius || sunY > canvasHeight + flareRadius)
        ) { // Sunx+-flareRadius
            // The moon uses half the sun's alphaFactor on its main element and only five ghosts.
            drawFlare(canvas, flare, -1f, 100, 2f, filter)
            if (!(cardboard || minimal)) {
                drawFlare(canvas, flare_little, -2.9f, 20, 0.5f, filter)
                drawFlare(canvas, flare_little, -2.0f, 10, 0.1f, filter)
                drawFlare(canvas, flare_hexangle, 1.0f, 20, 0.5f, filter)
                drawFlare(canvas, flare_little, 1.3f, 20, 0.5f, filter)
                drawFlare(canvas, flare_hexangle, 2.0f, 20, 1.0f, filter)
            }
        }
    }

    fun hide() {
        // Only visibility is cleared; the stored parameters stay in place.
        visible = false
    }
}
