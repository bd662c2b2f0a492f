package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

/**
 * Shows a long snackbar for a bulk delete when [events] is not empty.
 *
 * If the action is performed, [FavoriteEventsViewModel.clearPendingDelete] is called.
 * If the snackbar is dismissed, [FavoriteEventsViewModel.undoBulkDelete] is called.
 */
internal suspend fun showDeleteSnackbar(
    events: List<Any?>,
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    viewModel: FavoriteEventsViewModel
) {
    // An empty list returns at once, so no snackbar is shown and neither view model method is
    // called.
    if (events.isEmpty()) return
    // Suspends until the action is tapped or the snackbar is dismissed; if the coroutine is
    // cancelled first, neither branch below runs.
    val result = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Long
    )
    // SnackbarResult has exactly these two values, so one of the two calls always runs.
    when (result) {
        SnackbarResult.ActionPerformed -> viewModel.clearPendingDelete()
        SnackbarResult.Dismissed -> viewModel.undoBulkDelete()
    }
}
