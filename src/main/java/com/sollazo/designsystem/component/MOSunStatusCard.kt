/*
 * Shows one line of status text inside a full-width MOCard, padded 8dp on each side and aligned to
 * the top start. The previews render the same card under MOTheme with different titles.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

/**
 * The title uses bodyMedium's size with bodyLarge's font weight, in the theme's onSurface color.
 */
@Composable
fun MOSunStatusCard(
    modifier: Modifier = Modifier,
    title: String,
) {
    // fillMaxWidth is added after the caller's modifier, so the card spans its parent even when
    // the caller sets no width.
    MOCard(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = MaterialTheme.typography.bodyLarge.fontWeight,
                ),
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * The previews differ only in the title text, to check the layout with each status label.
 */
@Preview(showBackground = true)
@Composable
private fun MOSunStatusCardPreview() {
    MOTheme {
        MOSunStatusCard(title = "Sun is up")
    }
}

@Preview(showBackground = true)
@Composable
private fun MOSunStatusCardTwilightPreview() {
    MOTheme {
        MOSunStatusCard(title = "Twilight")
    }
}

@Preview(showBackground = true)
@Composable
private fun MOSunStatusCardNightPreview() {
    MOTheme {
        MOSunStatusCard(title = "Night")
    }
}
