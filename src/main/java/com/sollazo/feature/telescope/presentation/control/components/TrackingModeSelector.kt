/*
 * Renders a card where the user picks one of three tracking modes, each shown as an equal-width
 * tappable tile. The selector keeps no state of its own. The caller passes in the current mode and
 * receives the tapped mode through onModeChange, and must then supply that new mode on the next
 * composition for the highlight to move. Each tile compares its own mode with the passed-in value
 * to choose its background, tint and font weight.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.TrackingMode
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Tracking mode selector card with one button each for sidereal, lunar and solar mode.
 */
@Composable
fun TrackingModeSelector(
    mode: TrackingMode,
    onModeChange: (TrackingMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    MOCard(
        title = stringResource(R.string.telescope_tracking_mode),
        modifier = modifier,
    ) {
        // Each tile takes weight 1f, so the three share the width left after the two 8 dp gaps; in
        // a 360 dp row that leaves 344 dp, about 114.7 dp per tile.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A click always reports the tile's fixed mode, even when that mode is already
            // selected, so the callback can receive the current value again.
            TrackingModeButton(
                icon = Icons.Filled.Stars,
                label = stringResource(R.string.telescope_tracking_mode_sidereal),
                selected = mode == TrackingMode.SIDEREAL,
                onClick = { onModeChange(TrackingMode.SIDEREAL) },
                modifier = Modifier
                    .weight(1f),
            )
            TrackingModeButton(
                icon = Icons.Filled.DarkMode,
                label = stringResource(R.string.telescope_tracking_mode_lunar),
                selected = mode == TrackingMode.LUNAR,
                onClick = { onModeChange(TrackingMode.LUNAR) },
                modifier = Modifier
                    .weight(1f),
            )
            TrackingModeButton(
                icon = Icons.Filled.WbSunny,
                label = stringResource(R.string.telescope_tracking_mode_solar),
                selected = mode == TrackingMode.SOLAR,
                onClick = { onModeChange(TrackingMode.SOLAR) },
                modifier = Modifier
                    .weight(1f),
            )
        }
    }
}

/**
 * Draws one tile; the selected flag alone switches the background, icon tint, text color and
 * weight, so all four always change together.
 */
@Composable
private fun TrackingModeButton(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Icon and label color of the selected button
    val selectedContentColor = Color(0xFF4A90D9).nightAwareNeutral(true)
    // Both backgrounds are theme colors made partly transparent, so the card surface behind the
    // tiles shows through.
    val selectedBg = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f)
    val unselectedBg = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)
    val unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant
    val shape = RoundedCornerShape(12.dp)

    // Passing onClick to Surface makes the whole tile the touch target, and the fixed 64 dp height
    // keeps all tiles in the row the same size.
    Surface(
        onClick = onClick,
        modifier = modifier.height(64.dp),
        shape = shape,
        color = if (selected) selectedBg else unselectedBg,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(20.dp),
                tint = if (selected) selectedContentColor else unselectedContentColor,
            )
            Spacer(Modifier.height(4.dp))
            // Bold weight on the selected label gives a cue that does not depend on color alone.
            Text(
                text = label,
                color = if (selected) selectedContentColor else unselectedContentColor,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Previews render the card inside MOTheme with a no-op callback, so tapping a tile never moves the
 * highlight.
 */
@Preview(showBackground = true)
@Composable
private fun TrackingModeSelectorSiderealPreview() {
    MOTheme {
        TrackingModeSelector(
            mode = TrackingMode.SIDEREAL,
            onModeChange = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TrackingModeSelectorLunarPreview() {
    MOTheme {
        TrackingModeSelector(
            mode = TrackingMode.LUNAR,
            onModeChange = {},
        )
    }
}
