/*
 * Wraps another comparator and, only when that comparator reports a tie, orders by ascending
 * candidate index, which gives ranked insights a fixed final tiebreaker.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByCandidateComparator(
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
