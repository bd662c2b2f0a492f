/*
 * Shows a snackbar with an action button, sets shouldResumeLastVisibleCalculator to true when the
 * action is tapped, then marks the result consumed.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState

suspend fun showContentSnackbarWithAction(
    shouldShowSnackbar: Boolean,
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    onConsumeResult: () -> Unit,
    shouldResumeLastVisibleCalculator: MutableState<Boolean>
) {
    if (!shouldShowSnackbar) return
    // Suspends until the snackbar is dismissed or its action is performed.
    val result = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel
    )
    if (result == SnackbarResult.ActionPerformed) {
        shouldResumeLastVisibleCalculator.value = true
    }
    onConsumeResult()
}
