/*
 * Turns a MenuItem callback into a coroutine on the view model's scope, so the suspending
 * addMenuItem runs without blocking whoever invoked the action.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.menu.domain.model.MenuItem
import kotlinx.coroutines.launch

internal class AddMenuItemAction(
    private val viewModel: ObservatoryDashboardViewModel
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        addMenuItem(item)
    }
    private fun addMenuItem(item: MenuItem) {
        viewModel.viewModelScope.launch {
            viewModel.addMenuItem(item)
        }
    }
}
