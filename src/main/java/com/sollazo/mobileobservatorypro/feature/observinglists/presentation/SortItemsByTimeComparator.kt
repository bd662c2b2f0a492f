/*
 * Orders items by time compared as plain strings, character by character, so "05:10" comes before
 * "21:30". A missing time is replaced with "99:99".
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

// Items without a time sort last.
internal class SortItemsByTimeComparator : Comparator<ObservingListItem> {
    override fun compare(
        a: ObservingListItem,
        b: ObservingListItem,
    ): Int = compareValues(a.time ?: "99:99", b.time ?: "99:99")
}
