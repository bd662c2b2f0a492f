/*
 * Orders items by the wrapped comparator, breaking ties by country, where a null country compares
 * as an empty string and so sorts before any named country.
 */
package com.sollazo.feature.events.presentation.components

private class CountryComparator<T>(
    private val comparator: Comparator<T>,
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val value = comparator.compare(a, b)
        return if (value != 0) {
            value
        } else {
            compareValues((a as SolarCentralPathCityInsight).country.orEmpty(), (b as SolarCentralPathCityInsight).country.orEmpty())
        }
    }
}
