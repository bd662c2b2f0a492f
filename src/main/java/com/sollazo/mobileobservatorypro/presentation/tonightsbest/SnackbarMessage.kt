/*
 * Shows a snackbar whose text is messageFormat filled in with messageArg, suspending until the
 * snackbar is dismissed.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.material3.SnackbarHostState

/** Shows a snackbar with the given message. */
private suspend fun showSnackbarMessage(
        hostState: SnackbarHostState,
        messageFormat: String,
        messageArg: String
) {
    hostState.showSnackbar(message = String.format(messageFormat, messageArg))
}
