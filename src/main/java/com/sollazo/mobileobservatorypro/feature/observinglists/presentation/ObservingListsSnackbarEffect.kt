/*
 * Shows the pending snackbar message from the UI state once, then clears it in the view model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

@Composable
private fun ObservingListsSnackbarEffect(
    uiState: State<ObservingListsUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: ObservingListsViewModel
) {
    // A new message restarts the effect and cancels any snackbar still showing.
    LaunchedEffect(uiState.value.snackbarMessage) {
        // Clearing the message to null restarts the effect, which then exits here.
        val message = uiState.value.snackbarMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.mutableUiState.update { it.copy(snackbarMessage = null) }
    }
}
