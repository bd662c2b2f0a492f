/*
 * Shows a short snackbar built from a format pattern and one argument, with an action button, and
 * reports a tap on the action through onAction.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

private suspend fun showFormattedSnackbarWithAction(
    hostState: SnackbarHostState,
    format: String,
    arg: String,
    actionLabel: String,
    onAction: ((Long, String) -> Unit)?,
    id: Long,
) {
    val message = String.format(format, arg)
    val result = hostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short,
    )
    // Dismissal or timeout does nothing. A tap passes id and the raw arg to onAction, not the
    // formatted message.
    if (result == SnackbarResult.ActionPerformed) {
        onAction?.invoke(id, arg)
    }
}
