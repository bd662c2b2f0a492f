/*
 * Delegates to the wrapped comparator. On a tie, it orders by the value localMaximumEpochMillis
 * returns for each insight, with smaller values first.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByEpochComparator(
    private val comparator: Comparator<RankedSolarCentralPathCityInsight>
) : Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(localMaximumEpochMillis(a.insight), localMaximumEpochMillis(b.insight))
    }

}
