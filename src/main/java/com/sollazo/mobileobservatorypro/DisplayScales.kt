package com.sollazo.mobileobservatorypro

import android.content.Context

/**
 * Screen measures the views size themselves by.
 */
object DisplayScales {

    /** Pixels per density-independent pixel (1.0 at 160 dpi). */
    @JvmStatic
    fun getScale(context: Context): Float = context.resources.displayMetrics.density

    /** The shorter side of the screen, in pixels. */
    @JvmStatic
    fun getMinDimension(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return minOf(metrics.widthPixels, metrics.heightPixels).toFloat()
    }
}
