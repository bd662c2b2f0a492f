/*
 * Refreshes the dashboard menu by passing the current items through updateDynamicMenuContent and
 * storing the returned list in the UI state.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun ObservatoryDashboardViewModel.updateDynamicContent() {
    try {
        val currentMenuItems = _uiState.value.menuItems
        // The list is read before this call, so any change to menuItems made while updateContent
        // runs is replaced by the returned list.
        val updatedItems = updateDynamicMenuContent.updateContent(currentMenuItems)

        // Atomically update the menu items
        _uiState.update { state ->
            state.copy(menuItems = updatedItems)
        }

    } catch (e: Exception) {
        // If updateContent throws, the error is only logged and menuItems keeps its previous
        // value.
        Timber.tag("ObservatoryDashboardViewModel").e(e, "Failed to update dynamic content")
    }
}
