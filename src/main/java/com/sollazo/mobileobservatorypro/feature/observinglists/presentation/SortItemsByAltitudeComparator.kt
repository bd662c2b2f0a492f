/*
 * Orders observing list items by ascending altitude.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

// Items without an altitude sort last.
internal class SortItemsByAltitudeComparator : Comparator<ObservingListItem> {
    /**
     * A null altitude becomes Double.MAX_VALUE, so 10.0 sorts before 45.0, and both sort before an
     * item with no altitude.
     */
    override fun compare(
        a: ObservingListItem,
        b: ObservingListItem,
    ): Int = compareValues(a.altitude ?: Double.MAX_VALUE, b.altitude ?: Double.MAX_VALUE)
}
