/*
 * Shows a short snackbar reporting how many items were added to a named list, with an action that
 * hands the list back to the caller. A null pending value shows nothing. Otherwise the message and
 * action label are resolved from resources during composition. A keyed effect then suspends on the
 * host state until the snackbar ends and calls the callbacks in order.
 */
package com.sollazo.mobileobservatorypro.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun BatchAddSnackbarEffect(
    snackbar: PendingBatchAddSnackbar?,
    pluralResId: Int,
    state: SnackbarHostState,
    onActionPerformed: (Long, String) -> Unit,
    onDismissed: () -> Unit,
    actionLabelResId: Int
) {
    val pending = snackbar ?: return
    // The count picks the plural form and is also the first format argument, followed by the list
    // name; for example, count 3 uses the plural resource's form for 3.
    val message = pluralStringResource(
        pluralResId,
        pending.count,
        pending.count,
        pending.listName
    )
    val actionLabel = stringResource(actionLabelResId)

    // Keyed on the data class value, so only an unequal pending value restarts the effect;
    // restarting cancels the visible snackbar before either callback runs.
    LaunchedEffect(pending) {
        val result = state.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
        if (result == SnackbarResult.ActionPerformed) {
            onActionPerformed(pending.listId, pending.listName)
        }
        // Runs for both results, after onActionPerformed when the action was pressed.
        onDismissed()
    }
}
