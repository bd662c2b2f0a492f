/*
 * Wraps the shared alert dialog with the location-permission title, message, location icon and
 * button labels taken from string resources, and adds a themed preview. The caller decides when
 * the dialog is visible and handles both outcomes.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun LocationPermissionDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same onDismiss lambda is passed as both onDismiss and onDismissAction. Callers therefore
    // cannot tell the dialog being dismissed apart from the dismiss button being pressed.
    MOAlertDialog(
        isVisible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.LocationPermissionDialogTitle),
        subtitle = stringResource(R.string.LocationPermissionDialogMessage),
        icon = Icons.Filled.LocationOn,
        confirmText = stringResource(R.string.Allow),
        dismissText = stringResource(R.string.NotNow),
        onConfirm = onConfirm,
        onDismissAction = onDismiss,
        modifier = modifier
    )
}

//
// PREVIEWS
//

@Preview
@Composable
private fun LocationPermissionDialogPreview() {
    MOTheme {
        LocationPermissionDialog(
            visible = true,
            onDismiss = {},
            onConfirm = {}
        )
    }
}
