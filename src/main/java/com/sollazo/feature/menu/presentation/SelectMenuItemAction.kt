/*
 * Opens the details view for a tapped item by setting showMenuItemDetails and selectedMenuItem in
 * one atomic state update.
 */
package com.sollazo.feature.menu.presentation

import com.sollazo.feature.menu.domain.model.MenuItem
import kotlinx.coroutines.flow.update

internal class SelectMenuItemAction(
    private val viewModel: ObservatoryDashboardViewModel
) : (MenuItem) -> Unit{
    override fun invoke(item: MenuItem) {
        viewModel._uiState.update { it.copy(showMenuItemDetails = true, selectedMenuItem = item) }
    }
}
