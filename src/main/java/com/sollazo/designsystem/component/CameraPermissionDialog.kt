/*
 * Shows a camera-permission prompt by handing MOAlertDialog a camera icon and localized title,
 * message and button labels read from string resources. The caller owns visibility and both
 * callbacks, and a light and dark preview renders the same dialog with literal text.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun CameraPermissionDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onDismiss serves as both the dismiss handler and the "not now" button action, so the caller
    // cannot tell an outside dismissal from a declined request.
    MOAlertDialog(
        isVisible = visible,
        onDismiss = onDismiss,
        title = stringResource(R.string.CameraPermissionDialogTitle),
        modifier = modifier,
        subtitle = stringResource(R.string.CameraPermissionDialogMessage),
        icon = Icons.Default.CameraAlt,
        confirmText = stringResource(R.string.Allow),
        onConfirm = onConfirm,
        dismissText = stringResource(R.string.NotNow),
        onDismissAction = onDismiss)
}

@PreviewLightDark
@Composable
private fun CameraPermissionDialogPreview() {
    // MOTheme and Surface supply the theme and background for the preview, which stays visible
    // with no-op callbacks.
    MOTheme {
        Surface {
            MOAlertDialog(
                isVisible = true,
                onDismiss = {},
                title = "Camera Access Required",
                subtitle = "Mobile Observatory uses the camera to visually calibrate ground landmarks, ensuring perfect star alignment. We do not record or store any images.",
                icon = Icons.Default.CameraAlt,
                confirmText = "Allow",
                onConfirm = {},
                dismissText = "Not Now",
                onDismissAction = {}
            )
        }
    }
}
