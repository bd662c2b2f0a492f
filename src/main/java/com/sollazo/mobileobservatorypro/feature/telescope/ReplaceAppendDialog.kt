/*
 * Shows a dialog that asks whether a chosen target should replace the current list or be added to
 * it, and passes the user's choice to the caller's callbacks.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.mobileobservatory.R

/**
 * The target string is only inserted into the message text.
 */
@Composable
fun ReplaceAppendDialog(
    target: String,
    onAppend: () -> Unit,
    onReplace: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Replace is the confirm action and append is the dismiss-slot button, so dismissing the
    // dialog itself calls onDismiss and never appends.
    MOAdaptiveAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onReplace) {
                Text(stringResource(R.string.telescope_replace_list))
            }
        },
        dismissButton = {
            TextButton(onClick = onAppend) {
                Text(stringResource(R.string.telescope_append_to_list))
            }
        },
        title = { Text(stringResource(R.string.telescope_add_object)) },
        text = {
            Text(
                stringResource(R.string.telescope_replace_or_append_message, target)
            )
        },
    )
}
