/*
 * Orders FeatureRenderCandidate items by their feature's overlayPriority, highest first.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import java.util.Comparator

class MoonFeatureOverlayKtSelectVisibleFeatureCandidatesCompareByDescending1<T> : Comparator<T> {
    /**
     * Arguments are swapped so that larger priorities sort earlier. A non-candidate argument
     * throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues(
            (b as FeatureRenderCandidate).feature.overlayPriority,
            (a as FeatureRenderCandidate).feature.overlayPriority
        )
}
