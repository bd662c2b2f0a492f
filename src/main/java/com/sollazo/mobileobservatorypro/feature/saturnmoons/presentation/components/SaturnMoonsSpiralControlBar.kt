/*
 * Draws a single 32 dp bar with three labelled icon controls: diagram visibility, east/west order
 * swap and reset. It keeps no state of its own. The two booleans come in from the caller, and each
 * tap only calls the matching lambda, so the caller must flip its state and recompose for the
 * icons, tints and labels to change. When the red filter from LocalRedFilterState is enabled,
 * every colour switches to theme or red-night values.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Compact control bar for the Saturn moons spiral view with visibility,
 * east/west order and reset controls.
 *
 * Icon buttons use a fixed size of 24 dp.
 */
@Composable
fun SaturnMoonsSpiralControlBar(
    diagramVisible: Boolean,
    eastWestOrder: Boolean,
    onToggleVisibility: () -> Unit,
    onToggleOrder: () -> Unit,
    onResetZoom: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once per composition, this flag picks between the red-night colours and the fixed
    // colours for the surface and both accent tints.
    val isRedFilter = LocalRedFilterState.current.enabled
    val surfaceColor = if (isRedFilter) RedNightPalette.paletteColor03 else Color(0xFF213751)
    // Called with a constant true rather than isRedFilter, and shared by the inactive visibility
    // state, the swap and reset icons, and the reset label.
    val dimTint = Color.White.nightAwareNeutral(true)

    // Marks the emphasized state: the visible diagram, and the east/west label when eastWestOrder
    // is false.
    val activeTint = if (isRedFilter) MaterialTheme.colorScheme.onSurface else Color(0xFFFF9800)
    val eastWestTint = if (isRedFilter) MaterialTheme.colorScheme.onSurfaceVariant else Color.White

    // Because fillMaxWidth comes first, the size modifier is held to the full width and only fixes
    // the height at 32 dp.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .size(32.dp),
        color = surfaceColor,
        shadowElevation = 4.dp,
    ) {
        // The 4 dp vertical padding leaves 32 − 2×4 = 24 dp, which matches the 24 dp icon buttons.
        // SpaceEvenly spreads the three groups across the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Visibility toggle
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onToggleVisibility, modifier = Modifier.size(24.dp)) {
                    // The content description names the action a tap performs: hide while visible,
                    // show while hidden.
                    Icon(
                        imageVector = if (diagramVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (diagramVisible) stringResource(R.string.HideVisibility) else stringResource(R.string.ShowVisibility),
                        tint = if (diagramVisible) activeTint else dimTint,
                    )
                }
                // The caption uses the same tint as the icon and turns bold only while the diagram
                // is visible.
                Text(
                    text = stringResource(R.string.Visibility),
                    color = if (diagramVisible) activeTint else dimTint,
                    fontSize = 9.sp,
                    fontWeight = if (diagramVisible) FontWeight.Bold else FontWeight.Normal,
                )
            }

            // East↔West swap
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The swap icon keeps dimTint in both orders, so only the caption next to it shows
                // the current order.
                IconButton(onClick = onToggleOrder, modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = Icons.Filled.SwapHoriz,
                        contentDescription = stringResource(R.string.SwapEastWest),
                        tint = dimTint,
                    )
                }
                // The label shows the current order rather than the action. Its emphasis is
                // inverted relative to the visibility label: the true state gets eastWestTint with
                // FontWeight.Normal.
                Text(
                    text = if (eastWestOrder) "E←→W" else "W←→E",
                    color = if (eastWestOrder) eastWestTint else activeTint,
                    fontSize = 9.sp,
                    fontWeight = if (eastWestOrder) FontWeight.Normal else FontWeight.Bold,
                )
            }

            // Reset
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Calls onResetZoom; the control's icon and text use the Reset string and never
                // change with state.
                IconButton(onClick = onResetZoom, modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = Icons.Filled.RestartAlt,
                        contentDescription = stringResource(R.string.Reset),
                        tint = dimTint,
                    )
                }
                // Stays dim and normal weight at all times, because reset has no on or off state.
                Text(
                    text = stringResource(R.string.Reset),
                    color = dimTint,
                    fontSize = 9.sp,
                )
            }
        }
    }
}

@Preview
@Composable
fun SaturnMoonsSpiralControlBarPreview() {
    // Renders the bar with both flags true and no-op callbacks, so it shows the visible state and
    // the E←→W caption.
    MOTheme {
        SaturnMoonsSpiralControlBar(
            diagramVisible = true,
            eastWestOrder = true,
            onToggleVisibility = {},
            onToggleOrder = {},
            onResetZoom = {},
        )
    }
}
