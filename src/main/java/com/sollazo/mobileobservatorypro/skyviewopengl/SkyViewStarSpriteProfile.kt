/*
 * Holds star sprite sizing and dimming settings in two forms: point-size compression with glow and
 * halo values, or a magnitude curve. The secondary constructor fills the compression fields from
 * the curve fields, with glow and halo scales fixed at 1. The primary constructor defaults the
 * curve fields from the compression fields.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * A positional call with seven arguments resolves to the secondary constructor, because Kotlin
 * prefers the candidate that needs no defaults.
 */
data class SkyViewStarSpriteProfile(
    val compressionEnabled: Boolean,
    val compressionStartPx: Float,
    val maxPointSizePx: Float,
    val compressionGrowthPx: Float,
    val glowAlphaScale: Float,
    val haloPointSizeFactor: Float,
    val haloMaxPointSizePx: Float,
    val usesAdaptiveScaling: Boolean = compressionEnabled,
    val baseSize: Float = compressionStartPx,
    val ceiling: Float = maxPointSizePx,
    val minimum: Float = 0f,
    val exponent: Float = 1f,
    val exposureDimmingLimit: Float = 0f,
    val exposureDimmingScale: Float = 1f,
) {
    /**
     * The sizing form SkyViewStylePreferences writes its profiles in: a magnitude curve from
     * baseSize (exponent) clamped to minimum..ceiling; point sizes compress above baseSize.
     */
    constructor(
        usesAdaptiveScaling: Boolean,
        baseSize: Float,
        ceiling: Float,
        minimum: Float,
        exponent: Float,
        exposureDimmingLimit: Float,
        exposureDimmingScale: Float,
    ) : this(
        usesAdaptiveScaling, baseSize, ceiling, ceiling - baseSize, 1f, 1f, ceiling,
        usesAdaptiveScaling, baseSize, ceiling, minimum, exponent, exposureDimmingLimit, exposureDimmingScale,
    )

    /**
     * Has no members, but still provides a Companion object that extensions can target.
     */
    companion object
}
