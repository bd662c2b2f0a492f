/*
 * Defers to the wrapped comparator first. Ties fall through to ascending candidate index, so
 * entries that compare equal keep a fixed order set by their index.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByCandidateIndexComparator(
    private val comparator: Comparator<RankedSolarCentralPathCityInsight>
) : Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(a.candidate.index, b.candidate.index)
    }
}
