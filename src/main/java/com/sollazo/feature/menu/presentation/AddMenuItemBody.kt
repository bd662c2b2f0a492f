/*
 * Appends a menu item one position past the highest existing position, saves the whole list
 * through the menu repository, then publishes it to the UI state and closes the add-tile dialog.
 * Any exception along the way is logged only.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Adds a new menu item to the end of the list.
 * Persists the updated list.
 */
internal suspend fun ObservatoryDashboardViewModel.addMenuItemBody(menuItem: MenuItem) {
    try {
        val currentItems = uiState.value.menuItems.toMutableList()

        var maxPosition: Int? = null
        for (item in currentItems) {
            if (maxPosition == null || maxPosition < item.position) {
                maxPosition = item.position
            }
        }
        // The new position is one past the largest existing position. For example, positions 0, 3
        // and 1 give 4, and an empty list gives -1 + 1 = 0. Gaps between positions are kept as
        // they are.
        val newItem = menuItem.copy(position = (maxPosition ?: -1) + 1)
        currentItems.add(newItem)

        // Saving happens before the state update. If it throws, the catch block skips the update,
        // so the dialog stays open and the list is left unchanged.
        menuRepository.saveItemOrder(currentItems)

        uiState.update {
            it.copy(
                menuItems = currentItems,
                showAddTileDialog = false,
                availableMenuItems = emptyList()
            )
        }

        Timber.tag("ObservatoryDashboardViewModel").d("Menu item added and persisted: ${menuItem.title}")
    } catch (e: Exception) {
        Timber.tag("ObservatoryDashboardViewModel").e(e, "Failed to add menu item")
    }
}
