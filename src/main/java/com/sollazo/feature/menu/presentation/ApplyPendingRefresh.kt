/*
 * When the menu state has a pending refresh, calls the optional dismiss callback, clears the flag
 * so it acts once, then starts a catalog update check with forceCheck set.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.runtime.State
import com.sollazo.feature.menu.presentation.model.MenuUiState
import kotlinx.coroutines.flow.update

private fun applyPendingRefresh(
    onDismiss: (() -> Unit)?,
    model: ObservatoryDashboardViewModel,
    uiState: State<MenuUiState>
) {
    if (uiState.value.pendingRefresh) {
        onDismiss?.invoke()
        model.uiState
            .update {
                it.copy(pendingRefresh = false)
            }
        model.checkCatalogUpdates(forceCheck = true)
    }
}
