package com.sollazo.feature.menu.presentation

/**
 * Confirms deletion of the menu item pending deletion, if any.
 */
internal fun ObservatoryDashboardViewModel.confirmDeleteBody() {
    val pendingItem = _uiState.value.pendingDeleteItem
    // Nothing happens when no item is pending.
    if (pendingItem != null) {
        // Clear the pending message
        clearPendingMessage()
        // Perform the actual deletion
        removeMenuItem(pendingItem)
    }
}
