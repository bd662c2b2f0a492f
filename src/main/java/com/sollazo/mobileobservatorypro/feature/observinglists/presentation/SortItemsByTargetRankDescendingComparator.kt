/*
 * Orders items by target rank from highest to lowest, because b's rank is compared against a's
 * rather than the other way round.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class SortItemsByTargetRankDescendingComparator : Comparator<ObservingListItem> {
    override fun compare(
        a: ObservingListItem,
        b: ObservingListItem,
    ): Int = compareValues(b.target.rank, a.target.rank)
}
