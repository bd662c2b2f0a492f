/*
 * Hides the location permission prompt by copying the UI state with that flag set to false.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update

internal class ClearLocationPromptAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._uiState.update { it.copy(showLocationPermissionPrompt = false) }
    }
}
