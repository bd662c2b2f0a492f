/*
 * Hides the location error and resets its message and retry flag in one atomic update, so no stale
 * retry option remains.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update

internal class ClearLocationErrorAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel._uiState.update {
            it.copy(
                showLocationError = false,
                locationErrorMessage = null,
                isLocationErrorRetryable = false
            )
        }
    }
}
