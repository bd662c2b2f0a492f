/*
 * Renders an asterism as star dots joined by straight lines on a Compose Canvas, with optional
 * text labels. Coordinates in the AsterismGeometryUiModel are fractions of the canvas.
 * MOAsterismChart resolves the theme colors during composition and passes them to drawAsterism,
 * which scales each fraction by the canvas size at draw time. MOAsterismCompactVisual first
 * projects a raw AsterismGeometry into that model and caches it, then shows it unlabelled on a
 * transparent background in a fixed color.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.sollazo.mobileobservatorypro.astronomy.AsterismChartEdge
import com.sollazo.mobileobservatorypro.astronomy.AsterismChartPoint
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel
import com.sollazo.mobileobservatorypro.astronomy.projectAsterismGeometry

@MO_Preview
@Composable
fun previewMOAsterismChart() {
    // x is scaled by the canvas width and y by its height, with y = 0 at the top, so Altair at y =
    // 0.20 draws near the top edge. Each label anchor sits 0.04 right of its star and 0.03 above
    // it.
    val geometry = AsterismGeometryUiModel(
        canonicalName = "Summer Triangle",
        points = listOf(
            AsterismChartPoint(
                starId = 1,
                label = "Vega",
                x = 0.20f,
                y = 0.75f,
                radius = 0.018f,
                labelX = 0.24f,
                labelY = 0.72f
            ),
            AsterismChartPoint(
                starId = 2,
                label = "Deneb",
                x = 0.72f,
                y = 0.80f,
                radius = 0.014f,
                labelX = 0.76f,
                labelY = 0.77f
            ),
            AsterismChartPoint(
                starId = 3,
                label = "Altair",
                x = 0.55f,
                y = 0.20f,
                radius = 0.016f,
                labelX = 0.59f,
                labelY = 0.17f
            )
        ),
        edges = listOf(
            AsterismChartEdge(1, 2),
            AsterismChartEdge(2, 3),
            AsterismChartEdge(3, 1)
        )
    )

    // Both previews show the same triangle. This one sets backgroundColor explicitly, so it
    // shows the chart on a transparent background.
    MOAsterismChart(
        model = geometry,
        lineColor = MaterialTheme.colorScheme.primary,
        title = "Summer Triangle",
        backgroundColor = Color.Transparent
    )
}

@MO_Preview
@Composable
fun previewMOAsterismCompactVisual() {
    // These positional arguments follow the named order above: starId, label, x, y, radius,
    // labelX, labelY. Reordering the class's parameters
    // would silently swap values here.
    val geometry = AsterismGeometryUiModel(
        canonicalName = "Summer Triangle",
        points = listOf(
            AsterismChartPoint(1, "Vega", 0.20f, 0.75f, 0.018f, 0.24f, 0.72f),
            AsterismChartPoint(2, "Deneb", 0.72f, 0.80f, 0.014f, 0.76f, 0.77f),
            AsterismChartPoint(3, "Altair", 0.55f, 0.20f, 0.016f, 0.59f, 0.17f)
        ),
        edges = listOf(AsterismChartEdge(1, 2), AsterismChartEdge(2, 3), AsterismChartEdge(3, 1))
    )

    // showLabels and backgroundColor are omitted, so this preview shows their default values.
    MOAsterismChart(
        model = geometry,
        lineColor = Color(0xFFDAA520),
        title = "Summer Triangle: Vega, Deneb, Altair"
    )
}

/**
 * Fixed color for lines and dots in the compact visual, independent of the theme.
 */
private val asterismColor: Color = Color(0xFFDAA520)

/**
 * Lines and dots use the caller's color, while labels always use the theme's onSurface color.
 * title is never drawn; it only becomes the canvas's accessibility description.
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

    // The caller's modifier comes first, so fillMaxSize fills whatever bounds that modifier
    // leaves, and the background covers the whole rectangle behind the chart.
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

@Composable
internal fun MOAsterismCompactVisual(
    modifier: Modifier = Modifier,
    name: String,
    geometry: AsterismGeometry,
    title: String = name
) {
    // Keyed on name and geometry, so the projection reruns only when one of them changes and
    // otherwise survives recomposition.
    val model = remember(name, geometry) {
        projectAsterismGeometry(
            asterismId = name,
            geometry = geometry
        )
    }

    MOAsterismChart(
        model = model,
        lineColor = asterismColor,
        title = title,
        modifier = modifier,
        showLabels = false,
        backgroundColor = Color.Transparent
    )
}

/**
 * Draws the chart in the unit square of the canvas: edges between points joined by star id, a dot
 * per star (radius relative to the shorter side), and each star's label at its label anchor.
 */
private fun DrawScope.drawAsterism(
    model: AsterismGeometryUiModel,
    showLabels: Boolean,
    lineColor: Color,
    labelColorArgb: Int,
) {
    // Dot radii and stroke width scale with the shorter side, so dots stay round even when x and y
    // stretch by different amounts. On a 400 by 200 canvas, side is 200: lines are 1.6 px wide and
    // a radius of 0.018 gives a 3.6 px dot.
    val side = minOf(size.width, size.height)
    fun at(x: Float, y: Float) = Offset(x * size.width, y * size.height)
    // If star ids repeat, the last point wins the lookup. An edge that names an unknown id is
    // skipped rather than failing.
    val pointsById = model.points.associateBy { it.starId }
    for (edge in model.edges) {
        val from = pointsById[edge.fromStarId] ?: continue
        val to = pointsById[edge.toStarId] ?: continue
        drawLine(lineColor, at(from.x, from.y), at(to.x, to.y), strokeWidth = side * 0.008f)
    }
    // Dots are drawn after all lines so they cover the line ends.
    for (point in model.points) {
        drawCircle(lineColor, point.radius * side, at(point.x, point.y))
    }
    if (showLabels) {
        // Text is drawn through the native canvas, so it needs a framework Paint, and the Paint is
        // rebuilt on every draw. At side 200 the text size is 9 px.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = labelColorArgb
            textSize = side * 0.045f
        }
        for (point in model.points) {
            val anchor = at(point.labelX, point.labelY)
            // drawText places text by its baseline. Moving the baseline down by a third of the
            // text size (3 px at size 9) roughly centers the glyphs on the anchor instead of
            // putting them wholly above it.
            drawContext.canvas.nativeCanvas.drawText(point.label, anchor.x, anchor.y + paint.textSize / 3f, paint)
        }
    }
}
