/*
 * Breaks ties left by the wrapped comparator, using the number in lunar100Code, ascending.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import java.util.Comparator

class MoonFeatureOverlayKtSelectVisibleFeatureCandidatesThenBy1<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val primary = comparator.compare(a, b)
        return if (primary != 0) {
            primary
        } else {
            // Parses the text after the first "L": "L12" gives 12. A null code or unparsable text
            // becomes Int.MAX_VALUE, so those features sort last.
            compareValues(
                (a as FeatureRenderCandidate).feature.lunar100Code?.substringAfter("L")?.toIntOrNull() ?: Int.MAX_VALUE,
                (b as FeatureRenderCandidate).feature.lunar100Code?.substringAfter("L")?.toIntOrNull() ?: Int.MAX_VALUE
            )
        }
    }
}
