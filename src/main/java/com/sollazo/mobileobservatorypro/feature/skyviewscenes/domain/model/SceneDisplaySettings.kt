/*
 * Holds the sky view options saved with a scene, as plain immutable values.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model

/**
 * The last four levels default to 100f and the topographic horizon to off, so callers must give
 * only the first four.
 */
data class SceneDisplaySettings(
    val showAtmosphere: Boolean,
    val showLandscape: Boolean,
    val bortleClass: Int,
    val landscapeIndex: Int,
    val showTopographicHorizon: Boolean = false,
    val constellationLinesAlpha: Float = 100f,
    val constellationArtBrightness: Float = 100f,
    val constellationBoundariesAlpha: Float = 100f,
    val deepSkySymbolBrightness: Float = 100f
)
