/*
 * Pure helpers that turn magnitudes, field angles, altitude and visibility flags into alpha values
 * and visibility decisions for sky overlays. Non-finite inputs are mostly replaced with zero
 * before use, and results are clamped to fixed ranges.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import unnamed.GraphicsHelpers
import unnamed.LogAndStringHelpers

/**
 * NaN and infinite values become 0 and negatives are raised to 0, so uniformAlpha is never below
 * 0. layerAlpha is always 1.0.
 */
internal fun alphaUniforms(layerAlpha: Float): SkyOverlayAlphaUniforms {
    val safeLayerAlpha = layerAlpha.finiteOrZero()
    return SkyOverlayAlphaUniforms(
        layerAlpha = 1.0,
        uniformAlpha = max(0f, safeLayerAlpha),
    )
}

// Bits 0x10 and 0x20 of defaultsMask switch the brightness factor and the upper bound to 1.0.
fun computeAlpha(
    magnitude: Float,
    skyBrightness: Double,
    depthFactor: Double,
    scaleFactor: Float,
    defaultsMask: Int,
): Float {
    // With bit 0x10 clear, the factor is 0.5; with bit 0x20 clear, results may reach 2.0.
    val userMag = if ((defaultsMask and 0x10) != 0) 1.0 else 0.5
    val upperBound = if ((defaultsMask and 0x20) != 0) 1.0f else 2.0f
    val safeMagnitude = magnitude.finiteOrZero()
    val safeScaleFactor = scaleFactor.finiteOrZero()
    return (
        (
            safeScaleFactor *
                LogAndStringHelpers.multiplyFour(safeMagnitude.toDouble(), skyBrightness, depthFactor, userMag)
            ) / 255.0
        )
        .toFloat()
        .coerceIn(0f, upperBound)
}

/**
 * For example, sourceStartFov 10 with innerAngleDeg 5 gives 0.5 squared, which is 0.25. A
 * non-positive or non-finite sourceStartFov makes the radius equal innerAngleDeg, which gives 1.0.
 */
fun falloffSquared(
    sourceStartFov: Float,
    innerAngleDeg: Float,
): Double {
    val safeSourceStartFov = sourceStartFov.finiteOrZero()
    val radius = if (safeSourceStartFov > 0.0f) safeSourceStartFov else innerAngleDeg
    val distNorm = (innerAngleDeg / radius).coerceAtMost(1.0f)
    return distNorm.toDouble().pow(2.0)
}

internal fun alphaUniformsWithFalloff(
    visualFieldLimitMag: Float,
    sourceStartFov: Float,
    innerAngleDeg: Float,
    constellationAlpha: Double,
): SkyOverlayAlphaUniforms {
    val safeVisualFieldLimitMag = visualFieldLimitMag.finiteOrZero()
    val safeConstellationAlpha = constellationAlpha.finiteOrZero().coerceIn(0.0, 1.0)
    // For example, a falloff of 0.25 with a limit of 255 gives 0.25. The min keeps the result at
    // or below 1.
    val visualField = min(1.0, falloffSquared(sourceStartFov, innerAngleDeg) * safeVisualFieldLimitMag / 255.0)
    return SkyOverlayAlphaUniforms(
        layerAlpha = visualField * safeConstellationAlpha,
        uniformAlpha = 1.0f,
    )
}

/**
 * Entries beyond the array's end count as 0, so arrays with fewer than two elements return null.
 */
fun firstPositiveMax(values: FloatArray): Float? {
    val first = values.getOrElse(0) { 0f }
    val second = values.getOrElse(1) { 0f }
    return if (first > 0f && second > 0f && first.isFiniteFloat() && second.isFiniteFloat()) {
        max(first, second)
    } else {
        null
    }
}

/**
 * Tries fieldAngles, then angleBounds, then fieldLimits, and falls back to 0.0001 when none has
 * two positive finite leading values.
 */
fun resolveDrawerValue(drawer: SkyViewOpenGLDrawer): Float {
    return firstPositiveMax(drawer.fieldAngles)
        ?: firstPositiveMax(drawer.angleBounds)
        ?: firstPositiveMax(drawer.fieldLimits)
        ?: DEFAULT_POSITIVE_FALLBACK.takeIf { it.isFiniteFloat() }
        ?: DEFAULT_POSITIVE_FALLBACK
}

fun isOverlayVisible(
    overlayMode: Int,
    hidden: Boolean,
    suppressed: Boolean,
    blocked: Boolean,
    enabled: Boolean,
    available: Boolean,
): Boolean {
    // True only when the mode is non-zero and every flag allows drawing.
    return overlayMode != 0 &&
        !hidden &&
        !suppressed &&
        available &&
        enabled &&
        !blocked
}

/**
 * Returns 1.0 without an atmosphere, in telescope view, or for a non-finite altitude.
 */
fun computeFade(
    hasAtmosphere: Boolean,
    altitudeAngleRad: Double,
    isTelescopeView: Boolean,
): Double {
    if (!hasAtmosphere || isTelescopeView || !altitudeAngleRad.isFiniteDouble()) return 1.0
    val altDiff = 0.0 - Math.toDegrees(altitudeAngleRad)
    // The depth below the horizon is scaled over 12 degrees; for example, an altitude of −6° gives
    // 0.5, and any altitude at or above 0° gives 0.
    val altFrac = (altDiff / 12.0).coerceIn(0.0, 1.0)
    return GraphicsHelpers.scaledDifference(altFrac, 2.0, 3.0, altFrac * altFrac)
}

private fun Float.finiteOrZero(): Float = if (isFiniteFloat()) this else 0f

private fun Float.isFiniteFloat(): Boolean = !isNaN() && !isInfinite()

private fun Double.finiteOrZero(): Double = if (isFiniteDouble()) this else 0.0

private fun Double.isFiniteDouble(): Boolean = !isNaN() && !isInfinite()

private const val DEFAULT_POSITIVE_FALLBACK = 0.0001f
