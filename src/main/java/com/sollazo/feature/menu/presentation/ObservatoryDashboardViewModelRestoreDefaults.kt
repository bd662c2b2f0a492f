/*
 * Resets the menu to defaults: leaves edit mode, clears hidden items and repository state, then
 * copies each emitted item list into the UI state; any exception sets an error.
 */
package com.sollazo.feature.menu.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservatoryDashboardViewModel.restoreDefaultsBody() {
    try {
        uiState.update { it.copy(isLoading = true, isEditMode = false) }
        menuRepository.clearHiddenItems()
        menuRepository.reset()
        // collect suspends until the flow completes, so the success log below runs only after the
        // flow ends.
        getMenuItems().collect { menuItems ->
            uiState.update { it.copy(menuItems = menuItems, isLoading = false, isDashboardRefreshing = false) }
        }
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.d("Menu items restored to defaults")
    } catch (e: Exception) {
        Timber.tag("ObservatoryDashboardViewModel")
        Timber.e(e, "Failed to restore defaults")
        uiState.update { it.copy(isLoading = false, error = "Failed to restore defaults") }
    }
}
