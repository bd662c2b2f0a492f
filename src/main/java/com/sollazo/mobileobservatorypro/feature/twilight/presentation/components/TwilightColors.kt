/*
 * Fixed ARGB colors for the twilight diagram, from bright day sky down to deep night, plus
 * translucent glows and overlays.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import androidx.compose.ui.graphics.Color

/**
 * Color palette for the twilight diagram.
 */
object TwilightColors {
    val daySky = Color(0xFF9696FF)
    val dawnSky = Color(0xFF3264DC)
    val dawnGlow = Color(0xFF0032DC)
    val nightSky = Color(0xFF00008C)
    val nightDeep = Color(0xFF000032)

    // Semi-transparent colors
    val sunriseGlow = Color(0xC8FFFF00)
    /**
     * The leading C8 alpha byte makes the glows partly see-through over the sky bands.
     */
    val sunsetGlow = Color(0xC8FF0000)
    val eveningGlow = Color(0xC896FF00)

    val markerColor = Color(0xAAFFFFFF)
    val gridColor = Color(0x64FFFFFF)
    val accentColor = Color(0xD0964B00)
}
