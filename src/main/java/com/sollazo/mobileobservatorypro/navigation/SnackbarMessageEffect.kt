/*
 * Shows the given saved message as a snackbar when the navigate UI state's showSavedSnackbar flag
 * is set, then resets the flag.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateUiState
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateViewModel
import kotlinx.coroutines.flow.update

internal class SnackbarMessageEffect(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val viewModel: NavigateViewModel,
    private val uiState: State<NavigateUiState>,
) {
    suspend operator fun invoke() {
        val state = uiState.value
        if (state.showSavedSnackbar) {
            val successMessage = message
            snackbarHostState.showSnackbar(successMessage)
            // The flag is cleared only after the snackbar is dismissed, because showSnackbar
            // suspends until then.
            viewModel.mutableUiState.update { it.copy(showSavedSnackbar = false) }
        }
    }
}
