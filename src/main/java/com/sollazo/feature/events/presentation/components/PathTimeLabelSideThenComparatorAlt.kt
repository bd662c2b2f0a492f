/*
 * Chains onto previous and, when that comparator reports equality, orders candidates by
 * sidePriority from lowest to highest; other element types fail the cast.
 */
package com.sollazo.feature.events.presentation.components

internal class PathTimeLabelSideThenComparatorAlt<T>(val previous: java.util.Comparator<T>) :
    java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val pc = previous.compare(a, b)
        if (pc != 0) return pc
        return compareValues(
            (a as SolarGlobePathTimeLabelCandidate).sidePriority,
            (b as SolarGlobePathTimeLabelCandidate).sidePriority
        )
    }
}
