package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.sollazo.mobileobservatorypro.astronomy.AsterismChartEdge
import com.sollazo.mobileobservatorypro.astronomy.AsterismChartPoint
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel

@MO_Preview
@Composable
fun previewMOAsterismChart() {
    // Label offsets follow one rule for every star: label left is dot left plus 0.04, label top is
    // dot top minus 0.03, so Vega's dot at (0.20, 0.75) puts its label at (0.24, 0.72).
    val geometry = AsterismGeometryUiModel(
        title = "Summer Triangle",
        points = listOf(
            AsterismChartPoint(
                bayerId = 1,
                starName = "Vega",
                leftPixels = 0.20f,
                topPixels = 0.75f,
                dotSizePixels = 0.018f,
                labelLeftPixels = 0.24f,
                labelTopPixels = 0.72f
            ),
            AsterismChartPoint(
                bayerId = 2,
                starName = "Deneb",
                leftPixels = 0.72f,
                topPixels = 0.80f,
                dotSizePixels = 0.014f,
                labelLeftPixels = 0.76f,
                labelTopPixels = 0.77f
            ),
            AsterismChartPoint(
                bayerId = 3,
                starName = "Altair",
                leftPixels = 0.55f,
                topPixels = 0.20f,
                dotSizePixels = 0.016f,
                labelLeftPixels = 0.59f,
                labelTopPixels = 0.17f
            )
        ),
        edges = listOf(
            AsterismChartEdge(1, 2),
            AsterismChartEdge(2, 3),
            AsterismChartEdge(3, 1)
        )
    )

    // Both previews show the same triangle. This one sets isPlaceholder and backgroundColor
    // explicitly, so it shows the non-placeholder state on a transparent background.
    MOAsterismChart(
        geometry = geometry,
        color = MOInteractionActive,
        contentDescription = "Summer Triangle",
        isPlaceholder = false,
        backgroundColor = Color.Transparent
    )
}

@MO_Preview
@Composable
fun previewMOAsterismCompactVisual() {
    // These positional arguments follow the named order above: bayerId, starName, leftPixels,
    // topPixels, dotSizePixels, labelLeftPixels, labelTopPixels. Reordering the class's parameters
    // would silently swap values here.
    val geometry = AsterismGeometryUiModel(
        title = "Summer Triangle",
        points = listOf(
            AsterismChartPoint(1, "Vega", 0.20f, 0.75f, 0.018f, 0.24f, 0.72f),
            AsterismChartPoint(2, "Deneb", 0.72f, 0.80f, 0.014f, 0.76f, 0.77f),
            AsterismChartPoint(3, "Altair", 0.55f, 0.20f, 0.016f, 0.59f, 0.17f)
        ),
        edges = listOf(AsterismChartEdge(1, 2), AsterismChartEdge(2, 3), AsterismChartEdge(3, 1))
    )

    // isPlaceholder and backgroundColor are omitted, so this preview shows their default values.
    MOAsterismChart(
        geometry = geometry,
        color = Color(0xFFDAA520),
        contentDescription = "Summer Triangle: Vega, Deneb, Altair"
    )
}
