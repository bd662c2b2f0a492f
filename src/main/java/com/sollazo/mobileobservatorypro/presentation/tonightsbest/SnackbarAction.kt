/*
 * Formats a message and shows a short snackbar with an action button. If the user taps the action,
 * it runs the callback with the object id and the unformatted argument.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

/** Shows a snackbar with an action button. */
private suspend fun showActionSnackbar(
        hostState: SnackbarHostState,
        messageFormat: String,
        messageArg: String,
        actionLabel: String,
        onActionClick: ((Long, String) -> Unit)?,
        objectId: Long
) {
    val result =
            hostState.showSnackbar(
                    message = String.format(messageFormat, messageArg),
                    actionLabel = actionLabel,
                    duration = SnackbarDuration.Short
            )
    // If the snackbar is dismissed or times out, the callback is skipped; a null callback does
    // nothing.
    if (result == SnackbarResult.ActionPerformed) {
        onActionClick?.invoke(objectId, messageArg)
    }
}
