package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Star sprite sizing and glow parameters, with pixel values where the name ends in Px.
 */
data class SkyViewStarSpriteProfile(
    val compressionEnabled: Boolean,
    val compressionStartPx: Float,
    val maxPointSizePx: Float,
    val compressionGrowthPx: Float,
    val glowAlphaScale: Float,
    val haloPointSizeFactor: Float,
    val haloMaxPointSizePx: Float
) {
    companion object
}
