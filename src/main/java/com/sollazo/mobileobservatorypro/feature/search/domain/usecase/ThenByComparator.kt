/*
 * Wraps a comparator for search results and breaks its ties by each result object's sortKey, in
 * ascending order.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultItem
import java.util.Comparator

class ThenByComparator(
    private val primaryComparator: Comparator<SkyAreaSearchResultItem>
) : Comparator<SkyAreaSearchResultItem> {
    override fun compare(
        left: SkyAreaSearchResultItem,
        right: SkyAreaSearchResultItem
    ): Int {
        val comparison = primaryComparator.compare(left, right)
        // Any nonzero primary result is returned as is; sortKey is used only on a tie.
        if (comparison != 0) return comparison
        return compareValues(left.`object`.sortKey(), right.`object`.sortKey())
    }
}
