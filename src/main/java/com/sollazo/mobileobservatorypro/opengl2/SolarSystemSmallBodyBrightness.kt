package com.sollazo.mobileobservatorypro.opengl2

import kotlin.math.log10
import kotlin.math.pow

/**
 * How a minor planet or comet of the 3D solar system looks: the magnitude it is drawn at, and the
 * size and brightness of its point (which OpenGLSmallBodyDots and SolarSystemSmallBodyLabelPolicy
 * read to choose and fade the labels).
 */
object SolarSystemSmallBodyBrightness {
    enum class BodyType { MINOR_PLANET, COMET }

    /** The point's size on screen, and its brightness (100 at magnitude 6, 2.512 times more a magnitude). */
    data class SolarSystem3DPointStyle(
        val pointSizePx: Float,
        val visualIntensity: Float,
    )

    /**
     * The magnitude drawn: the catalogue's (the plotted brightness of the packed catalogue), moved by
     * the body's present distances when [includeDistanceFading] is set: a minor planet by
     * 5 log10(r Δ), a comet by 5 log10 Δ + 2.5 n log10 r (n = 4). Without known distances (or when
     * the catalogue gives none) the absolute magnitude stands.
     */
    fun renderedMagnitude(
        catalogueMagnitude: Float,
        absoluteMagnitude: Float,
        bodyType: BodyType,
        currentHelioDistanceAu: Double,
        earthDistanceAu: Double,
        includeDistanceFading: Boolean,
    ): Float {
        val base = if (catalogueMagnitude.isFinite()) catalogueMagnitude else absoluteMagnitude
        if (!includeDistanceFading || !(currentHelioDistanceAu > 0.0) || !(earthDistanceAu > 0.0)) return base
        val fading = when (bodyType) {
            BodyType.MINOR_PLANET -> 5.0 * log10(currentHelioDistanceAu * earthDistanceAu)
            BodyType.COMET -> 5.0 * log10(earthDistanceAu) + 10.0 * log10(currentHelioDistanceAu)
        }
        return (base + fading).toFloat()
    }

    /**
     * The point of a body at [displayMagnitude]: its catalogue size ([pointSizePx], larger for a
     * large sprite) times the stars' point scale, grown by a quarter for each magnitude brighter
     * than 6 and shrunk for each fainter (at most to a third). Without base visibility only bodies
     * brighter than magnitude 6 keep a point.
     */
    fun solarSystem3DPointStyle(
        displayMagnitude: Float,
        bodyType: BodyType,
        isLargeSprite: Boolean,
        pointSizePx: Float,
        earthDistanceAu: Double,
        starPointSize: Float,
        isBaseVisibilityEnabled: Boolean,
    ): SolarSystem3DPointStyle {
        val magnitude = if (displayMagnitude.isFinite()) displayMagnitude else 99f
        val intensity = (100.0 * 10.0.pow(-0.4 * (magnitude - 6f))).toFloat()
        if (!isBaseVisibilityEnabled && magnitude > 6f) return SolarSystem3DPointStyle(0f, intensity)
        val sizeFactor = (1f + 0.25f * (6f - magnitude)).coerceIn(1f / 3f, 3f)
        val spriteFactor = if (isLargeSprite) 1.25f else 1f
        return SolarSystem3DPointStyle(pointSizePx * sizeFactor * spriteFactor * starPointSize, intensity)
    }
}
