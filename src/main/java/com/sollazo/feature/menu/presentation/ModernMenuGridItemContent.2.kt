/*
 * Renders one entry of the staggered menu grid. The item at the given index is wrapped in a
 * reorderable slot keyed by its id. It is drawn as a card whose look follows edit mode and the
 * drag state.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import com.sollazo.feature.menu.domain.model.MenuItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyStaggeredGridState

@Composable
private fun LazyStaggeredGridItemScope.ModernMenuGridItemContent(
    index: Int,
    items: List<MenuItem>,
    reorderState: ReorderableLazyStaggeredGridState,
    editMode: Boolean,
    onClick: (MenuItem) -> Unit,
    onLongClick: (MenuItem) -> Unit
) {
    // index must lie within items, or this lookup throws.
    val item = items[index]
    // The reorder state tracks the item by this key while it moves, so ids must be unique within
    // the list.
    ReorderableItem(reorderState, key = item.id) { isDragging ->
        ModernMenuGridItemCard(
            item = item,
            editMode = editMode,
            isDragging = isDragging,
            onClick = { onClick(item) },
            onLongClick = { onLongClick(item) }
        )
    }
}
