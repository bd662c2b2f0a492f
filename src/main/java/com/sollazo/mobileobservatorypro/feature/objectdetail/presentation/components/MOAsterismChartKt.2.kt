package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel
import com.sollazo.mobileobservatorypro.astronomy.buildUiModel

/**
 * Fixed color used by the compact visual whatever the current theme.
 */
private val asterismColor: Color = Color(0xFFDAA520)

/**
 * The chart fills all the space the modifier allows, and the title becomes the accessibility
 * description because the canvas exposes no text.
 */
@Composable
fun MOAsterismChart(
    modifier: Modifier = Modifier,
    model: AsterismGeometryUiModel,
    lineColor: Color,
    title: String,
    showLabels: Boolean = true,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant
) {
    // Resolved in composition, the draw scope cannot read the theme
    val labelColorArgb = MaterialTheme.colorScheme.onSurface.toArgb()

    Canvas(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor, shape = RectangleShape)
            .semantics { contentDescription = title }
    ) {
        drawAsterism(
            model = model,
            showLabels = showLabels,
            lineColor = lineColor,
            labelColorArgb = labelColorArgb
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MOAsterismChartPreview() {
    MOTheme {
    }
}

@Composable
fun MOAsterismCompactVisual(
    modifier: Modifier = Modifier,
    name: String,
    geometry: AsterismGeometry,
    title: String = name
) {
    // Keyed on name and geometry, so the UI model is rebuilt only when either changes, not on
    // every recomposition.
    val model = remember(name, geometry) {
        buildUiModel(
            name = name,
            geometry = geometry
        )
    }

    // Labels are hidden and the background is transparent so the compact form blends into its host
    // surface.
    MOAsterismChart(
        model = model,
        lineColor = asterismColor,
        title = title,
        modifier = modifier,
        showLabels = false,
        backgroundColor = Color.Transparent
    )
}


@Preview(showBackground = true)
@Composable
private fun MOAsterismCompactVisualPreview() {
    MOTheme {
    }
}
