/*
 * Wraps MOAlertDialog with fixed location-failure text, a location-off icon and two actions,
 * leaving visibility and both callbacks to the caller.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Dialog shown when automatic location fetching fails.
 * Offers the user the option to select a location manually.
 */
@Composable
fun LocationFetchFailedDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onSelectManually: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onDismiss is passed twice, so dismissing the dialog and pressing Cancel reach the same
    // callback; only the confirm action calls onSelectManually.
    MOAlertDialog(
        isVisible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.LocationFetchFailed),
        modifier = modifier,
        subtitle = stringResource(R.string.LocationFetchFailedMessage),
        icon = Icons.Filled.LocationOff,
        confirmText = stringResource(R.string.SelectManually),
        onConfirm = onSelectManually,
        dismissText = stringResource(R.string.Cancel),
        onDismissAction = onDismiss,
    )
}

/**
 * Shows the dialog as visible with no-op callbacks in the default theme.
 */
@Preview
@Composable
private fun LocationFetchFailedDialogPreview() {
    MOTheme {
        LocationFetchFailedDialog(
            visible = true,
            onDismiss = {},
            onSelectManually = {},
        )
    }
}
