/*
 * Draws a wrapping row of circular color swatches and reports taps through a callback. A swatch
 * close to the given selected color gets a heavier border. Two swatch lists are provided for
 * callers, and a preview renders the default list inside MOTheme.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme

/**
 * A flow row of circular color swatches. Tapping a swatch invokes [onColorSelected].
 */
@Composable
fun MOColorPicker(
    colors: List<Color>,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each swatch is compared on its own, so more than one can show as selected when several
        // lie within the tolerance, and none does when no swatch is close.
        colors.forEach { color ->
            // Tolerant comparison of the RGB channels, so near-identical colors count as selected.
            val isSelected = kotlin.math.abs(color.red - selectedColor.red) < 0.02f &&
                    kotlin.math.abs(color.green - selectedColor.green) < 0.02f &&
                    kotlin.math.abs(color.blue - selectedColor.blue) < 0.02f
            val shape = CircleShape
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(shape)
                    .background(color, shape)
                    .then(
                        if (isSelected) {
                            Modifier.border(2.dp, Color.Black, shape)
                        } else {
                            // Unselected swatches get a faint 0.5 dp outline at 30% alpha, which
                            // still outlines the white entry at the end of both lists.
                            Modifier.border(0.5.dp, Color.Black.copy(alpha = 0.3f), shape)
                        },
                    )
                    .clickable { onColorSelected(color) },
                contentAlignment = Alignment.Center,
            ) {}
        }
    }
}

val defaultSwatches = listOf(
    Color(0xFF00FFFF),
    Color(0xFF4DB3FF),
    Color(0xFF00CC66),
    Color(0xFFFFCC00),
    Color(0xFFFF6633),
    Color(0xFFCC66FF),
    Color(0xFFFF3366),
    Color(0xFFFFFFFF)
)

val altSwatches = listOf(
    Color(0xFF4DB3FF),
    Color(0xFF00FFFF),
    Color(0xFF66CCCC),
    Color(0xFF9999CC),
    Color(0xFF80C0FF),
    Color(0xFFCC9966),
    Color(0xFFCC6699),
    Color(0xFFFFFFFF)
)

@Preview
@Composable
private fun MOColorPickerPreview() {
    MOTheme(true) {
        MOColorPicker(
            colors = defaultSwatches,
            selectedColor = Color(0xFF2196F3),
            onColorSelected = { },
        )
    }
}
