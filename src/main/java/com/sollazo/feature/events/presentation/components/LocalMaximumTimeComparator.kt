/*
 * Orders city insights by the epoch milliseconds localMaximumEpochMillis returns for each; both
 * arguments must be SolarCentralPathCityInsight or the cast fails.
 */
package com.sollazo.feature.events.presentation.components

private class LocalMaximumTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aTime = localMaximumEpochMillis(a as SolarCentralPathCityInsight)
        val bTime = localMaximumEpochMillis(b as SolarCentralPathCityInsight)
        return compareValues(aTime, bTime)
    }
}
