/*
 * Falls back on placement.score when previous returns zero, higher score first: swapping a and b
 * in compareValues reverses the natural ascending order.
 */
package com.sollazo.feature.events.presentation.components

internal class PathTimeLabelPlacementThenComparatorAlt<T>(val previous: java.util.Comparator<T>) :
    java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val pc = previous.compare(a, b)
        if (pc != 0) return pc
        return compareValues(
            (b as SolarGlobePathTimeLabelCandidate).placement.score,
            (a as SolarGlobePathTimeLabelCandidate).placement.score
        )
    }
}
