package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending snackbar message, if any, and clears it once the snackbar is done.
private suspend fun showSnackbarMessage(uiState: State<ObservationLogsUiState>, snackbarHostState: SnackbarHostState, viewModel: ObservationLogsViewModel) {
    uiState.value.snackbarMessage?.let { message ->
        snackbarHostState.showSnackbar(message)
        // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
        // after it was shown; if cancelled, it stays pending.
        viewModel.mutableUiState.update { it.copy(snackbarMessage = null) }
    }
}
