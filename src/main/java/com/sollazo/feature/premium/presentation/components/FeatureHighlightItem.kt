/*
 * Shows one feature row that fades and slides into view after an optional delay: a check icon in a
 * tinted circle, followed by a bold title and a dimmer subtitle. A remembered flag starts false,
 * and a one-shot effect waits delayMillis and then sets it. AnimatedVisibility plays the 300 ms
 * entrance when the flag flips. Giving a list of these items increasing delays staggers their
 * appearance.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

@Composable
fun FeatureHighlightItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    delayMillis: Int = 0
) {
    // Remembered, so recompositions keep the row visible; only leaving and re-entering composition
    // replays the entrance.
    var isVisible by remember { mutableStateOf(false) }

    // Keyed on Unit, so the delay runs once each time the row enters composition. A later change
    // to delayMillis does not restart it, and a zero or negative delay returns at once.
    LaunchedEffect(Unit) {
        kotlinx.coroutines.delay(delayMillis.toLong())
        isVisible = true
    }

    // While hidden, AnimatedVisibility lays out nothing, so nearby content shifts when the row
    // appears; the caller's modifier applies to this wrapper, not to the Row. initialOffsetY = it
    // / 2 starts the row half its own height below its resting place, for example 24 px for a 48
    // px row.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300)) +
            slideInVertically(animationSpec = tween(300), initialOffsetY = { it / 2 })
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Enhanced icon with circular glow background
            Surface(
                modifier = Modifier.size(28.dp),
                shape = CircleShape,
                color = PremiumColors.glowShadowColor.copy(alpha = 0.2f)
            ) {
                // The 4 dp padding inside the 28 dp circle leaves a 20 dp check glyph; the null
                // content description keeps the icon out of accessibility announcements.
                Icon(
                    Icons.Rounded.Check,
                    contentDescription = null,
                    tint = PremiumColors.highlightColor,
                    modifier = Modifier.padding(4.dp),
                )
            }
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the texts all the width left after the 28 dp icon and the 14 dp
            // gap, so long titles wrap instead of pushing past the row's edge.
            Column(modifier=Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = PremiumColors.accentColor,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = PremiumColors.highlightColor.copy(alpha = 0.6f)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FeatureHighlightItemPreview() {
    MOTheme {
        FeatureHighlightItem(
            title = "Unlimited playlists",
            subtitle = "Create endless playlists for every vibe"
        )
    }
}
