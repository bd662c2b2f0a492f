/*
 * Awaits a short snackbar carrying an action label, then forwards the tap to the caller.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun ShowFormattedSnackbarWithActionThird(
    host: SnackbarHostState,
    format: String,
    arg: String,
    actionLabel: String,
    onAction: ((Long, String) -> Unit)?,
    id: Long,
) {
    val res = host.showSnackbar(
        message = String.format(format, arg),
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short
    )
    // SnackbarResult.Dismissed is ignored; ActionPerformed calls onAction with id and arg when a
    // callback was given.
    if (res == SnackbarResult.ActionPerformed) {
        onAction?.invoke(id, arg)
    }
}
