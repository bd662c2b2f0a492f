/*
 * Maps a list index to whatever onSelect returns for the item at that index; an index outside
 * items throws from the list lookup.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

class AddTileDialogItemProvider(
    val onSelect: (MenuItem) -> Any,
    val items: List<MenuItem>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return items[index].let { item -> onSelect(item) }
    }
}
