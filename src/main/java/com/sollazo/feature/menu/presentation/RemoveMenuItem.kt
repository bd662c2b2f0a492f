/*
 * Removes a menu item by id and renumbers the rest from zero. It deletes and saves through the
 * repository, then updates the list and clears the selection and delete dialog state.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.removeMenuItem(item: MenuItem) {
    try {
        Timber.tag("ObservatoryDashboardViewModel").d("Removing menu item: ${item.title} (id: ${item.id})")
        
        // Drop the removed item and renumber the remaining positions
        val currentItems = uiState.value.menuItems
        // Matches on id, so every item with that id is dropped. An unknown id leaves the list
        // unchanged, but it is still saved.
        val newItems = currentItems.filter { it.id != item.id }
        val reorderedItems = newItems.mapIndexed { index, menuItem ->
            menuItem.copy(position = index)
        }
        
        Timber.tag("ObservatoryDashboardViewModel").d("Items before: ${uiState.value.menuItems.size}, after: ${reorderedItems.size}")
        
        // Persist first, then emit the new list.
        menuRepository.deleteMenuItem(item.id)
        reorderMenuItems.menuRepository.saveMenuItems(reorderedItems)
        // Reached only if both repository calls succeed. On failure the catch logs it and the
        // delete dialog state stays unchanged.
        uiState.update {
            it.copy(
                menuItems = reorderedItems,
                selectedMenuItem = null,
                showDeleteDialog = false,
                itemToDelete = null,
            )
        }
        
        Timber.tag("ObservatoryDashboardViewModel").d("Menu item removed and persisted successfully: ${item.title}")
    } catch (e: Exception) {
        Timber.tag("ObservatoryDashboardViewModel").e(e, "Failed to remove menu item")
    }
}
