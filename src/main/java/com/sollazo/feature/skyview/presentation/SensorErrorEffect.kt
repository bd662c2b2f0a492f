/*
 * Shows the pending sensor error in a snackbar, then clears it from the UI state.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.sollazo.feature.skyview.SkyViewViewModel
import kotlinx.coroutines.flow.update

/**
 * Shows the current sensor error and clears it on dismissal.
 */
suspend fun showSensorErrorAndReset(
    uiState: State<SkyViewUiState>,
    snackbarHostState: SnackbarHostState,
    model: SkyViewViewModel
) {
    uiState.value.sensorError?.let { error ->
        snackbarHostState.showSnackbar(error)
        // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
        // after that.
        model.mutableUiState.update { it.copy(sensorError = null) }
    }
}
