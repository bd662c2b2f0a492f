/*
 * Draws a fixed-height 200 dp equation-of-time chart for the year on a Canvas, and switches to
 * night-palette colours when the red filter is on. The composable turns the data into (dayOfYear,
 * value) pairs and converts the dp paddings to pixels with the current density. It passes these
 * with the colours to ObservedLightCurveDrawScope, which the Canvas runs as its draw block. Null
 * data still draws: the curve list is empty, today is day 0 and the day count falls back to 365.
 * Two previews supply a synthetic yearly curve and null data.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimePoint
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import unnamed.ObservedLightCurveDrawScope

@Composable
fun EquationOfTimeChart(
    data: EquationOfTimeChartData?,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    // The red filter swaps the background, grid, label, text and today-marker colours for theme or
    // night-palette colours, while lineColor and both dot colours stay the same in either mode.
    val isRedFilter = LocalRedFilterState.current.enabled
    val backgroundColor = if (isRedFilter) RedNightPalette.paletteColor02 else Color(0xFF1A1A2E)
    val gridColor = if (isRedFilter) {
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.28f)
    } else {
        Color(0xFF3D3D5C)
    }
    val lineColor = Color(0xFFFFB74D)
    val labelColor = if (isRedFilter) MaterialTheme.colorScheme.onSurface else Color(0xFF90CAF9)
    val dotBorderColor = Color(0xFF4CAF50)
    val dotFillColor = Color(0xFFE57373)
    val textColor = if (isRedFilter) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFFB0B0C0)
    val todayMarkerColor = if (isRedFilter) MaterialTheme.colorScheme.onSurface else Color.White

    // Paddings are converted from dp to pixels here so the draw scope can work in canvas pixels,
    // and the left side is the widest at 44 dp.
    val leftPadding = with(density) { 44.dp.toPx() }
    val topPadding = with(density) { 16.dp.toPx() }
    val rightPadding = with(density) { 16.dp.toPx() }
    val bottomPadding = with(density) { 28.dp.toPx() }
    val minValue = -18.0

    // Keyed on data, so the pair list is rebuilt only when a different data object arrives, and
    // null data or null yearlyValues gives an empty list.
    val lineData = remember(data) { data?.yearlyValues?.map { it.dayOfYear to it.value } ?: emptyList() }

    val currentDay = data?.currentDayOfYear ?: 0
    // The day count follows the number of points supplied, so 366 points give 366, and only null
    // data falls back to 365.
    val shownDayCount = data?.yearlyValues?.size ?: 365

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Every value the draw scope reads that can change between compositions is a key, so a
        // red-filter toggle or new data builds a new scope, while lineColor and the dot colours
        // are constants and need no key.
        val drawScope = remember(leftPadding, topPadding, rightPadding, bottomPadding, minValue, gridColor, labelColor, textColor, lineData, shownDayCount, currentDay, todayMarkerColor) {
            ObservedLightCurveDrawScope(
                leftPadding = leftPadding,
                topPadding = topPadding,
                rightPadding = rightPadding,
                bottomPadding = bottomPadding,
                gridColor = gridColor,
                labelColor = labelColor,
                textColor = textColor,
                lineData = lineData,
                shownDayCount = shownDayCount,
                lineColor = lineColor,
                dotBorderColor = dotBorderColor,
                dotFillColor = dotFillColor,
                currentDay = currentDay,
                todayMarkerColor = todayMarkerColor
            )
        }

        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = drawScope
        )
    }
}

@Preview(locale = "en", name = "EN - Light - English")
@Preview(locale = "cs", name = "CS - Dark - Czech")
@Composable
private fun EquationOfTimeChartPreview() {
    // A synthetic yearly curve. The angle is zero on day 81, so that day's value is 0 − 7.53 − 0 =
    // −7.53.
    val dummyYearly = (1..365).map { day ->
        val angle = 2.0 * PI * (day - 81) / 364.0
        val eot = 9.87 * sin(2.0 * angle) -
                7.53 * cos(angle) -
                1.5 * sin(angle)

        EquationOfTimePoint(
            dayOfYear = day,
            month = (day - 1) / 30 + 1,
            value = eot
        )
    }

    // Index 329 holds day 330, because the list starts at day 1, so currentValue matches
    // currentDayOfYear.
    val dummyData = EquationOfTimeChartData(
        yearlyValues = dummyYearly,
        currentDayOfYear = 330,
        currentValue = dummyYearly[329].value
    )
    EquationOfTimeChart(
        data = dummyData,
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(locale = "en", name = "EN - Light - English - Empty")
@Composable
private fun EquationOfTimeChartEmptyPreview() {
    EquationOfTimeChart(
        data = null,
        modifier = Modifier.padding(16.dp)
    )
}
