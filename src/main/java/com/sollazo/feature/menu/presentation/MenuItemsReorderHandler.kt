/*
 * Reorder callback that takes source and target positions. A move onto the same position is
 * ignored; any other move starts the reorder coroutine in the view model's scope.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class MenuItemsReorderHandler(
    private val viewModel: ObservatoryDashboardViewModel
) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        if (from != to) {
            viewModel.viewModelScope.launch {
                onMenuItemsReorderedCoroutine(
                    from = from,
                    to = to,
                    viewModel = viewModel
                )
            }
        }
    }
}
