/*
 * Picks the pixel radius within which a tap selects a star, based on screen orientation and zoom.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.max

internal object StarTapSelectionPolicy {
    fun selectionRadius(zoom: Float, isLandscape: Boolean): Float =
        (if (isLandscape) {
            max(BASE_SELECTION_RADIUS_PX, LANDSCAPE_SELECTION_RADIUS_PX)
        } else {
            BASE_SELECTION_RADIUS_PX
        })
            .finiteOr(DEFAULT_SELECTION_RADIUS_PX)
            .takeIf { it > 0f }
            ?.let { radius ->
                if (!zoom.isFinite() || zoom <= 0f || zoom > ZOOM_BOOST_MAX_SCALE) {
                    radius
                } else {
                    // A finite zoom in (0, 3] raises the radius to at least 100 px. In portrait,
                    // zoom 2 gives 100 and zoom 5 stays at 40. In landscape, a NaN zoom stays at
                    // 88.
                    max(radius, ZOOM_BOOSTED_SELECTION_RADIUS_PX)
                }
            }
            ?: DEFAULT_SELECTION_RADIUS_PX

    private fun Float.finiteOr(default: Float): Float =
        if (isFinite()) this else default

    private const val BASE_SELECTION_RADIUS_PX = 40f
    /**
     * This value is returned when the orientation radius is not finite or not positive.
     */
    private const val DEFAULT_SELECTION_RADIUS_PX = 100f
    private const val LANDSCAPE_SELECTION_RADIUS_PX = 88f
    private const val ZOOM_BOOSTED_SELECTION_RADIUS_PX = 100f
    private const val ZOOM_BOOST_MAX_SCALE = 3f
}
