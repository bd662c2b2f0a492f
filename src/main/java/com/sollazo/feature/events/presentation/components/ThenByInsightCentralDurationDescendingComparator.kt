/*
 * Keeps the wrapped comparator's order and, on ties, puts the longer central duration first. A
 * null duration is treated as 0.0, so it sorts after any positive duration.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByInsightCentralDurationDescendingComparator(
    private val comparator: Comparator<RankedSolarCentralPathCityInsight>
) : Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(
            b.insight.centralDuration ?: 0.0,
            a.insight.centralDuration ?: 0.0
        )
    }
}
