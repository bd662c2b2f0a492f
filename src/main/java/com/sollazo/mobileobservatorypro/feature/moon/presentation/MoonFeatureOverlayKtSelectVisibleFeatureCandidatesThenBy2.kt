/*
 * Breaks ties left by the wrapped comparator, using feature name length, shortest first.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import java.util.Comparator

class MoonFeatureOverlayKtSelectVisibleFeatureCandidatesThenBy2<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val primary = comparator.compare(a, b)
        return if (primary != 0) {
            primary
        } else {
            // Reached only when the primary result is zero. Equal lengths return 0, leaving the
            // order to the sort's stability.
            compareValues(
                (a as FeatureRenderCandidate).feature.name.length,
                (b as FeatureRenderCandidate).feature.name.length
            )
        }
    }
}
