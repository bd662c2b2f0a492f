/*
 * Shows a long snackbar built from the given content and runs onAction only if the user taps its
 * action.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

private suspend fun showTelescopeSendSnackbar(
    snackbarHostState: SnackbarHostState,
    content: TelescopeSendSnackbarContent,
    onAction: () -> Unit,
) {
    // The call suspends until the snackbar is dismissed or its action is tapped.
    val result =
        snackbarHostState.showSnackbar(
            message = content.message,
            actionLabel = content.actionLabel,
            duration = SnackbarDuration.Long,
        )
    // A label is also required, so content without an action never triggers onAction.
    if (
        result == SnackbarResult.ActionPerformed &&
        content.actionLabel != null
    ) {
        onAction()
    }
}
