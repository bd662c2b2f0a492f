/*
 * Orders ranked insights by central duration, longest first. A null duration counts as 0.0 and
 * ranks with zero durations.
 */
package com.sollazo.feature.events.presentation.components

private class InsightDescendingOptionalComparator :
    Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int = compareValues(b.insight.centralDuration ?: 0.0, a.insight.centralDuration ?: 0.0)
}
