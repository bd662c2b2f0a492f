/*
 * Turns a per-list function into an index-based one: an index selects the list at that position,
 * and an index outside items throws.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

private class ObservingListsItemLookupAlt(
    private val content: (ObservingList) -> Any?,
    private val items: List<ObservingList>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content(items[index])
    }
}
