/*
 * Shows an AlertDialog that announces a locked premium feature: a lock icon, an optional feature
 * label over a bold title, the description with an optional extra message, and two buttons. The
 * upgrade action and dismissal are separate callbacks. The dialog holds no visibility state, so
 * the caller shows it by composing it and hides it from onDismiss.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/**
 * Tells that [title] is a premium feature. The upgrade button calls [onUpgradeClick]; the other
 * button and a tap outside call [onDismiss]. [customMessage] is shown under the description, and
 * [premiumFeatureName] as a label over the title.
 */
@Composable
fun MOFeatureLockedDialog(
    title: String,
    description: String,
    onDismiss: () -> Unit,
    onUpgradeClick: () -> Unit,
    modifier: Modifier = Modifier,
    upgradeButtonText: String = stringResource(R.string.upgrade_to_premium),
    dismissButtonText: String = stringResource(R.string.maybe_later),
    customMessage: String? = null,
    premiumFeatureName: String? = null,
) {
    // The default button texts are resolved with stringResource in the parameter list, which works
    // because default values of a composable are evaluated in composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        icon = { Icon(Icons.Filled.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
        title = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Both null and "" hide the label, so an empty name leaves no gap above the title.
                if (!premiumFeatureName.isNullOrEmpty()) {
                    Text(premiumFeatureName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                }
                Text(title, fontWeight = FontWeight.Bold)
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(description, style = MaterialTheme.typography.bodyMedium)
                // Like the label, an empty customMessage is treated as absent, and only the
                // description remains.
                if (!customMessage.isNullOrEmpty()) {
                    Text(customMessage, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        },
        confirmButton = { MOButton(onClick = onUpgradeClick, text = upgradeButtonText) },
        dismissButton = { MOButton(onClick = onDismiss, text = dismissButtonText, variant = MOButtonVariant.Text) },
    )
}
