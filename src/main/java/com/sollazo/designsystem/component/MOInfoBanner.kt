/*
 * Shows a dismissible information banner that animates in and out as the visible flag changes. The
 * caller owns visibility. Tapping the close icon only invokes onClose, so the banner stays on
 * screen until the caller sets visible to false. Text and close icon are layered in one Box, with
 * the icon pinned over the text column's right padding.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme

@Composable
fun MOInfoBanner(
    visible: Boolean,
    text: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Enter fades and expands, and exit fades and shrinks, so nearby content slides instead of
    // jumping. The caller's modifier applies to this animated container, not to the inner Box.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The 36dp end padding keeps the text clear of the close icon that is drawn on top at
            // the right edge. Without it, long text would run under the icon.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 36.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Padding comes before clickable in the chain, so only the icon itself responds to
            // taps, not its 8dp margin.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier =
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(8.dp)
                        .clickable(onClick = onClose),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}

/**
 * Renders the banner as visible, inside the app theme, for the IDE preview.
 */
@Preview
@Composable
private fun MOInfoBannerPreview() {
    MOTheme {
        MOInfoBanner(
            visible = true,
            text = "Click the Location Icon to set default location or when creating a post!",
            onClose = {}
        )
    }
}
