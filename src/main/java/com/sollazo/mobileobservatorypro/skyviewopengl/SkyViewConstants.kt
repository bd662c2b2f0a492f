package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.R

/**
 * Shared constants for the sky view.
 */
object SkyViewConstants {
    
    /** Icon resource ID for the cardboard sky view. */
    val cardboardSkyViewIconRes: Int = R.drawable.icon_cardboard_sky_view
}
