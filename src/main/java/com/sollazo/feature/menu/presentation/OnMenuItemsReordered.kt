/*
 * Moves one menu item from a source index to a target index and renumbers every position. It shows
 * the new list at once and then saves it through the repository. Invalid sources and no-op moves
 * are dropped.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.onMenuItemsReordered(fromIndex: Int, toIndex: Int) {
    try {
        Timber.tag("ObservatoryDashboardViewModel").d("Reordering menu items: $fromIndex -> $toIndex")
        
        val currentItems = uiState.value.menuItems
        if (fromIndex !in currentItems.indices) {
            Timber.tag("ObservatoryDashboardViewModel").w("Ignoring invalid reorder source index: $fromIndex for ${currentItems.size} items")
            return
        }
        
        val newItems = currentItems.toMutableList()
        val movedItem = newItems.removeAt(fromIndex)
        // The target is clamped after the removal, so with 5 items a toIndex of 9 becomes 4, the
        // last slot.
        val safeToIndex = toIndex.coerceIn(0, newItems.size)
        newItems.add(safeToIndex, movedItem)
        
        // Renumber positions to match the new order
        val reorderedItems = newItems.mapIndexed { index, menuItem ->
            menuItem.copy(position = index)
        }

        // The comparison runs after renumbering, so moving an item onto its own index returns
        // without saving.
        if (reorderedItems == currentItems) {
            Timber.tag("ObservatoryDashboardViewModel").d("Skipping no-op reorder: $fromIndex -> $toIndex")
            return
        }
        
        // Update UI immediately
        uiState.update { it.copy(menuItems = reorderedItems) }
        
        // Persist changes
        Timber.tag("ObservatoryDashboardViewModel").d("Persisting ${reorderedItems.size} reordered items")
        // If saving fails, the catch only logs it, so the UI keeps the new order.
        reorderMenuItems.menuRepository.saveMenuItems(reorderedItems)
        Timber.tag("ObservatoryDashboardViewModel").d("Menu items reordered and persisted successfully")
    } catch (e: Exception) {
        Timber.tag("ObservatoryDashboardViewModel").e(e, "Failed to reorder menu items")
    }
}
