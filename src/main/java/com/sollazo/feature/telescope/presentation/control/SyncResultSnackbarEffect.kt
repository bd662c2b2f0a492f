/*
 * When a sync result is present, shows a short snackbar chosen by the result's kind, then clears
 * the view model's result to null so the same result is not shown again.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.sollazo.core.telescope.model.SlewResult

internal suspend fun syncResultSnackbarEffect(
    successMessage: String,
    notConnectedMessage: String,
    errorMessage: String,
    snackbarHostState: SnackbarHostState,
    viewModel: TelescopeControlViewModel,
    syncResult: State<SlewResult?>,
) {
    // Success and NotConnected each get their own message, and every other result uses
    // errorMessage. A null result shows nothing.
    syncResult.value?.let { result ->
        val msg = when (result) {
            is SlewResult.Success -> successMessage
            is SlewResult.NotConnected -> notConnectedMessage
            else -> errorMessage
        }
        snackbarHostState.showSnackbar(message = msg, duration = SnackbarDuration.Short)
        viewModel.syncResult.value = null
    }
}
