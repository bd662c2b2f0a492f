/*
 * Wraps dialog content in a Material 3 Surface whose width has a caller-given maximum, with a
 * rounded shape, padding, tonal and shadow elevation and an optional border.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared dialog shell: a width-limited Surface with rounded corners, padding,
 * optional border and elevation.
 *
 * An unspecified [backgroundColor] falls back to the theme's surface variant color.
 */
@Composable
fun MOStyledDialogContainer(
    modifier: Modifier = Modifier,
    dialogWidth: Dp,
    shape: Shape = RoundedCornerShape(22.dp),
    horizontalPadding: Dp = 20.dp,
    verticalPadding: Dp = 16.dp,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color? = null,
    tonalElevation: Dp = 8.dp,
    shadowElevation: Dp = 18.dp,
    content: @Composable () -> Unit,
) {
    // Only the exact Unspecified sentinel switches to the theme color; any other value, including
    // a transparent one, is used as given.
    val container = if (backgroundColor == Color.Unspecified) MaterialTheme.colorScheme.surfaceVariant else backgroundColor
    // The width cap and fill come before padding, and Surface paints after its modifier, so the
    // padding acts as an outer margin. For example, with dialogWidth 320dp in a 400dp slot the box
    // is 320dp and the painted shape 280dp wide; in a 300dp slot it is 260dp. A null borderColor
    // gives no border, otherwise a 1dp stroke.
    Surface(
        modifier = modifier
            .widthIn(max = dialogWidth)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        shape = shape,
        color = container,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = borderColor?.let { BorderStroke(1.dp, it) },
    ) {
        // Content goes straight into the Surface with no extra layout wrapper, so it must arrange
        // its own children.
        content()
    }
}
