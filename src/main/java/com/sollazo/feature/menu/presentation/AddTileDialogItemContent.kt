/*
 * Lazy-list item renderer that looks up the item at the given index and draws it with
 * showAddTileItem, wiring clicks to onSelect.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.menu.domain.model.MenuItem

class AddTileDialogItemContent(
    val items: List<MenuItem>,
    val onSelect: (MenuItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException here.
        val item = items[index]
        val onClick = { onSelect(item) }
        showAddTileItem(
            item, onClick)
    }
}
