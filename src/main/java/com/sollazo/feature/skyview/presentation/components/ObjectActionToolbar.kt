/*
 * Shows a row of labeled icon buttons for acting on a chosen object. ObjectActionToolbar takes
 * state flags and callbacks from its caller and draws each entry through the private ActionButton,
 * which turns a selected flag into a tinted background, accent colors and a bold label. The
 * toolbar holds no state of its own. A tap only calls the matching callback, so the caller must
 * flip starred, locked or pathVisible and recompose before a button changes. Lock and Center are
 * hidden while tracking, and Slew appears only when it is enabled and has a handler.
 */
package com.sollazo.feature.skyview.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Adjust
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

/**
 * Draws one toolbar entry, an icon button above a one-line caption. The selected state shows
 * through color, background and font weight, and color is the accent used when selected.
 */
@Composable
private fun ActionButton(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF336699)
) {
    // The Column stacks the icon over the label 4dp apart and centers both, so the caller's
    // modifier sizes the whole entry rather than only the button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 48dp touch target gets a 12dp rounded background at 20% of the accent only when
        // selected. When unselected, then() adds an empty Modifier and the button stays bare.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(48.dp)
                .then(
                    if (selected) Modifier.background(color.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                    else Modifier
                ),
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = if (selected) color else MaterialTheme.colorScheme.onSurface
            )
        ) {
            // The label is also the content description, so screen readers announce the same text,
            // e.g. "Locked" versus "Lock".
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(24.dp)
            )
        }
        // maxLines = 1 keeps longer labels such as "Hide Path" on a single line.
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
            color = if (selected) color else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * The toolbar is stateless: flags choose icons and labels, and each button just forwards its tap.
 * slewEnabled and onSlew default to false and null, so callers that omit them get at most five
 * buttons.
 */
@Composable

fun ObjectActionToolbar(

    starred: Boolean,

    locked: Boolean,

    pathVisible: Boolean,

    isTracking: Boolean,

    onStar: () -> Unit,

    onLock: () -> Unit,

    onCenter: () -> Unit,

    onPath: () -> Unit,

    onDetails: () -> Unit,

    modifier: Modifier = Modifier,

    slewEnabled: Boolean = false,

    onSlew: (() -> Unit)? = null

) {

    // The Surface gives the bar a 12dp rounded shape and 4dp tonal elevation and fills the width
    // it is given.
    Surface(

        modifier = modifier.fillMaxWidth(),

        shape = RoundedCornerShape(12.dp),

        color = MaterialTheme.colorScheme.surface,

        tonalElevation = 4.dp

    ) {

        // SpaceEvenly spreads the visible buttons across the width, which can be three to six of
        // them depending on isTracking and the slew inputs.
        Row(

            modifier = Modifier

                .fillMaxWidth()

                .padding(8.dp),

            horizontalArrangement = Arrangement.SpaceEvenly,

            verticalAlignment = Alignment.CenterVertically

        ) {

            // The icon and label switch with starred, between a filled star reading "Selected" and
            // an outline reading "Select".
            ActionButton(

                icon = if (starred) Icons.Filled.Star else Icons.Filled.StarBorder,

                label = if (starred) "Selected" else "Select",

                selected = starred,

                onClick = onStar

            )

            // While tracking, the Lock button is left out, so onLock cannot be triggered from
            // here.
            if (!isTracking) {

                ActionButton(

                    icon = if (locked) Icons.Filled.Lock else Icons.Filled.LockOpen,

                    label = if (locked) "Locked" else "Lock",

                    selected = locked,

                    onClick = onLock

                )

            }

            // Center is hidden on the same condition and never draws as selected.
            if (!isTracking) {

                ActionButton(

                    icon = Icons.Filled.CenterFocusStrong,

                    label = "Center",

                    selected = false,

                    onClick = onCenter

                )

            }

            // The label names what a tap will do: when pathVisible is true it reads "Hide Path".
            ActionButton(

                icon = Icons.Filled.Timeline,

                label = if (pathVisible) "Hide Path" else "Show Path",

                selected = pathVisible,

                onClick = onPath

            )

            // Details is a plain action and is never shown as selected.
            ActionButton(

                icon = Icons.Filled.Info,

                label = "Details",

                selected = false,

                onClick = onDetails

            )

            // Slew needs both conditions. slewEnabled true with onSlew null shows nothing, and the
            // null check lets onSlew pass as a non-null lambda.
            if (slewEnabled && onSlew != null) {

                ActionButton(

                    icon = Icons.Filled.Adjust,

                    label = "Slew",

                    selected = false,

                    onClick = onSlew,

                    color = Color(0xFFFF6B35)

                )

            }

        }

    }

}

/**
 * This preview uses a dark background and the non-tracking case with every flag off, so five
 * buttons appear and Slew stays hidden.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF050505)
private fun ObjectActionToolbarPreview() {

    MOTheme {
        // Named arguments allow any order, and the empty lambdas make taps do nothing in the
        // preview.
        ObjectActionToolbar(
            starred = false,
            isTracking = false,
            locked = false,
            pathVisible = false,
            onStar = {},
            onLock = {},
            onCenter = {},
            onPath = {},
            onDetails = {}
        )
    }

}
