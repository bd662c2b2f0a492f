package com.sollazo.designsystem.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View

/**
 * A simple View that draws a red tint.
 */
class RedFilterOverlayView(
    context: Context,
    redAmount: Float,
    brightness: Float,
) : View(context) {
    /**
     * Assigning this or brightness leaves the paints unchanged; call updateAlpha() afterwards for
     * the new value to be drawn.
     */
    var redAmount: Float = redAmount
    var brightness: Float = brightness

    // Red paint with MULTIPLY mode - only affects pixels with existing color, not black
    private val redPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(204, 0, 0)
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        }

    // Black paint to darken the overlay (reduces brightness)
    private val blackPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }

    init {
        setWillNotDraw(false)
        // Not clickable or focusable, so touches fall through to views underneath.
        isClickable = false
        isFocusable = false
        updateAlpha()
    }

    /**
     * Alphas truncate and clamp: redAmount 0.5 gives 127, brightness 0.25 gives 191, and values
     * outside 0–1 pin to 0 or 255.
     */
    fun updateAlpha() {
        // redAmount controls tintStrength (0.0 to 1.0, maps to 0-255 alpha)
        redPaint.alpha = (redAmount * 255).toInt().coerceIn(0, 255)
        // brightness controls overlay darkness (1.0 = no darkness, 0.0 = full black)
        // Invert: brightness 1.0 -> alpha 0, brightness 0.0 -> alpha 255
        blackPaint.alpha = ((1f - brightness) * 255).toInt().coerceIn(0, 255)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw red tint over everything (MULTIPLY mode preserves black pixels)
        canvas.drawPaint(redPaint)
        // Draw dark overlay on top to reduce brightness
        if (brightness < 1f) {
            // Drawn after the tint so the darkening applies on top of it.
            canvas.drawPaint(blackPaint)
        }
    }
}
