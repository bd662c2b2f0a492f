/*
 * Formats one argument into a message, shows it as a short snackbar with an action label, and
 * calls onAction only when that action is tapped.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

private suspend fun showFormattedSnackbarWithActionAlt(
    hostState: SnackbarHostState,
    format: String,
    arg: String,
    actionLabel: String,
    onAction: ((Long, String) -> Unit)?,
    id: Long,
) {
    val text = String.format(format, arg)
    val result = hostState.showSnackbar(
        message = text,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short,
    )
    // Timeout or swipe-away does nothing. A tap hands id and the unformatted arg to onAction if it
    // is non-null.
    if (result == SnackbarResult.ActionPerformed) {
        onAction?.invoke(id, arg)
    }
}
