/*
 * Derives Sun brightness values from distance. relativeFlux gives inverse-square flux normalized
 * to 1 at 1 AU, and the glow and sprite functions use its 0.12 power. spriteStyle packs size,
 * alpha, flare and magnitude into a SunSpriteStyle.
 */
package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.log10
import kotlin.math.pow

/**
 * Zentrale Physikmodelle für Sonnenhelligkeit.
 *
 * Die gefühlte Farbintensität folgt deutlich schwächer als 1/d².
 */
internal object SolarSystemSunBrightness {
    private const val EARTH_AU_DISTANCE = 1.0

    fun relativeFlux(distanceAu: Double): Double {
        // Distance is floored at 1e-6 AU so zero or negative input cannot divide by zero.
        val distance = distanceAu.coerceAtLeast(1.0e-6)
        return EARTH_AU_DISTANCE * EARTH_AU_DISTANCE / (distance * distance)
    }

    /**
     * Visueller Farb-/Glühfaktor: relativer Fluss hoch 0.12 statt 1/d².
     */
    fun resolvedGlowVisibility(distanceAu: Double): Float =
        relativeFlux(distanceAu)
            .pow(0.12)
            .toFloat()
            .coerceIn(0.05f, 1.5f)

    fun spriteStyle(
        distanceAu: Double,
        baseAlpha: Float,
    ): SunSpriteStyle {
        val distance = distanceAu.coerceAtLeast(1.0e-6)
        val flux = relativeFlux(distance)
        // At 2 AU the flux is 0.25 and its 0.12 power is about 0.85.
        val visualVisibility = flux.pow(0.12)

        // Size falls as 1/d: 440 px at 1 AU, capped at 480 px inside about 0.92 AU, and floored at
        // 8 px beyond 55 AU.
        val pointSize = (440.0 / distance).toFloat().coerceIn(8f, 480f)
        // Alpha never exceeds baseAlpha limited to [0, 1], even when the visibility factor rises
        // above 1 inside 1 AU.
        val alpha = (visualVisibility.toFloat() * baseAlpha).coerceIn(0f, baseAlpha.coerceIn(0f, 1f))
        val flareVisibility = visualVisibility.toFloat().coerceIn(0.05f, 1f)

        // Scheinbare Helligkeit: -26.74 mag bei 1 AE, plus 5·log10(d).
        return SunSpriteStyle(
            apparentMagnitude = -26.74 + 5.0 * log10(distance),
            pointSizePx = pointSize,
            alpha = alpha,
            flareVisibility = flareVisibility,
        )
    }
}
