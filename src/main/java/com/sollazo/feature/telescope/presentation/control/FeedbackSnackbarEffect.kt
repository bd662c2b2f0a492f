/*
 * Shows an error snackbar when the feedback state is Error, then sets that state back to Idle.
 * Success and any other state show nothing.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun feedbackSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    errorMessage: String,
    viewModel: TelescopeControlViewModel,
    feedbackState: State<FeedbackState>,
) {
    when (feedbackState.value) {
        is FeedbackState.Success -> { /* ต้องเงียบ */
        }

        is FeedbackState.Error -> {
            snackbarHostState.showSnackbar(message = errorMessage, duration = SnackbarDuration.Short)
            // This runs only after showSnackbar returns, so the Error state stays set while the
            // snackbar is on screen.
            viewModel.feedbackState.value = FeedbackState.Idle
        }

        else -> {}
    }
}
