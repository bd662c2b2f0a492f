package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

// Maps an item index to the value the given function yields for that item.
private class ObservingListsItemLookup(
    private val content: (ObservingList) -> Any?,
    private val items: List<ObservingList>,
) : (Int) -> Any? {
    /**
     * index must lie in 0 until items.size; otherwise List.get throws.
     */
    override fun invoke(index: Int): Any? {
        return content(items[index])
    }
}
