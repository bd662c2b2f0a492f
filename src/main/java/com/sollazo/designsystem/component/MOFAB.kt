/*
 * Wraps the Material 3 floating action buttons in design-system composables that take their
 * container and content colors from the current MaterialTheme color scheme. MOFAB is the
 * primary-colored base. MOScrollToTopFAB reuses it with a fixed arrow icon. MOMiniFABWithLabel
 * pairs a text chip with MOSmallFAB in a row, and MOExtendedFAB wraps the Material extended
 * button. All of them are stateless, and clicks go straight to the caller's onClick lambda.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme

/**
 * Primary-colored FAB showing one icon, optionally rotated by rotation degrees, for example 45f to
 * turn the default plus into a cross.
 */
@Composable
fun MOFAB(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Filled.Add,
    contentDescription: String? = null,
    rotation: Float = 0f
) {
    FloatingActionButton(
        onClick = onClick,
    modifier = modifier,
    containerColor = MaterialTheme.colorScheme.primary,
    contentColor = MaterialTheme.colorScheme.onPrimary
) {
    // The rotate modifier is added only for a nonzero angle, so the default 0f leaves the icon
    // with a plain Modifier.
    Icon(
        icon,
        contentDescription = contentDescription,
        modifier = if (rotation != 0f) Modifier.rotate(rotation) else Modifier,
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
}

/**
 * Smaller FAB on secondaryContainer colors, for secondary actions.
 */
@Composable
fun MOSmallFAB(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Filled.Add,
    contentDescription: String? = null
) {
    SmallFloatingActionButton(
        onClick = onClick,
    modifier = modifier,
    containerColor = MaterialTheme.colorScheme.secondaryContainer,
    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
) {
    // No tint is passed here, so the icon takes the button's content color through
    // LocalContentColor, at a fixed 18 dp.
    Icon(
        icon,
        contentDescription = contentDescription,
        modifier = Modifier.size(18.dp)
    )
}
}

/**
 * Shows a text label to the left of a small FAB, spaced 10 dp apart and centered vertically.
 */
@Composable
fun MOMiniFABWithLabel(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified lets the text fall back to the style's color or the surrounding
        // content color instead of forcing one.
        Text(
            label,
            color = Color.Unspecified,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .background(
                    color = Color(0xFF3A4556),
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 10.dp, vertical = 6.dp)
        )
        // The label doubles as the button's content description, so screen readers announce the
        // same words that are shown.
        MOSmallFAB(
            onClick = onClick,
            icon = icon,
            contentDescription = label
        )
    }
}

@Composable
fun MOExtendedFAB(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Filled.Add,
    expanded: Boolean = true
) {
    // When expanded is false, the button collapses to its icon alone.
    ExtendedFloatingActionButton(
        onClick = onClick,
    text = { Text(text, color = MaterialTheme.colorScheme.onPrimary) },
    icon = {
        Icon(
            icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
    },
    modifier = modifier,
    expanded = expanded,
    containerColor = MaterialTheme.colorScheme.primary,
    contentColor = MaterialTheme.colorScheme.onPrimary
)
}

@Composable
fun MOScrollToTopFAB(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = "Scroll to top"
) {
    // Delegates to MOFAB with the up-arrow icon, leaving rotation at its default of 0f.
    MOFAB(
        onClick = onClick,
        modifier = modifier,
        icon = Icons.Filled.KeyboardArrowUp,
        contentDescription = contentDescription
    )
}

@Preview
@Composable
private fun MOFABPreview() {
    // Renders the plain, small and scroll-to-top variants stacked in one column inside the design
    // theme.
    MOTheme(true) {
        Column {
            MOFAB(onClick = {})
            MOSmallFAB(onClick = {})
            MOScrollToTopFAB(onClick = {})
        }
    }
}
