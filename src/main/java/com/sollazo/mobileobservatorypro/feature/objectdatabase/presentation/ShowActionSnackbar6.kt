/*
 * Suspends while a short snackbar shows message formatted with noun; if the user taps actionLabel,
 * onAction receives userListId and noun, otherwise nothing happens.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun SnackbarHostState.showActionSnackbar6(
    message: String,
    noun: String,
    actionLabel: String,
    onAction: ((Long, String) -> Unit)?,
    userListId: Long,
) {
    when (showSnackbar(
        message = String.format(message, noun),
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short,
    )) {
        SnackbarResult.ActionPerformed -> onAction?.invoke(userListId, noun)
        // Dismissal without the action tap ends the call with no side effect.
        SnackbarResult.Dismissed -> Unit
    }
}
