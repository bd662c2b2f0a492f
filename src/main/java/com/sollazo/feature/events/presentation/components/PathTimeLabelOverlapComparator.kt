/*
 * Base ordering for path time label candidates: ascending overlapPenalty, so the least overlapping
 * candidate sorts first.
 */
package com.sollazo.feature.events.presentation.components

internal class PathTimeLabelOverlapComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as SolarGlobePathTimeLabelCandidate).overlapPenalty,
            (b as SolarGlobePathTimeLabelCandidate).overlapPenalty
        )
    }
}
