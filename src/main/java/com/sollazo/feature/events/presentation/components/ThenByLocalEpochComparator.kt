/*
 * Falls back to localMaximumEpochMillis only when the wrapped comparator ties, sorting the smaller
 * value first. Each compare call computes that value once per argument.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByLocalEpochComparator(
    private val comparator: Comparator<RankedSolarCentralPathCityInsight>
) : Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(
            localMaximumEpochMillis(a.insight),
            localMaximumEpochMillis(b.insight)
        )
    }
}
