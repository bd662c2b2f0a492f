/*
 * Swapping the arguments to compareValues gives descending lastSelected order. For example,
 * comparing 200 with 100 returns a negative value, so 200 comes first.
 */
package com.sollazo.feature.location.data.repository

// Most recently selected locations first.
internal class RecentLocationHorizonComparator : Comparator<LocationRepositoryImpl.RecentLocationWithHorizon> {
    override fun compare(
        a: LocationRepositoryImpl.RecentLocationWithHorizon,
        b: LocationRepositoryImpl.RecentLocationWithHorizon
    ): Int {
        return compareValues(b.location.lastSelected, a.location.lastSelected)
    }
}
