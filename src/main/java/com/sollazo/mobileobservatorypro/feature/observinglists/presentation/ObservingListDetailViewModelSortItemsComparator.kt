/*
 * Orders observing-list items by ascending sortOrder. Items with equal sortOrder compare as 0, so
 * a stable sort keeps their input order.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class ObservingListDetailViewModelSortItemsComparator : Comparator<ObservingListItem> {
    override fun compare(a: ObservingListItem, b: ObservingListItem): Int =
        compareValues(a.sortOrder, b.sortOrder)
}
