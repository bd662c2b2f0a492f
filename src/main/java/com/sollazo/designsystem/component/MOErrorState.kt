/*
 * Shows a centred error icon and message, with a retry button under them only when the caller
 * supplies a retry action.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/** An error icon over [message], with a retry button when [onRetry] is given. */
@Composable
fun MOErrorState(
    message: String,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
) {
    // The 24 dp padding is added after the caller's modifier, so it applies inside any size the
    // caller sets.
    Column(
        modifier = modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(Icons.Filled.ErrorOutline, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.error)
        Text(message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // Without onRetry nothing can be tapped, so the message is all the user sees.
        if (onRetry != null) {
            // The button calls onRetry directly, with no state of its own.
            MOButton(onClick = onRetry, text = stringResource(R.string.Retry), icon = Icons.Filled.Refresh)
        }
    }
}
