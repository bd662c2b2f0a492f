/*
 * Previews the visibility card once with defaults and once with both date slots filled by
 * composable lambdas, each of which emits a styled Text message.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun renderVisibilityCardDefaultPreview() {
    // No arguments are passed, so both slots fall back to their declared defaults.
    ObjectVisibilityCard()
}

@Preview
@Composable
private fun renderVisibilityCardCallbacksPreview() {
    // Both slots use the same padding, small body style and black at 80 percent alpha, so only the
    // message text differs between them.
    ObjectVisibilityCard(
        onPrevDateVisible = {
            Text(
                text = "Day visibility bar will be shown here",
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.copy(alpha = .8f)
            )
        },
        onCurrDateVisible = {
            Text(
                text = "Year visibility bar will be shown here",
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall,
                color = Color.Black.copy(alpha = .8f)
            )
        }
    )
}
