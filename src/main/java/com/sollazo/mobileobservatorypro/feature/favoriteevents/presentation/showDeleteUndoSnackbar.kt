/*
 * After a favourite is deleted, shows a long snackbar with an undo action and suspends until the
 * snackbar closes. Dismissing it clears the pending delete, and pressing the action restores the
 * event through undoDelete.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

import kotlinx.coroutines.launch

internal suspend fun showDeleteUndoSnackbar(
    entity: FavoriteEventEntity?,
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    viewModel: FavoriteEventsViewModel,
) {
    // Without a deleted entity, no snackbar is shown and no pending delete is cleared.
    entity ?: return
    val snackbarResult = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Long,
    )
    when (snackbarResult) {
        SnackbarResult.Dismissed -> viewModel.clearPendingDelete()
        SnackbarResult.ActionPerformed -> {
            // The event to restore is read from the view model's current state, not from the
            // entity parameter. If it is null by this point, undo does nothing.
            viewModel.uiState.value.deletedEvent?.let { deleted ->
                viewModel.viewModelScope.launch { undoDelete(deleted, viewModel) }
            }
        }
    }
}
