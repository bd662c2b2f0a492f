/*
 * Keeps the dashboard's menu state in step with the menu item stream. Each list from observe() is
 * stored along with pinned items from execute(), loading is cleared, and then
 * updateCelestialObjectInfo(true) runs.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.loadMenuItemsAction() {
    try {
        _uiState.update { it.copy(isLoadingMenu = true) }
        // collect suspends while the stream is active, so this call returns only once the stream
        // ends or throws.
        getMenuItems.observe().collect { items ->
            Timber.tag(DASHBOARD_VIEWMODEL_TAG).d("Loaded ${items.size} menu items")
            val pinnedItems = getMenuItems.execute() // Load pinned items separately
            _uiState.update {
                it.copy(
                    menuItems = items,
                    pinnedMenuItems = pinnedItems,
                    isLoadingMenu = false,
                )
            }
            updateCelestialObjectInfo(true)
        }
    } catch (e: Exception) {
        Timber.tag(DASHBOARD_VIEWMODEL_TAG).e(e, "Failed to load menu items")
        _uiState.update {
            it.copy(
                isLoadingMenu = false,
                error = e.message ?: "Failed to load menu items",
            )
        }
    }
}
