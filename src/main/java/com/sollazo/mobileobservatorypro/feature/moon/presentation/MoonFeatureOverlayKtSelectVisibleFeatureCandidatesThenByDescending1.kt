/*
 * Breaks ties left by the wrapped comparator, using diameterKm, largest first.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import java.util.Comparator

class MoonFeatureOverlayKtSelectVisibleFeatureCandidatesThenByDescending1<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val primary = comparator.compare(a, b)
        return if (primary != 0) {
            primary
        } else {
            // Comparing b before a reverses the order. A missing diameter counts as -1.0, so it
            // follows any known non-negative diameter.
            compareValues(
                (b as FeatureRenderCandidate).feature.diameterKm ?: -1.0,
                (a as FeatureRenderCandidate).feature.diameterKm ?: -1.0
            )
        }
    }
}
