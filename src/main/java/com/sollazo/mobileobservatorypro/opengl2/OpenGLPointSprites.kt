package com.sollazo.mobileobservatorypro.opengl2

import android.content.res.Resources
import com.sollazo.mobileobservatory.R

/**
 * The point sprites of the star layers (the star disc and its flare) and the scale of GL point
 * sizes: sizes are given for a density-3 (xxhdpi) screen and scaled to the screen's density, so a
 * star keeps its size in dp.
 */
object OpenGLPointSprites {
    private const val REFERENCE_DENSITY = 3f

    @JvmField
    val starSpriteRes = R.drawable.airy_disc_128

    @JvmField
    val flareSpriteRes = R.drawable.flare_sparkle

    /** The factor from reference-screen point sizes to this screen's pixels, times [factor]. */
    @JvmStatic
    fun displayPointSizeScale(factor: Float): Float =
        factor * Resources.getSystem().displayMetrics.density / REFERENCE_DENSITY

    /** A point size in pixels of this screen for [size] pixels on the reference screen. */
    @JvmStatic
    fun displayPointSize(size: Float): Float = displayPointSizeScale(size)
}
