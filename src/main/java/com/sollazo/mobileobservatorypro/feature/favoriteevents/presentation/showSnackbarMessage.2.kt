/*
 * When the UI state holds a snackbarMessage, shows it briefly with no action, then calls
 * resetLoadingFlags on the ViewModel.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/**
 * Shows a snackbar message when one is pending, then notifies the ViewModel.
 */
internal suspend fun showSnackbarMessage(
    uiState: androidx.compose.runtime.State<com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    viewModel: com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
) {
    uiState.value.snackbarMessage?.let { message ->
        snackbarHostState.showSnackbar(message, duration = androidx.compose.material3.SnackbarDuration.Short)
        // Runs only after showSnackbar returns, so the flags reset once the message has left the
        // screen.
        viewModel.resetLoadingFlags()
    }
}
