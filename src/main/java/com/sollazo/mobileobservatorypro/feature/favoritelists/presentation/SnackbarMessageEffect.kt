package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import kotlinx.coroutines.flow.update

// Shows the pending snackbar message once, then clears it from the UI state
internal suspend fun showSnackbarMessage(
    state: androidx.compose.runtime.State<FavoriteListsUiState>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    viewModel: FavoriteListsViewModel
) {
    val message = state.value.snackbarMessage ?: return
    snackbarHostState.showSnackbar(message)
    // Cleared only after showSnackbar returns, so the message stays in state while it is on
    // screen.
    viewModel.mutableUiState.update { it.copy(snackbarMessage = null) }
}
