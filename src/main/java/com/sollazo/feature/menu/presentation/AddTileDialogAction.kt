/*
 * Starts the add-tile dialog coroutine in the view model's scope, so it is cancelled when the view
 * model is cleared.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class AddTileDialogAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            showAddTileDialogCoroutine(viewModel)
        }
    }
}
