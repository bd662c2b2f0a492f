/*
 * Shows a long undo snackbar for one deleted favorite and suspends until it closes; on undo it
 * launches undoDeleteEvent in the ViewModel's scope, and on dismissal it calls clearPendingDelete;
 * a null entity returns at once.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Shows a deletion confirmation snackbar with undo support and forwards the result to the ViewModel.
 */
internal suspend fun showDeleteSnackbar(
    entity: com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity?,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    message: String,
    actionLabel: String,
    viewModel: com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
) {
    entity ?: return
    when (snackbarHostState.showSnackbar(message, actionLabel, duration = androidx.compose.material3.SnackbarDuration.Long)) {
        // The restored item is the deletedEvent read from the current UI state, not entity; if
        // that field is null by then, nothing is restored.
        androidx.compose.material3.SnackbarResult.ActionPerformed ->
            viewModel.uiState.value.deletedEvent?.let { deleted ->
                viewModel.viewModelScope.launch { viewModel.undoDeleteEvent(deleted) }
            }
        androidx.compose.material3.SnackbarResult.Dismissed ->
            viewModel.clearPendingDelete()
    }
}
