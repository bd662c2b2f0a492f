/*
 * Shows a long-duration snackbar for a telescope send result and runs the given callback only when
 * the user taps its action.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun TelescopeSendSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    content: TelescopeSendSnackbarContent,
    onActionPerformed: () -> Unit,
) {
    val result = snackbarHostState.showSnackbar(
        message = content.message,
        actionLabel = content.actionLabel,
        duration = SnackbarDuration.Long,
    )
    // Both conditions must hold, so a dismissal, a timeout or a missing label skips the callback.
    if (result == SnackbarResult.ActionPerformed && content.actionLabel != null) {
        onActionPerformed()
    }
}
