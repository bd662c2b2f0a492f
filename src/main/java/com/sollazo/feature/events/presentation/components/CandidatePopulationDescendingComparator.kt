/*
 * Orders ranked city insights by candidate population, largest first, by passing b before a to
 * compareValues.
 */
package com.sollazo.feature.events.presentation.components

private class CandidatePopulationDescendingComparator :
    Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int = compareValues(b.candidate.population, a.candidate.population)
}
