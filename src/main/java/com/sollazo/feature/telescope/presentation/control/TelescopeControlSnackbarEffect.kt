/*
 * Turns a pending slew outcome into a snackbar and clears it afterwards, so each result is shown
 * once. The function suspends while the snackbar is visible and writes null to the view model only
 * after it returns. If the calling coroutine is cancelled mid-display, the clear is skipped and
 * the result stays pending.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import com.sollazo.core.telescope.model.SlewResult

// ════════════════════════════════════════════════════════════════════════════
// SLEW RESULT SNACKBAR
// ════════════════════════════════════════════════════════════════════════════

/**
 * Shows a snackbar for the latest [SlewResult] held in [slewResultState] and then
 * clears the result in [viewModel].
 *
 * [SlewResult.DidNotStart] gets a long snackbar with an action that runs
 * [onAction]; every other variant gets a short snackbar with its message.
 */
internal suspend fun showSlewResultSnackbar(
    snackbarHostState: SnackbarHostState,
    didNotStartMessage: String,
    didNotStartActionLabel: String,
    onAction: () -> Unit,
    successMessage: String,
    belowHorizonMessage: String,
    belowLimitMessage: String,
    notConnectedMessage: String,
    alignmentRequiredMessage: String,
    viewModel: TelescopeControlViewModel,
    slewResultState: State<SlewResult?>,
) {
    // A null value means nothing is pending, so the function returns without showing anything or
    // touching the view model.
    val slewResult = slewResultState.value ?: return

    // Error carries its own text, while DidNotStart's empty entry is never displayed because that
    // branch shows didNotStartMessage instead.
    val message = when (slewResult) {
        is SlewResult.Success          -> successMessage
        is SlewResult.BelowHorizon     -> belowHorizonMessage
        is SlewResult.BelowLimit       -> belowLimitMessage
        is SlewResult.NotConnected     -> notConnectedMessage
        is SlewResult.AlignmentRequired -> alignmentRequiredMessage
        is SlewResult.Error            -> slewResult.message
        is SlewResult.DidNotStart      -> ""
    }

    if (slewResult is SlewResult.DidNotStart) {
        val snackbarResult = snackbarHostState.showSnackbar(
            message = didNotStartMessage,
            actionLabel = didNotStartActionLabel,
            duration = SnackbarDuration.Long,
        )
        // Timeout or swipe returns Dismissed, so onAction runs only when the action is tapped.
        if (snackbarResult == SnackbarResult.ActionPerformed) {
            onAction()
        }
        viewModel.slewResult.value = null
    } else {
        snackbarHostState.showSnackbar(
            message  = message,
            duration = SnackbarDuration.Short,
        )
        viewModel.slewResult.value = null
    }
}
