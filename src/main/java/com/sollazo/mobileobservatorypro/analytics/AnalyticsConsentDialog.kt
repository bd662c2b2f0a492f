/*
 * Shows the analytics consent prompt and reports the user's choice through onAccept or onDecline,
 * which back the confirm and dismiss buttons; a light and dark preview renders it inside the app
 * theme with no-op callbacks.
 */
package com.sollazo.mobileobservatorypro.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
fun AnalyticsConsentDialog(
    onAccept: () -> Unit,
    onDecline: () -> Unit
) {
    MOAlertDialog(
        isVisible = true,
        onDismiss = {},
        title = stringResource(R.string.analytics_consent_title),
        subtitle = stringResource(R.string.analytics_consent_message),
        icon = Icons.Default.Info,
        onConfirm = onAccept,
        onDismissAction = onDecline,
        confirmText = stringResource(R.string.analytics_consent_accept),
        dismissText = stringResource(R.string.analytics_consent_decline),
        isCancelable = false,
        textAlign = TextAlign.Start,
        isScrollable = true
    )
}

@Composable
@PreviewLightDark
fun AnalyticsConsentDialogPreview() {
    MOTheme {
        AnalyticsConsentDialog(
            onAccept = {},
            onDecline = {}
        )
    }
}
