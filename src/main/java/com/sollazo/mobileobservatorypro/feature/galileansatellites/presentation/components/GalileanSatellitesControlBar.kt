/*
 * Draws a fixed-height strip with three evenly spaced icon-and-label groups that swap east/west,
 * swap north/south and reset the view. The bar keeps no state of its own. The caller passes in the
 * current orientation flags and gets clicks back through the three callbacks, and the labels
 * change only when the caller recomposes the bar with new flag values. All colors are picked once
 * per composition from the red-filter state, so every group switches palette together. A preview
 * renders it inside MOTheme with both flags false.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.SwapVert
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

/** Control bar for flipping the east/west and north/south orientation and resetting the view. */
@Composable
fun GalileanSatellitesControlBar(
    isWestPositive: Boolean,
    isNorthUp: Boolean,
    onWest: () -> Unit,
    onNorth: () -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every color choice below depends on this flag, so turning on the red filter recolors the
    // background, labels and icons in one recomposition.
    val redFilter = LocalRedFilterState.current
    // With the filter off, the background is a fixed opaque color that does not follow
    // MaterialTheme.
    val barBackground = if (redFilter.enabled) RedNightPalette.paletteColor03 else Color(0xFF213751)
    val whiteNightAware = Color.White.nightAwareNeutral(true)
    // This color is used for a label whose flag is false, so an unselected orientation reads
    // differently from a selected one.
    val textOnDark = if (redFilter.enabled) MaterialTheme.colorScheme.onSurface else Color(0xFFFF9800)
    val selectedTextColor = if (redFilter.enabled) MaterialTheme.colorScheme.onSurfaceVariant else Color.White

    // fillMaxWidth already fixes the width constraint, so size(32.dp) can only set the height
    // here, and the bar stays full width.
    Surface(
        modifier = modifier.fillMaxWidth().size(32.dp),
        color = barBackground,
        shadowElevation = 4.dp,
    ) {
        // SpaceEvenly gives the three groups equal gaps whatever the screen width is.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The button only reports the click. The label beside it flips only after the
                // caller toggles isWestPositive and recomposes.
                IconButton(onClick = onWest, modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = Icons.Default.SwapHoriz,
                        contentDescription = stringResource(R.string.SwapEastWest),
                        tint = whiteNightAware,
                    )
                }
                // Text, color and weight all follow the same flag. For example, true gives a bold
                // "E←→W" in selectedTextColor, and false gives a normal-weight "W←→E" in
                // textOnDark.
                Text(
                    text = if (isWestPositive) "E←→W" else "W←→E",
                    color = if (isWestPositive) selectedTextColor else textOnDark,
                    fontSize = 9.sp,
                    fontWeight = if (isWestPositive) FontWeight.Bold else FontWeight.Normal,
                )
            }
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(onClick = onNorth, modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = Icons.Default.SwapVert,
                        contentDescription = stringResource(R.string.SwapNorthSouth),
                        tint = whiteNightAware,
                    )
                }
                // This label uses the same scheme as the east/west one. isNorthUp = true gives a
                // bold "N↑↓S", and false gives a normal-weight "S↑↓N".
                Text(
                    text = if (isNorthUp) "N↑↓S" else "S↑↓N",
                    color = if (isNorthUp) selectedTextColor else textOnDark,
                    fontSize = 9.sp,
                    fontWeight = if (isNorthUp) FontWeight.Bold else FontWeight.Normal,
                )
            }

            // The reset group has no flag, so its label never changes weight or color.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(onClick = onReset, modifier = Modifier.size(24.dp)) {
                    Icon(
                        imageVector = Icons.Default.RestartAlt,
                        contentDescription = stringResource(R.string.Reset),
                        tint = whiteNightAware,
                    )
                }
                // The label reuses the icon's content-description string and tint, so the text and
                // the icon always match.
                Text(
                    text = stringResource(R.string.Reset),
                    color = whiteNightAware,
                    fontSize = 9.sp,
                )
            }
        }
    }
}

/**
 * The preview shows the unselected state, where both labels are reversed, normal weight and drawn
 * in textOnDark when the red filter is off.
 */
@Preview(showBackground = true)
@Composable
fun GalileanSatellitesControlBarPreview() {
    MOTheme {
        // The callbacks are empty lambdas, so tapping a button in the preview changes nothing.
        GalileanSatellitesControlBar(
            isWestPositive = false,
            isNorthUp = false,
            onWest = {},
            onNorth = {},
            onReset = {}
        )
    }
}
