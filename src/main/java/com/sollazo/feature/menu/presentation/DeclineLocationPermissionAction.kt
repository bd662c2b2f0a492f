/*
 * Records that the user declined location permission: sets removePromptOnNoPermission to false,
 * then writes a debug log under the view model's tag.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class DeclineLocationPermissionAction(
    private val viewModel: ObservatoryDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._uiState.update {
            it.copy(
                removePromptOnNoPermission = false,
            )
        }
        Timber.tag("ObservatoryDashboardViewModel").d("User declined location permission")
    }
}
