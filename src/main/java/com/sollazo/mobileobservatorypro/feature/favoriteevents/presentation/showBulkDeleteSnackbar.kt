/*
 * Shows a long snackbar with an undo action after a bulk delete, suspends until it closes, then
 * calls undoBulkDelete if the action was pressed or clearPendingDelete if it was dismissed.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/**
 * Shows an undo snackbar for a bulk deletion.
 * Dismissed → ViewModel clears the pending delete.
 */
internal suspend fun showBulkDeleteSnackbar(
    deletedEvents: List<com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    message: String,
    actionLabel: String,
    viewModel: com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
) {
    // An empty list shows no snackbar and leaves the pending delete untouched.
    if (deletedEvents.isEmpty()) return
    when (snackbarHostState.showSnackbar(message, actionLabel, duration = androidx.compose.material3.SnackbarDuration.Long)) {
        androidx.compose.material3.SnackbarResult.ActionPerformed -> viewModel.undoBulkDelete()
        androidx.compose.material3.SnackbarResult.Dismissed -> viewModel.clearPendingDelete()
    }
}
