/*
 * Orders items by a wrapped comparator first and falls back to comparing city names only when that
 * comparator reports a tie.
 */
package com.sollazo.feature.events.presentation.components

private class CityNameComparator<T>(
    private val comparator: Comparator<T>,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val value = comparator.compare(a, b)
        return if (value != 0) {
            value
        } else {
            compareValues((a as SolarCentralPathCityInsight).cityName, (b as SolarCentralPathCityInsight).cityName)
        }
    }
}
