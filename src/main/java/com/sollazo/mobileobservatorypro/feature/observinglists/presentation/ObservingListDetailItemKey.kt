/*
 * Turns a list index into a lazy-list key by passing the item at that index to the supplied key
 * function.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

private class ObservingListDetailItemKey(
    private val keys: (ObservingListItem) -> Any,
    private val items: List<ObservingListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keys(items[index])
}
