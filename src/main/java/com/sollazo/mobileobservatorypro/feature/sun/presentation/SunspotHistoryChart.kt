/*
 * Draws a monthly sunspot-number history as a Compose Canvas chart: a labelled horizontal grid,
 * year dividers with spaced year labels, a gradient-filled area under a stroked line, and markers
 * for the peak and latest points. The composable derives cached values from the data (timestamped
 * points, their time range, a rounded grid step and a rounded-up axis maximum) and hands them to
 * DrawScope helpers. Every helper places coordinates through mapTimeToX and mapValueToY, which map
 * epoch milliseconds and values linearly into the padded plot rectangle and clamp to its edges.
 * Drawing runs grid, dividers, fill, line, then markers, so later layers sit on top. Sample data
 * and two previews cover the filled and null cases.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryPoint
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.sin

/**
 * A custom Canvas-based chart of the monthly mean sunspot numbers.
 * Highlights the peak and the most recent month.
 */
@Composable
fun SunspotHistoryChart(
    data: SunspotHistoryChartData?,
    modifier: Modifier = Modifier,
) {
    val chartHeight = 210.dp
    val density = LocalDensity.current

    val colorLine = Color(0xFFFFB74D)
    val colorAccent = Color(0xFFFFF176)
    val colorGridLine = Color(0xFF534A55)
    val colorYearDivider = Color(0xFF6C5563)
    val colorLabels = Color(0xFFD7D5DE)
    val colorLatest = Color(0xFFFFF9C4)
    val colorLocalMax = Color(0xFFFF8A65)

    val labelAxis = stringResource(R.string.sunspot_history_axis_label)
    val labelMax = stringResource(R.string.sunspot_history_peak_short_label)

    // Padding for axis labels
    val leftPadding = with(density) { 42.dp.toPx() }
    val rightPadding = with(density) { 18.dp.toPx() }
    val topPadding = with(density) { 20.dp.toPx() }
    val bottomPadding = with(density) { 32.dp.toPx() }

    // Keeps data.points in their given order as (timestamp, monthly mean) pairs and drops points
    // without a timestamp; remember(data) recomputes this only when data changes, and both the
    // filled area and the line read it.
    val chartPoints = remember(data) {
        data?.points?.mapNotNull { p ->
            p.midMonthEpochMillis?.let { ms -> ms to p.monthlyMean }
        } ?: emptyList()
    }

    // Only used to test for emptiness before the series is drawn.
    val allPointsSorted = remember(data) {
        data?.sortedPoints ?: emptyList()
    }

    // Time range of all points that have a timestamp
    val timeRange = remember(data) {
        val times = data?.points?.mapNotNull { it.midMonthEpochMillis }
        if (times.isNullOrEmpty()) {
            null
        } else {
            // The non-null assertions hold because the list was just checked to be non-empty; a
            // null range stops drawing right after the grid.
            times.minOrNull()!! to times.maxOrNull()!!
        }
    }

    val peakPoint = data?.peakPoint
    val latestPoint = data?.latestPoint

    val step = remember(data) {
        // A quarter of the maximum, at least 10, is rounded up to the first candidate. Example:
        // maximum 180 gives 45, so the step is 50.
        val s = ((data?.maxValue ?: 0.0) / 4.0).let { if (it < 10.0) 10.0 else it }
        // round s up to the nearest "nice" step
        val candidates = listOf(10.0, 20.0, 25.0, 50.0, 100.0, 200.0, 250.0)
        // Quarters above 250 all fall back to a step of 500; for example, a maximum of 3000 gives
        // a quarter of 750, which no candidate covers.
        candidates.firstOrNull { it >= s } ?: 500.0
    }

    val niceMax = remember(data, step) {
        val maxVal = data?.maxValue ?: 0.0
        val n = if (step < 10.0) 10.0 else step
        // Adds 8% headroom and rounds up to a whole number of steps. Example: maximum 180, step 50
        // gives 194.4, rounded to 200. With no data the step is 10 and the top is 10.
        val top = if (maxVal <= 0.0) n else maxVal * 1.08
        // round up to next n
        ceil(top / n) * n
    }

    // Fixed-height box with a vertical gradient background; the Canvas fills it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(chartHeight)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF261A23),
                        Color(0xFF171B29)
                    )
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
        ) {
            val plotLeft = leftPadding
            val plotTop = topPadding
            // The plot rectangle is the canvas minus the pixel paddings; all helpers take these
            // bounds.
            val plotWidth = size.width - leftPadding - rightPadding
            val plotHeight = size.height - topPadding - bottomPadding
            val plotBottom = plotTop + plotHeight

            // 1. Draw Grid and Y-Axis Labels
            val gridLabelPaint = Paint().apply {
                color = colorLabels.hashCode()
                textSize = 9.sp.toPx()
                textAlign = Paint.Align.RIGHT
                isAntiAlias = true
            }
            // niceMax is a whole multiple of step, so the inclusive loop also draws the top line.
            // Example: 200 / 50 gives lines at 0, 50, 100, 150 and 200.
            val numSteps = (niceMax / step).toInt()
            for (i in 0..numSteps) {
                val sVal = i * step
                val yPos = mapValueToY(sVal, niceMax, plotTop, plotHeight)

                drawLine(
                    color = colorGridLine,
                    start = Offset(plotLeft, yPos),
                    end = Offset(plotLeft + plotWidth, yPos),
                    strokeWidth = 1.dp.toPx(),
                )
                // Right-aligned so each label ends 6dp left of the plot; adding a third of the
                // text size to the baseline roughly centres the text on its grid line.
                drawContext.canvas.nativeCanvas.drawText(
                    formatValue(sVal),
                    plotLeft - 6.dp.toPx(),
                    yPos + gridLabelPaint.textSize / 3f,
                    gridLabelPaint
                )
            }

            // The grid is drawn even with null data, so the empty state still shows axes.
            if (data == null || timeRange == null) return@Canvas

            // 2. Draw year dividers and X-Axis Labels
            drawYearDividers(timeRange, plotLeft, plotWidth, plotTop, plotBottom, colorYearDivider, colorLabels)

            // 3. Axis title
            val axisPaint = Paint().apply {
                color = colorLabels.hashCode()
                textSize = 9.sp.toPx()
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
            }
            drawContext.canvas.nativeCanvas.drawText(labelAxis, plotLeft, plotTop - 6.dp.toPx(), axisPaint)

            if (allPointsSorted.isEmpty()) return@Canvas

            // 4. Draw Area path with gradient and the line on top
            if (chartPoints.size >= 2) {
                // Closed polygon that starts on the baseline under the first point, follows the
                // series, and drops back to the baseline under the last point, so the fill lies
                // between the line and zero.
                val areaPath = Path().apply {
                    // start at bottom-left
                    moveTo(mapTimeToX(chartPoints.first().first, plotLeft, plotWidth, timeRange), plotBottom)

                    chartPoints.forEach { (t, v) ->
                        lineTo(
                            mapTimeToX(t, plotLeft, plotWidth, timeRange),
                            mapValueToY(v, niceMax, plotTop, plotHeight)
                        )
                    }

                    // end at bottom-right
                    lineTo(mapTimeToX(chartPoints.last().first, plotLeft, plotWidth, timeRange), plotBottom)
                    close()
                }

                // The gradient runs over the full plot height, fading from the top edge to the
                // bottom, whatever the line height.
                drawPath(
                    path = areaPath,
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorAccent.copy(alpha = 0.35f),
                            colorAccent.copy(alpha = 0.04f)
                        ),
                        startY = plotTop,
                        endY = plotBottom
                    )
                )
            }

            // Drawn after the fill so the stroke sits on top; the helper itself does nothing with
            // fewer than two points.
            drawHistoryLine(
                chartPoints, plotWidth, plotHeight, plotLeft, plotTop, niceMax, timeRange,
                colorLine, 2.5.dp.toPx()
            )

            // 5. Draw peak and latest points
            peakPoint?.let {
                // The peak gets the short peak label placed above its marker.
                drawHistoryPoint(
                    it, it.monthlyMean, labelMax, plotWidth, plotHeight, plotLeft, plotTop, niceMax, timeRange,
                    colorLocalMax, colorLocalMax, true
                )
            }
            latestPoint?.let {
                // The latest point is labelled with its own formatted value below the marker;
                // drawn after the peak, it covers the peak marker when both are the same month.
                drawHistoryPoint(
                    it, it.monthlyMean, formatValue(it.monthlyMean), plotWidth, plotHeight, plotLeft, plotTop,
                    niceMax, timeRange, colorLatest, colorLatest, false
                )
            }
        }
    }
}

/**
 * Draws a vertical line at each January 1 inside the time range and bold year labels at mid-June,
 * thinned out on long spans, all placed with mapTimeToX in the system time zone.
 */
private fun DrawScope.drawYearDividers(
    timeRange: Pair<Long, Long>,
    plotLeft: Float,
    plotWidth: Float,
    plotTop: Float,
    plotBottom: Float,
    color: Color,
    labelColor: Color,
) {
    val minMs = timeRange.first
    val maxMs = timeRange.second
    val zone = ZoneId.systemDefault()
    val minYear = Instant.ofEpochMilli(minMs).atZone(zone).year
    val maxYear = Instant.ofEpochMilli(maxMs).atZone(zone).year

    // Determine a step to show labels every 1, 2 or more years so it never looks crowded
    val yearSpan = maxYear - minYear + 1
    // Example: a span of 11 years gives ceil(2.2) = 3, labelling every third year; 8 years gives
    // 2; 4 years gives 1.
    val yearLabelStep = if (yearSpan > 10) {
        ceil(yearSpan / 5.0).toInt()
    } else if (yearSpan > 5) {
        2
    } else {
        1
    }

    val yTicks = mutableListOf<YearLabelTick>()
    for (y in minYear..maxYear) {
        val yearStart = ZonedDateTime.of(y, 1, 1, 0, 0, 0, 0, zone).toInstant().toEpochMilli()
        // A January 1 outside the data range gets no divider; the first year in the range usually
        // starts before the first point.
        if (yearStart in minMs..maxMs) {
            val x = mapTimeToX(yearStart, plotLeft, plotWidth, timeRange)
            drawLine(
                color = color,
                start = Offset(x, plotTop),
                end = Offset(x, plotBottom),
                strokeWidth = 1.dp.toPx(),
            )
        }

        val midYear = ZonedDateTime.of(y, 6, 15, 0, 0, 0, 0, zone).toInstant().toEpochMilli()
        // Label spacing is counted from minYear, so the first labelled year is always minYear when
        // its mid-June falls inside the range.
        if (midYear in minMs..maxMs && (y - minYear) % yearLabelStep == 0) {
            yTicks.add(YearLabelTick(y.toString(), mapTimeToX(midYear, plotLeft, plotWidth, timeRange)))
        }
    }

    val xLabelY = plotBottom + 20.dp.toPx()
    val pText = Paint().apply {
        textSize = 9.sp.toPx()
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        color = labelColor.hashCode()
        isFakeBoldText = true
    }
    yTicks.sortedBy { it.xPosition }.forEach { tick ->
        drawContext.canvas.nativeCanvas.drawText(tick.label, tick.xPosition, xLabelY, pText)
    }
}

/**
 * Draws a marker for one point at its timestamp and value, plus an optional label kept inside the
 * plot horizontally and vertically; isTop picks a label above or below the marker.
 */
internal fun DrawScope.drawHistoryPoint(
    point: SunspotHistoryPoint,
    value: Double,
    label: String?,
    plotWidth: Float,
    plotHeight: Float,
    plotLeft: Float,
    plotTop: Float,
    maxValue: Double,
    timeRange: Pair<Long, Long>,
    color: Color,
    labelColor: Color,
    isTop: Boolean,
) {
    // A point without a timestamp cannot be placed, so nothing is drawn.
    val tMs = point.midMonthEpochMillis ?: return
    val x = mapTimeToX(tMs, plotLeft, plotWidth, timeRange)
    val y = mapValueToY(value, maxValue, plotTop, plotHeight)

    // Point indicator (Marker)
    drawCircle(
        color = color.copy(alpha = 0.2f),
        radius = 10f,
        center = Offset(x, y)
    )
    // A faint wide halo first, then the solid dot over it at the same centre.
    drawCircle(
        color = color,
        radius = 4.5f,
        center = Offset(x, y)
    )

    if (label != null) {
        val pText = Paint().apply {
            this.color = labelColor.hashCode()
            textSize = 26f
            textAlign = when {
                // Within 80px of the right edge the text is right-aligned so it grows leftwards,
                // near the left edge it grows rightwards, elsewhere it centres on the marker.
                x > plotWidth + plotLeft - 80f -> Paint.Align.RIGHT
                x < plotLeft + 80f -> Paint.Align.LEFT
                else -> Paint.Align.CENTER
            }
            isFakeBoldText = true
            isAntiAlias = true
        }

        // Ensure text is inside bounds
        val textY = if (isTop) {
            (y - 18f).coerceAtLeast(plotTop + 24f)
        } else {
            (y + 32f).coerceAtMost(plotTop + plotHeight - 8f)
        }
        // Labels above sit 18px over the marker with a baseline no higher than 24px below the plot
        // top; labels below sit 32px under it but no lower than 8px above the plot bottom.
        drawContext.canvas.nativeCanvas.drawText(label, x, textY, pText)
    }
}

/**
 * Strokes one polyline through the points in list order with round caps; fewer than two points
 * draw nothing.
 */
internal fun DrawScope.drawHistoryLine(
    points: List<Pair<Long, Double>>,
    plotWidth: Float,
    plotHeight: Float,
    plotLeft: Float,
    plotTop: Float,
    maxValue: Double,
    timeRange: Pair<Long, Long>,
    color: Color,
    strokeWidth: Float,
) {
    if (points.size < 2) return

    val linePath = Path()
    points.forEachIndexed { index, (t, v) ->
        val x = mapTimeToX(t, plotLeft, plotWidth, timeRange)
        val y = mapValueToY(v, maxValue, plotTop, plotHeight)
        // The first point starts the path, every later one extends it.
        if (index == 0) linePath.moveTo(x, y) else linePath.lineTo(x, y)
    }

    drawPath(
        path = linePath,
        color = color,
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    )
}

/**
 * Values of 100 or more show no decimals, smaller ones exactly one, with the default locale's
 * separators. Example in English: 123.4 gives "123", 45 gives "45.0".
 */
internal fun formatValue(value: Double): String {
    val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
    val maxFrac = if (value >= 100.0) 0 else 1
    formatter.maximumFractionDigits = maxFrac
    formatter.minimumFractionDigits = maxFrac
    return formatter.format(value)
}

/**
 * Linear map of a timestamp into the plot width, clamped to its edges. Example: range 0 to 1000,
 * time 250 gives plotLeft + 0.25 × plotWidth. A single-instant range puts everything at plotLeft.
 */
internal fun mapTimeToX(timeMs: Long, plotLeft: Float, plotWidth: Float, timeRange: Pair<Long, Long>): Float {
    val minT = timeRange.first
    val maxT = timeRange.second
    val fraction = if (maxT == minT) {
        0f
    } else {
        ((timeMs - minT).toDouble() / (maxT - minT)).toFloat()
    }
    return fraction.coerceIn(0f, 1f) * plotWidth + plotLeft
}

/**
 * Example: value 50, max 200, top 20, height 100 gives a fraction of 0.25 and y = 0.75 × 100 + 20
 * = 95. Values outside 0 to max clamp to the edges, and a non-positive max puts everything on the
 * bottom edge.
 */
internal fun mapValueToY(value: Double, maxValue: Double, plotTop: Float, plotHeight: Float): Float {
    // Inverted mapping for Canvas (0 at the bottom, maxValue at the top)
    val fraction = if (maxValue <= 0.0) 0f else (value / maxValue).toFloat()
    return (1f - fraction.coerceIn(0f, 1f)) * plotHeight + plotTop
}

/**
 * Builds one synthetic point per month, from January ten years ago up to the current month, in the
 * system time zone.
 */
internal fun sampleSunspotHistoryChartData(): SunspotHistoryChartData {
    val now = Instant.now().atZone(ZoneId.systemDefault())
    var month = now.minusYears(10L).withMonth(1)
    val points = buildList {
        var index = 0
        while (!month.isAfter(now)) {
            val t = index.toDouble()
            // Two sine waves of different periods, driven by the month index, are summed into a
            // wavy series; the result is clamped at zero.
            val cycle = sin(t / 8.5) * 45.0 + 80.0
            val monthlyMean = (sin(t / 26.0) * 65.0 + 55.0 + cycle).coerceAtLeast(0.0)
            val year = month.year
            val monthValue = month.monthValue
            val decimalYear = month.monthValue / 12.0 + month.year
            // Marks the months after four months before now as recent.
            val isRecent = month.isAfter(now.minusMonths(4L))
            add(SunspotHistoryPoint(year, monthValue, decimalYear, monthlyMean, null, 28, isRecent))
            month = month.plusMonths(1L)
            index++
        }
    }
    return SunspotHistoryChartData(
        points,
        "WDC-SILSO, Royal Observatory of Belgium, Brussels",
        "https://www.sidc.be/SILSO/DATA/SN_m_tot_V2.0.txt",
        Instant.now().toString(),
        11
    )
}

@Preview
@Composable
private fun SunspotHistoryChartPreview() {
    // Preview of the filled chart, using the synthetic data inside the app theme.
    MOTheme(true) {
        SunspotHistoryChart(data = sampleSunspotHistoryChartData())
    }
}

@Preview
@Composable
private fun SunspotHistoryChartEmptyPreview() {
    // Preview of the null case, which shows only the grid on the background.
    MOTheme(true) {
        SunspotHistoryChart(data = null)
    }
}
