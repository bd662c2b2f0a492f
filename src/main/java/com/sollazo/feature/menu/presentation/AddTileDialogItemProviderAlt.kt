/*
 * Same index-to-result mapping as AddTileDialogItemProvider, except that onSelect may return null,
 * which is passed straight through.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

class AddTileDialogItemProviderAlt(
    val onSelect: (MenuItem) -> Any?,
    val items: List<MenuItem>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = items[index].let { item: MenuItem ->
        onSelect(item)
    }
}
