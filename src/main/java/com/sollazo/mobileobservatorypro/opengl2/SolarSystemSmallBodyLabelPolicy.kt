/*
 * Decides which minor planets get labels, how opaque those labels are and how they rank, all from
 * the body's point style and depth.
 */
package com.sollazo.mobileobservatorypro.opengl2

import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import kotlin.math.sqrt

object SolarSystemSmallBodyLabelPolicy {
    fun shouldShowLabel(
        bodyType: SolarSystem3DSmallBodyOrbit.BodyType,
        style: SolarSystemSmallBodyBrightness.SolarSystem3DPointStyle,
        projectedScreenZ: Float
    ): Boolean {
        if (bodyType != SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET) return false
        if (projectedScreenZ <= 0f || projectedScreenZ > 1f) return false
        return style.pointSizePx >= 8.5f || style.visualIntensity >= 260f
    }

    fun labelAlpha(style: SolarSystemSmallBodyBrightness.SolarSystem3DPointStyle): Float {
        // Alpha rises linearly from point size 4.5 to 8.5, so size 6.5 gives 0.5, but it never
        // drops below 0.35.
        return ((style.pointSizePx - 4.5f) / 4.0f).coerceIn(0.35f, 1f)
    }

    fun labelScore(
        style: SolarSystemSmallBodyBrightness.SolarSystem3DPointStyle,
        distanceToEye: Float
    ): Float {
        val safeDistance = when {
            // Depths under 1 are clamped so that very near bodies do not get unbounded scores.
            distanceToEye < 1f -> 1f
            else -> distanceToEye
        }
        return style.visualIntensity / sqrt(safeDistance)
    }
}
