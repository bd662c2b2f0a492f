/*
 * Hides the location prompt, logs, then launches manual location selection on viewModelScope.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class OpenLocationSelectionAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        openLocationSelection()
    }
    private fun openLocationSelection() {
        // The prompt is hidden synchronously, before the coroutine starts, so it disappears even
        // if the selection work is delayed.
        viewModel._uiState.update { it.copy(showLocationPermissionPrompt = false) }
        Timber.tag("ObservatoryDashboardViewModel").d("Navigating to location screen")

        viewModel.viewModelScope.launch {
            viewModel.onSelectLocationManually()
        }
    }
}
