/*
 * Orders items alphabetically by name, ignoring case by lowercasing both names, so "m31" and "M31"
 * compare equal.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

internal class SortItemsByNameComparator : Comparator<ObservingListItem> {
    override fun compare(
        a: ObservingListItem,
        b: ObservingListItem,
    ): Int = compareValues(a.name.lowercase(), b.name.lowercase())
}
