/*
 * Bundles sky display settings (atmosphere, landscape, Bortle class, topographic horizon, daytime
 * stars and constellation and deep-sky levels) into one immutable value with generated equality
 * and copy.
 */
package com.sollazo.mobileobservatorypro.navigation

/**
 * Only the first five fields must be given; the others default, with all four alpha and brightness
 * levels at 100f.
 */
data class PendingDisplaySettingsRestore(
    val showAtmosphere: Boolean,
    val showLandscape: Boolean,
    val bortleClass: Int,
    val landscapeIndex: Int,
    val landscapePreferenceKey: String,
    val showTopographicHorizon: Boolean = false,
    val fillTopographicHorizon: Boolean = true,
    val showStarsDuringDay: Boolean = false,
    val constellationLinesAlpha: Float = 100f,
    val constellationArtBrightness: Float = 100f,
    val constellationBoundariesAlpha: Float = 100f,
    val deepSkySymbolBrightness: Float = 100f,
)
