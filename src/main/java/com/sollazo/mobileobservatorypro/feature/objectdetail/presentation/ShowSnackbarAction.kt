/*
 * Shows a short snackbar whose message is messageFormat filled with argument. Only if the user
 * taps the action does it pass id and argument to the callback.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun showSnackbarAction(
    snackbarHostState: SnackbarHostState,
    messageFormat: String,
    argument: String,
    actionLabel: String,
    callback: ((Long, String) -> Unit)?,
    id: Long
) {
    val result =
        snackbarHostState.showSnackbar(
            message = String.format(messageFormat, argument),
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
    // Dismissal or timeout returns without calling back, and a null callback is skipped.
    if (result == SnackbarResult.ActionPerformed) {
        callback?.invoke(id, argument)
    }
}
