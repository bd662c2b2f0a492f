/*
 * Renders a themed icon button in one of four Material 3 styles chosen by a variant value, with an
 * optional selected state that can swap the icon and recolor the button. The composable first
 * resolves which icon to draw and an accent color, then a when branch passes them into the
 * matching Material 3 button and its color defaults, each wrapping the same Icon. The private
 * previews render each style inside MOTheme, so unset colors come from that theme's color scheme.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

@Composable
fun MOIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    enabled: Boolean = true,
    variant: MOIconButtonVariant = MOIconButtonVariant.Standard,
    selected: Boolean = false,
    selectedIcon: ImageVector? = null,
    color: Color? = null
) {
    // selectedIcon only takes effect while selected is true; if selected is true but selectedIcon
    // is null, the base icon stays and only the colors change.
    val currentIcon = if (selected && selectedIcon != null) selectedIcon else icon
    val colorScheme = MaterialTheme.colorScheme
    // The caller's color replaces only the accent. Standard, Tonal and Outlined read it, while
    // Filled takes its colors from primary and primaryContainer in the scheme and ignores it.
    val effectiveColor = color ?: colorScheme.primary

    when (variant) {
        MOIconButtonVariant.Standard -> {
            // No container color is passed, so the library default applies; only the content color
            // switches from onSurface to the accent when selected.
            IconButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = if (selected) effectiveColor else colorScheme.onSurface
                )
            ) {
                Icon(imageVector = currentIcon, contentDescription = contentDescription)
            }
        }
        MOIconButtonVariant.Filled -> {
            // Selection swaps the container from primaryContainer to primary and the content from
            // onPrimaryContainer to onPrimary.
            FilledIconButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = IconButtonDefaults.filledIconButtonColors(
                    containerColor = if (selected) colorScheme.primary else colorScheme.primaryContainer,
                    contentColor = if (selected) colorScheme.onPrimary else colorScheme.onPrimaryContainer
                )
            ) {
                Icon(imageVector = currentIcon, contentDescription = contentDescription)
            }
        }
        MOIconButtonVariant.Tonal -> {
            // The container is drawn at 30% alpha in both states; for example, selected with
            // Color.Red gives red at alpha 0.3 behind a fully opaque red icon.
            FilledTonalIconButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = if (selected) effectiveColor.copy(alpha = 0.3f) else colorScheme.surfaceVariant.copy(alpha = 0.3f),
                    contentColor = if (selected) effectiveColor else colorScheme.onSurfaceVariant
                )
            ) {
                Icon(imageVector = currentIcon, contentDescription = contentDescription)
            }
        }
        MOIconButtonVariant.Outlined -> {
            // The border is 1dp in both states: accent-colored when selected, otherwise outline at
            // half alpha. The content color follows the same rule as Standard.
            OutlinedIconButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = IconButtonDefaults.outlinedIconButtonColors(
                    contentColor = if (selected) effectiveColor else colorScheme.onSurface
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = if (selected) effectiveColor else colorScheme.outline.copy(alpha = 0.5f)
                )
            ) {
                Icon(imageVector = currentIcon, contentDescription = contentDescription)
            }
        }
    }
}

@Preview
@Composable
private fun MOIconButtonStandardPreview() {
    MOTheme {
        // Because selected is true and selectedIcon is set, this preview draws the Add icon in the
        // primary color, not Home.
        MOIconButton(icon = Icons.Default.Home, onClick = {}, variant = MOIconButtonVariant.Standard, selected = true, selectedIcon = Icons.Default.Add)
    }
}

@Preview
@Composable
private fun MOIconButtonFilledPreview() {
    MOTheme {
        MOIconButton(icon = Icons.Default.Home, onClick = {}, variant = MOIconButtonVariant.Filled)
    }
}

@Preview
@Composable
private fun MOIconButtonOutlinedPreview() {
    MOTheme {
        // A red accent with selected true turns both the icon and the border red.
        MOIconButton(icon = Icons.Default.Home, onClick = {}, variant = MOIconButtonVariant.Outlined, color = Color.Red, selected = true)
    }
}

@Preview
@Composable
private fun MOIconButtonTonalPreview() {
    MOTheme {
        MOIconButton(icon = Icons.Default.Home, onClick = {}, variant = MOIconButtonVariant.Tonal)
    }
}

@Preview
@Composable
private fun MOIconButtonTogglePreview() {
    MOTheme {
        // variant is omitted, so the Standard default applies and the toggle swaps Home for Add.
        MOIconButton(icon = Icons.Default.Home, onClick = {}, selected = true, selectedIcon = Icons.Default.Add)
    }
}

@Preview(showBackground = true)
@Composable
private fun MOIconButtonAllVariantsPreview() {
    MOTheme {
        // Stacks the four styles unselected, with 8dp gaps between them, so their default colors
        // can be compared side by side.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            MOIconButton(Icons.Default.Home, {}, variant = MOIconButtonVariant.Standard)
            MOIconButton(Icons.Default.Home, {}, variant = MOIconButtonVariant.Filled)
            MOIconButton(Icons.Default.Home, {}, variant = MOIconButtonVariant.Outlined)
            MOIconButton(Icons.Default.Home, {}, variant = MOIconButtonVariant.Tonal)
        }
    }
}
