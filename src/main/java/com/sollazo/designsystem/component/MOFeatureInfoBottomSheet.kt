/*
 * Explains one feature in a bottom sheet, stacking icon, title, message and caller content in a
 * centred column above a single full-width button. The button and a sheet dismissal both call
 * onDismissRequest, so the caller decides when visible turns false.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/**
 * A bottom sheet that explains one feature: an optional icon (vector or painter), title and message,
 * the caller's content, and one button that closes the sheet. Nothing is shown while [visible] is false.
 */
@Composable
fun MOFeatureInfoBottomSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    icon: ImageVector? = null,
    painter: Painter? = null,
    confirmText: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Nothing is composed while hidden, so the caller must clear visible in onDismissRequest for
    // the sheet to go away.
    if (!visible) return
    MOBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier, showHandle = true) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A vector icon wins over a painter when both are given.
            when {
                // Both icon kinds are drawn at 48 dp in the primary colour.
                icon != null -> Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
                painter != null -> Icon(painter, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            }
            // A null title or message simply leaves that line out.
            title?.let {
                Text(it, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
            message?.let {
                Text(it, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
            // Caller content sits between the message and the button and runs in this column's
            // scope, so it is centred and spaced the same way.
            content?.invoke(this)
            // Without confirmText the button falls back to the GotIt string; it closes the sheet
            // rather than confirming anything.
            MOButton(
                onClick = onDismissRequest,
                text = confirmText ?: stringResource(R.string.GotIt),
                fullWidth = true,
            )
        }
    }
}
