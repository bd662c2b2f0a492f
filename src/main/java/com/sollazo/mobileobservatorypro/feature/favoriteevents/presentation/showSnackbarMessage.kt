/*
 * Shows the state's pending snackbar message briefly, then asks the view model to reset its
 * loading flags.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun showSnackbarMessage(
    state: State<FavoriteEventsUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: FavoriteEventsViewModel,
) {
    val msg = state.value.snackbarMessage ?: return
    snackbarHostState.showSnackbar(message = msg, duration = SnackbarDuration.Short)
    // This runs only after the snackbar has been dismissed or has timed out, because showSnackbar
    // suspends until then.
    viewModel.resetLoadingFlags()
}
