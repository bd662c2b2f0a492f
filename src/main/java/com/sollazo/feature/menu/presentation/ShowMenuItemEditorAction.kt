/*
 * Opens the editor for an item by setting showMenuItemEditor and itemBeingEdited together, which
 * DeleteMenuItemAction later reads and clears.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem
import kotlinx.coroutines.flow.update

internal class ShowMenuItemEditorAction(
    private val viewModel: ObservatoryDashboardViewModel
) : (MenuItem) -> Unit{
    override fun invoke(item: MenuItem) {
        viewModel._uiState.update { it.copy(showMenuItemEditor = true, itemBeingEdited = item) }
    }
}
