/*
 * Turns a zenith brightness into a suggested Bortle class plus a likely range around it, with
 * every value kept within 1 to 9.
 */
package com.sollazo.core.domain.model

object SkyQualityBortleClassifier {
    // Maps zenith sky brightness (mag/arcsec²) to a Bortle class with a likely range around it.
    fun classify(zenithBrightnessMpsas: Double): Classification {
        // Lower bounds are checked from darkest down and the first one met wins; for example, 20.5
        // fails 21.30 but meets 20.30, giving class 4.
        val bortleClass = when {
            zenithBrightnessMpsas >= 21.76 -> 1
            zenithBrightnessMpsas >= 21.60 -> 2
            zenithBrightnessMpsas >= 21.30 -> 3
            zenithBrightnessMpsas >= 20.30 -> 4
            zenithBrightnessMpsas >= 19.25 -> 5
            zenithBrightnessMpsas >= 18.50 -> 6
            zenithBrightnessMpsas >= 18.00 -> 7
            zenithBrightnessMpsas >= 17.80 -> 8
            else -> 9
        }
        // The range spans one class on either side, clipped to 1..9; classes 1 and 2 both widen to
        // 1..3, and class 9 gives 8..9.
        return Classification(
            suggestedBortleClass = bortleClass,
            likelyBortleMin = if (bortleClass == 1 || bortleClass == 2) 1 else bortleClass - 1,
            likelyBortleMax = when (bortleClass) {
                1, 2 -> 3
                9 -> 9
                else -> bortleClass + 1
            },
        )
    }

    data class Classification(
        val suggestedBortleClass: Int,
        val likelyBortleMin: Int,
        val likelyBortleMax: Int,
        val mappingVersion: Int = 3,
    )
}
