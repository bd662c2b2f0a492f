/*
 * Estimates how bright solar system bodies look and maps object types to rendering numbers.
 * visualMagnitude builds an apparent magnitude from three distances in AU, the body's radius and a
 * per-type factor. displayMagnitude brightens that value per type for display, and the flare and
 * sprite methods look up fixed numbers per type.
 */
package com.sollazo.mobileobservatorypro.opengl2

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.sin

object SolarSystemBodyPhotometry {
    fun visualMagnitude(
        solarSystemObject: SolarSystemObject,
        observerDistanceAu: Double,
        sunDistanceAu: Double,
        sunObserverDistanceAu: Double,
    ): Float? {
        val absoluteMagnitude = when (solarSystemObject.getObjectType()) {
            1 -> 0.120
            2 -> 0.142
            3 -> 0.689
            4 -> 0.170
            5 -> 0.538
            6 -> 0.499
            7 -> 0.488
            8 -> 0.442
            9 -> 0.620
            10 -> 0.434
            else -> null
        } ?: return null

        // Any distance at or below 1e-8 AU returns null, which also keeps the divisions below away
        // from zero.
        if (observerDistanceAu <= 1e-8 || sunDistanceAu <= 1e-8 || sunObserverDistanceAu <= 1e-8) return null

        val opposition = 2.0 * observerDistanceAu * sunDistanceAu
        // alpha is the angle at the body between the Sun and the observer, found by the law of
        // cosines; clamping the cosine to [-1, 1] keeps acos from returning NaN when rounding
        // pushes it out of range.
        val alpha =
            if (opposition <= 0.0) {
                0.0
            } else {
                acos(
                    ((
                        sunDistanceAu * sunDistanceAu +
                            observerDistanceAu * observerDistanceAu -
                            sunObserverDistanceAu * sunObserverDistanceAu
                        ) / opposition).coerceIn(-1.0, 1.0),
                )
            }.coerceIn(0.0, PI)

        // The phase factor is 1 when alpha is 0 (sin 0 + PI cos 0 = PI) and falls to 0 at alpha =
        // PI, where the floor of 1e-6 keeps the logarithm finite.
        val phaseCurve = sin(alpha) + (PI - alpha) * cos(alpha)
        val phaseFunction = (phaseCurve / PI).coerceAtLeast(1e-6)
        // The radius in kilometres over the kilometres in one AU.
        val radiusAu = solarSystemObject.getRadiusKm() / 1.495978707e8
        val relativeBrightness =
            (absoluteMagnitude * phaseFunction * radiusAu * radiusAu) /
                (sunDistanceAu * sunDistanceAu * observerDistanceAu * observerDistanceAu)
        // A relative brightness of 1 gives -26.74, and each factor of 100 fainter adds 5
        // magnitudes.
        val apparentMagnitude = -26.74 - 2.5 * log10(relativeBrightness.coerceAtLeast(1e-30))
        return apparentMagnitude.toFloat()
    }

    fun displayMagnitude(
        solarSystemObject: SolarSystemObject,
        visualMagnitude: Float,
    ): Float {
        val previewBoost = when (solarSystemObject.getObjectType()) {
            300, 400 -> -2.0f
            1 -> -0.35f
            2, 4, 7, 8, 9 -> -1.15f
            3, 5, 6, 10 -> -0.90f
            else -> 0f
        }

        // The boost is negative, so it makes bodies brighter: type 300 at visual magnitude 9.0
        // becomes 7.0, which is then capped to 5.8.
        val boostedMagnitude = visualMagnitude + previewBoost
        val objectId = solarSystemObject.getObjectType()
        // Objects 300 and 400 are never shown fainter than magnitude 5.8
        return if ((objectId == 300 || objectId == 400) && boostedMagnitude > 5.8f) 5.8f else boostedMagnitude
    }

    fun flareBaseStrength(objectId: Int): Float {
        val highDynamicRangeDepth = when (objectId) {
            300,
            400,
            -> 0.020f

            1 -> 0.035f

            2,
            4,
            7,
            8,
            9,
            -> 0.055f

            3,
            5,
            10,
            -> 0.120f

            6 -> 0.105f

            else -> 0.060f
        }
        return highDynamicRangeDepth
    }

    // The sprite size grows with the projected radius and is clamped to a per-body pixel range.
    fun maxSpritePointSizePx(
        objectId: Int,
        projectedRadiusPx: Float,
    ): Float {
        val minimumPixels = when (objectId) {
            300, 400 -> 14f

            1 -> 26f

            2,
            4,
            7,
            8,
            9,
            -> 34f

            3,
            5,
            6,
            10,
            -> 44f

            else -> 22f
        }
        val maximumPixels = when (objectId) {
            300, 400 -> 24f

            1 -> 54f

            2,
            4,
            7,
            8,
            9,
            -> 70f

            3,
            5,
            6,
            10,
            -> 96f

            else -> 52f
        }

        // The size is 2.6 times the radius plus 10 px. A 10 px radius gives 36, which stays 36 for
        // type 1 (range 26 to 54) but is cut to 24 for type 300; a negative radius counts as 0.
        return (projectedRadiusPx.coerceAtLeast(0f) * 2.6f + 10f)
            .coerceIn(minimumPixels, maximumPixels)
    }
}
