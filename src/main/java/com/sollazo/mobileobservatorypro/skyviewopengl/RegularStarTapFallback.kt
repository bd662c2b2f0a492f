/*
 * Holds the catalog fields of a regular star so a tap on it can still be resolved. Constructing
 * one calls Star.buildId on the catalog id and discards the result.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.Star

internal data class RegularStarTapFallback(
    val catalogId: Int,
    val raJ2000: Float,
    val decJ2000: Float,
    val properMotionRaPerYear: Float,
    val properMotionDecPerYear: Float,
    val magnitude: Float,
    val catalogColorCode: Float
) {
    init {
        Star.buildId(catalogId)
    }
}
