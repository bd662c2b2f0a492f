package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Maps a grid index to onSelect's result for the item at that index; an out-of-range index throws
 * from the list lookup.
 */
class ModernMenuGridItemProvider(
    private val onSelect: (MenuItem) -> Any,
    private val items: List<MenuItem>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return items[index].let { item -> onSelect(item) }
    }
}
