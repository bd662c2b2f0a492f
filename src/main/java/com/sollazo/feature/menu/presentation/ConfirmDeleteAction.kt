/*
 * Runs the view model's suspending confirmDelete in a coroutine on viewModelScope, so it is
 * cancelled if the view model is cleared.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConfirmDeleteAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        confirmDelete()
    }
    private fun confirmDelete() {
        viewModel.viewModelScope.launch {
            viewModel.confirmDelete()
        }
    }
}
