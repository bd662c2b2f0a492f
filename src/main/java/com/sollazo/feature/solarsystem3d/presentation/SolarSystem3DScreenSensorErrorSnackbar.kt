package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal suspend fun SolarSystem3DViewModel.showSensorErrorSnackbar(uiState: State<SolarSystem3DUiState>, snackbarHostState: SnackbarHostState) {
    val error = uiState.value.sensorError
    if (error != null) {
        // This suspends until the snackbar is dismissed. If the coroutine is cancelled first, the
        // error is not cleared and will show again.
        snackbarHostState.showSnackbar(error)
        // The error has been shown once; clear it so it is not shown again
        mutableUiState.update { it.copy(sensorError = null) }
    }
}
