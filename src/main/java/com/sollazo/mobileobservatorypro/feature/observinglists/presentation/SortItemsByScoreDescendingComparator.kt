/*
 * Orders items from highest to lowest score by comparing b against a. A missing score counts as
 * negative infinity, so unscored items come last.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class SortItemsByScoreDescendingComparator : Comparator<ObservingListItem> {
    override fun compare(
        a: ObservingListItem,
        b: ObservingListItem,
    ): Int = compareValues(b.score ?: Double.NEGATIVE_INFINITY, a.score ?: Double.NEGATIVE_INFINITY)
}
