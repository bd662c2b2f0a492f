/*
 * Wraps CircularProgressIndicator with a transparent track and round caps, sized by SpinnerSize.
 * The toolbar and loading variants only fix the size to Small or Large and pick a default color.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
fun MOSpinner(
    modifier: Modifier = Modifier,
    size: SpinnerSize = SpinnerSize.Small,
    color: Color = MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = size.strokeWidth,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.size),
        color = color,
        strokeWidth = strokeWidth,
        trackColor = Color.Transparent,
        strokeCap = StrokeCap.Round,
    )
}

@Composable
fun MOToolbarSpinner(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    MOSpinner(
        modifier = modifier,
        size = SpinnerSize.Small,
        color = color,
    )
}

@Composable
fun MOLoadingSpinner(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    MOSpinner(
        modifier = modifier,
        size = SpinnerSize.Large,
        color = color,
    )
}
