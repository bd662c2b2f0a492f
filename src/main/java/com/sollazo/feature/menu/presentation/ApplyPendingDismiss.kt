/*
 * If the menu state's pending-dismiss flag is set, calls the optional dismiss callback, then
 * clears the flag so one request leads to one dismiss.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.runtime.State
import com.sollazo.feature.menu.presentation.model.MenuUiState
import kotlinx.coroutines.flow.update

private fun applyPendingDismiss(
    onDismiss: (() -> Unit)?,
    model: ObservatoryDashboardViewModel,
    uiState: State<MenuUiState>
) {
    if (uiState.value.pendingDismiss) {
        onDismiss?.invoke()
        model.uiState
            .update {
                it.copy(pendingDismiss = false)
            }
    }
}
