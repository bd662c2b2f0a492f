/*
 * Orders items by ascending order value, so an item with order 1 comes before one with order 2.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class SortItemsByOrderComparator : Comparator<ObservingListItem> {
    override fun compare(
        a: ObservingListItem,
        b: ObservingListItem,
    ): Int = compareValues(a.order, b.order)
}
