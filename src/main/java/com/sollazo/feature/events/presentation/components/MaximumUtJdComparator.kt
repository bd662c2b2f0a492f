/*
 * Applies the wrapped comparator first and, on a tie, orders by maximumUtJd, so nesting it with
 * the other tie-breaking comparators builds a multi-key sort.
 */
package com.sollazo.feature.events.presentation.components

private class MaximumUtJdComparator<T>(
    private val comparator: Comparator<T>,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val value = comparator.compare(a, b)
        return if (value != 0) {
            value
        } else {
            compareValues((a as SolarCentralPathCityInsight).maximumUtJd, (b as SolarCentralPathCityInsight).maximumUtJd)
        }
    }
}
