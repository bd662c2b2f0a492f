/*
 * Opens the add-tile dialog, offering only the visible menu items not already on the dashboard.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update

internal suspend fun ObservatoryDashboardViewModel.showAddTileDialogBody() {
    val loaded = runCatching { menuRepository.loadMenuItems() }.getOrDefault(emptyList())
    // A failed or empty load falls back to the items already held in UI state.
    val current = loaded.ifEmpty { uiState.value.menuItems }.map { it.id }.toSet()
    val available = getMenuItems.getVisibleItems().filterNot { it.id in current }
    uiState.update {
        it.copy(showAddTileDialog = true, availableMenuItems = available)
    }
}
