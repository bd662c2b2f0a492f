/*
 * Uses the wrapped comparator as the primary key and breaks its ties by ascending
 * centerlineDistance, so the insight with the smaller distance sorts first.
 */
package com.sollazo.feature.events.presentation.components

private class ThenByCenterlineDistanceComparator(
    private val comparator: Comparator<RankedSolarCentralPathCityInsight>
) : Comparator<RankedSolarCentralPathCityInsight> {
    override fun compare(
        a: RankedSolarCentralPathCityInsight,
        b: RankedSolarCentralPathCityInsight
    ): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(a.insight.centerlineDistance, b.insight.centerlineDistance)
    }
}
