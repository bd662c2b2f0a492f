/*
 * Applies the wrapped comparator, and when it returns zero breaks the tie by candidate population.
 * The larger population comes first because the arguments are swapped.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByCandidatePopulationDescendingComparator(
    private val comparator: Comparator<RankedSolarCentralPathCityInsight>
) : Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(b.candidate.population, a.candidate.population)
    }
}
