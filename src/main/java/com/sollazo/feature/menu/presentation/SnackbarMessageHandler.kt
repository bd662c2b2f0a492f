/*
 * Presents the one-off snackbarMessage from the menu UI state, then clears it in the ViewModel's
 * state flow.
 */
package com.sollazo.feature.menu.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.sollazo.feature.menu.presentation.model.MenuUiState
import kotlinx.coroutines.flow.update

/**
 * Displays and consumes one-off snackbar messages emitted by the ViewModel.
 */
@Composable
internal fun SnackbarMessageHandler(
    menuState: State<MenuUiState>,
    snackbarHostState: SnackbarHostState?,
    viewModel: ObservatoryDashboardViewModel,
) {
    val state = menuState.value
    // Keyed on the whole state, so any state change cancels a snackbar still showing and starts
    // again, reshowing an uncleared message.
    LaunchedEffect(state) {
        showSnackbarMessage(menuState, snackbarHostState, viewModel)
    }
}

/**
 * Shows the current snackbar message and clears it after presentation.
 */
private suspend fun showSnackbarMessage(
    menuState: State<MenuUiState>,
    snackbarHostState: SnackbarHostState?,
    viewModel: ObservatoryDashboardViewModel,
) {
    val message = menuState.value.snackbarMessage ?: return
    // Suspends until dismissed; with a null host nothing shows.
    snackbarHostState?.showSnackbar(
        message = message,
    )
    // This change reruns the effect, which then returns early.
    viewModel.uiState.update { it.copy(snackbarMessage = null) }
}
