/*
 * Closes the menu item editor and removes the edited item, but only while delete confirmation is
 * showing.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update

internal class DeleteMenuItemAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        // Without confirmation visible, nothing is removed; both branches reset the same three
        // editor fields.
        if (viewModel._uiState.value.isDeleteConfirmationVisible) {
            // The item is captured before the update clears itemBeingEdited; if it is already
            // null, nothing happens, not even the reset.
            viewModel._uiState.value.itemBeingEdited?.let { itemToDelete ->
                viewModel._uiState.update {
                    it.copy(
                        showMenuItemEditor = false,
                        itemBeingEdited = null,
                        isDeleteConfirmationVisible = false
                    )
                }
                viewModel.removeMenuItem(itemToDelete)
            }
        } else {
            viewModel._uiState.update {
                it.copy(
                    showMenuItemEditor = false,
                    itemBeingEdited = null,
                    isDeleteConfirmationVisible = false
                )
            }
        }
    }
}
