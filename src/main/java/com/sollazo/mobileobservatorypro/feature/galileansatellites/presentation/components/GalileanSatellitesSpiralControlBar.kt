/*
 * Draws a stateless strip of three icon-and-label controls for a spiral view: a visibility toggle,
 * an east/west orientation swap and a reset. The bar keeps no state of its own. The caller passes
 * the current visibility and orientation flags, receives each tap through a callback, and must
 * recompose with updated flags for the icons and labels to change. Colors are resolved once per
 * composition from the red filter state, and all three groups share them.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * A horizontal control bar for the Galilean Satellites Spiral View.
 *
 * @param isVisible Whether the visibility toggle is on.
 * @param isEastWest Whether the "E←→W" orientation is shown.
 * @param onVisibilityToggle Callback when the visibility button is tapped.
 * @param onSwapEastWest Callback when the swap button is tapped.
 * @param onReset Callback when the reset button is tapped.
 * @param modifier Modifier for the component.
 */
@Composable
fun GalileanSatellitesSpiralControlBar(
    isVisible: Boolean,
    isEastWest: Boolean,
    onVisibilityToggle: () -> Unit,
    onSwapEastWest: () -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading the composition local ties this composable to the red filter provider, so toggling
    // the filter recomposes the bar with the other palette.
    val isFilterEnabled = LocalRedFilterState.current.enabled
    // When the red filter is on, the background comes from the red night palette; otherwise a
    // fixed color is used.
    val backgroundColor =
        if (isFilterEnabled) RedNightPalette.paletteColor03 else Color(0xFF213751)
    // The neutral tint is the inactive color for labels and icons, and the fixed tint for the swap
    // and reset icons.
    val iconTint = Color.White.nightAwareNeutral(true)
    // This highlight marks an active state. With the filter on it follows the theme's onSurface
    // color so it stays within the red scheme.
    val activeColor =
        if (isFilterEnabled) MaterialTheme.colorScheme.onSurface else Color(0xFFFF9800)
    // This color is used only for the swap label when isEastWest is true, which is the label's
    // non-highlighted state.
    val swapActiveColor = if (isFilterEnabled) MaterialTheme.colorScheme.onSurfaceVariant else Color.White

    // The Surface supplies the background and shadow. The inner Row spreads the three groups
    // evenly across its width.
    Surface(
        modifier = modifier.fillMaxSize().size(32.dp),
        color = backgroundColor,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Visibility Toggle (Open Eye / Closed Eye)
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(
                    onClick = onVisibilityToggle,
                    modifier = Modifier.size(24.dp)
                ) {
                    // The content description names the action a tap performs, not the current
                    // state: while visible it reads as hide, and while hidden it reads as show.
                    Icon(
                        imageVector = if (isVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = if (isVisible)
                            stringResource(R.string.HideVisibility)
                        else
                            stringResource(R.string.ShowVisibility),
                        tint = if (isVisible) activeColor else iconTint
                    )
                }
                // The label mirrors the icon. With isVisible true it uses the highlight color in
                // bold, and with isVisible false it uses the neutral tint at normal weight.
                Text(
                    text = stringResource(R.string.Visibility),
                    fontSize = 9.sp,
                    color = if (isVisible) activeColor else iconTint,
                    fontWeight = if (isVisible) FontWeight.Bold else FontWeight.Normal,
                )
            }

            // Swap E/W Toggle
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The button only forwards the tap. The flipped isEastWest value must come back
                // from the caller before the label changes.
                IconButton(
                    onClick = { onSwapEastWest() },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.SwapHoriz,
                        contentDescription = stringResource(R.string.SwapEastWest),
                        tint = iconTint
                    )
                }
                // The highlighting is inverted relative to the visibility toggle. With isEastWest
                // false the label shows "W←→E" in bold highlight color, and with it true the label
                // shows "E←→W" in normal weight with the swap color.
                Text(
                    text = if (isEastWest) "E←→W" else "W←→E",
                    fontSize = 9.sp,
                    color = if (isEastWest) swapActiveColor else activeColor,
                    fontWeight = if (isEastWest) FontWeight.Normal else FontWeight.Bold,
                )
            }

            // Reset Button
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The reset control has no state input, so its icon and label always use the
                // neutral tint.
                IconButton(
                    onClick = { onReset() },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.RestartAlt,
                        contentDescription = stringResource(R.string.Reset),
                        tint = iconTint
                    )
                }
                Text(
                    text = stringResource(R.string.Reset),
                    fontSize = 9.sp,
                    color = iconTint,
                )
            }
        }
    }
}

@Preview
@Composable
fun GalileanSatellitesSpiralControlBarPreview() {
    // MOTheme is wrapped around the bar so that the MaterialTheme colors and the composition
    // locals read above have values in the preview.
    MOTheme {
        // The preview shows the visible state with isEastWest false, so both highlighted labels
        // appear. The no-op callbacks mean taps change nothing.
        GalileanSatellitesSpiralControlBar(
            isVisible = true,
            isEastWest = false,
            onVisibilityToggle = { },
            onSwapEastWest = { },
            onReset = { },
            modifier = Modifier
        )
    }
}
