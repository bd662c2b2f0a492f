/*
 * Sorts Triples by their Float third component, largest first; any other element type fails its
 * cast.
 */
package com.sollazo.feature.events.presentation.components

internal class ContourLabelDescendingComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (b as kotlin.Triple<*, *, *>).third as Float,
            (a as kotlin.Triple<*, *, *>).third as Float
        )
    }
}
