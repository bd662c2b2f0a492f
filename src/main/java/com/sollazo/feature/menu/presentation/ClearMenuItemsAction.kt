/*
 * Closes the add-item dialog and empties clearMenuItems in the same state update, so both change
 * together.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update

internal class ClearMenuItemsAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel._uiState.update { it.copy(isAddItemDialogVisible = false, clearMenuItems = emptyList()) }
    }
}
