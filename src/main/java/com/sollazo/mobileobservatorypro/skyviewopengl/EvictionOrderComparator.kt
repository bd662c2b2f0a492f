/*
 * Orders string-keyed entries by their Long value, smallest first, so sorting with it puts the
 * lowest-valued entry first.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.comparisons.compareValues

class EvictionOrderComparator<T> : Comparator<Map.Entry<String, Long>> {
    override fun compare(
        firstEvictionCandidate: Map.Entry<String, Long>,
        secondEvictionCandidate: Map.Entry<String, Long>,
    ): Int = compareValues(firstEvictionCandidate.value, secondEvictionCandidate.value)
}
