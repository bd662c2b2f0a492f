/*
 * Sorts lunar feature illumination records so the Sun altitude nearest zero, above or below the
 * horizon, comes first.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import kotlin.comparisons.compareValues
import kotlin.math.abs

/**
 * Orders features by smallest |Sun altitude|.
 */
private class BaseTerminatorSnapshotComparator : Comparator<LunarFeatureIllumination> {
    /**
     * Example: altitudes -2 and 5 compare as 2 against 5, so the first sorts ahead; -3 and 3
     * compare equal.
     */
    override fun compare(
        a: LunarFeatureIllumination,
        b: LunarFeatureIllumination,
    ): Int = compareValues(abs(a.sunAltitudeDeg), abs(b.sunAltitudeDeg))
}
