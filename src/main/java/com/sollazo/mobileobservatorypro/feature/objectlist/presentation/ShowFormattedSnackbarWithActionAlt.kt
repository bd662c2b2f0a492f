package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.material3.SnackbarDuration

/**
 * Builds the text from a pattern and one argument, then shows a short snackbar that has an action
 * label and suspends until it closes.
 */
private suspend fun showFormattedSnackbarWithActionAlt(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    pattern: String,
    formatArgument: String,
    actionLabel: String,
    onAction: ((Long, String) -> Unit)?,
    id: Long
) {
    val bodyText = String.format(pattern, formatArgument)
    val result = snackbarHostState.showSnackbar(
        bodyText,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short
    )
    // The callback gets the id and the raw argument only when the user taps the action, so plain
    // dismissal and a null callback are both no-ops.
    if (result == androidx.compose.material3.SnackbarResult.ActionPerformed) {
        onAction?.invoke(id, formatArgument)
    }
}
