/*
 * Shows a plain snackbar and calls onConsumeResult once it closes; when shouldShowSnackbar is
 * false, nothing is consumed.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun showContentSnackbarMessage(
    shouldShowSnackbar: Boolean,
    snackbarHostState: SnackbarHostState,
    message: String,
    onConsumeResult: () -> Unit
) {
    if (!shouldShowSnackbar) return
    snackbarHostState.showSnackbar(message = message)
    onConsumeResult()
}
