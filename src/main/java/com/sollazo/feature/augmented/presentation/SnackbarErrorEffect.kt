/*
 * Shows each non-null sensor error from the UI state in a snackbar and then clears that error in
 * the view model.
 */
package com.sollazo.feature.augmented.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import kotlinx.coroutines.flow.update

@Composable
internal fun SnackbarErrorEffect(
    uiState: State<AugmentedSkyViewUiState>,
    snackbarHostState: SnackbarHostState,
    model: AugmentedSkyViewViewModel
) {
    // The effect is keyed on the error value, so a new message cancels a snackbar that is still
    // pending. Clearing the error to null relaunches the effect, which then does nothing.
    LaunchedEffect(uiState.value.sensorError) {
        uiState.value.sensorError?.let { error ->
            snackbarHostState.showSnackbar(error)
            model._uiState.update { it.copy(sensorError = null) }
        }
    }
}
