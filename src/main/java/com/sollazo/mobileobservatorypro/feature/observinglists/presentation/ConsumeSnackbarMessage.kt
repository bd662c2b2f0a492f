/*
 * Shows the detail screen's pending snackbar message once, then removes it from the view model's
 * UI state.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

suspend fun consumeSnackbarMessage(
    state: State<ObservingListDetailUiState>,
    hostState: SnackbarHostState,
    viewModel: ObservingListDetailViewModel
) {
    // A null message means nothing is pending. showSnackbar suspends until the snackbar is
    // dismissed, so the state is cleared only afterwards.
    state.value.snackbarMessage?.let { message ->
        hostState.showSnackbar(message)
        // Clear the message once it has been shown
        viewModel.mutableUiState.update { it.copy(snackbarMessage = null) }
    }
}
