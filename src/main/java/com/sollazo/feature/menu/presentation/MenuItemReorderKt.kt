/*
 * Moves one menu item, offsetting drag and target positions by the visible start index, and
 * returns the new order with its indices, or null when nothing moves.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem

fun List<MenuItem>.moveItem(dragIndex: Int, targetIndex: Int, visibleStartIndex: Int): MenuItemReorderResult? {
    val normalizedVisibleStartIndex = visibleStartIndex.coerceAtLeast(0)
    val fromIndex = dragIndex - normalizedVisibleStartIndex
    if (fromIndex !in indices) {
        return null
    }

    val reorderedItems = toMutableList()
    val movedItem = reorderedItems.removeAt(fromIndex)
    // The position is clamped to the shortened list: with start 2, drag 3 and target 10 on four
    // items, from is 1 and to is 3, the end.
    val toIndex = (targetIndex - normalizedVisibleStartIndex).coerceIn(0, reorderedItems.size)
    reorderedItems.add(toIndex, movedItem)
    // Dropping an item back on its own slot also gives null.
    if (reorderedItems == this) {
        return null
    }

    return MenuItemReorderResult(
        reorderedItems = reorderedItems,
        fromIndex = fromIndex,
        toIndex = toIndex,
    )
}
