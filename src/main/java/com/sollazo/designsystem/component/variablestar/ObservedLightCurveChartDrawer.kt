/*
 * Draws a light-curve chart onto a Compose DrawScope, with magnitude on the vertical axis and
 * Julian date on the horizontal axis. A single invoke call paints everything in layer order:
 * dashed grid, axes, the predicted curve as dashed segments, the observed points as dots, an
 * optional time marker, and finally the magnitude and date labels. The mapJdToX and
 * mapMagnitudeToY helpers turn data into pixels inside one padded plot rectangle, and every layer
 * shares that rectangle and chartBounds. Nothing is kept between calls, so each draw recomputes
 * its labels and geometry.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Implements (DrawScope) -> Unit, so an instance can be passed anywhere a draw lambda is expected;
 * sampleCount sets how many magnitude bands the grid and the labels use.
 */
internal class ObservedLightCurveChartDrawer(
    private val sampleCount: Int,
    private val predictedPoints: List<PredictedCurvePoint>,
    private val chartBounds: ObservedChartBounds,
    private val observedPoints: List<ObservedLightCurvePoint>,
    private val markerTime: Double,
    private val textMeasurer: TextMeasurer
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Fixed paddings keep room for the right-aligned magnitude labels on the left and the
            // date labels below the plot.
            val leftPadding = 44.dp.toPx()
            val rightPadding = 8.dp.toPx()
            val topPadding = 8.dp.toPx()
            val bottomPadding = 24.dp.toPx()
            val plotWidth = size.width - leftPadding - rightPadding
            val plotHeight = size.height - topPadding - bottomPadding
            // A canvas too small to hold the paddings draws nothing at all, not even labels.
            if (plotWidth <= 0f || plotHeight <= 0f) return@with
            val dashEffect = PathEffect.dashPathEffect(
                floatArrayOf(4.dp.toPx(), 4.dp.toPx()),
                0f
            )
            fun gridPosition(index: Int, divisions: Float, size: Float, start: Float): Float =
                start + size * (index / divisions)

            // sampleCount is raised to at least 2, so there is always at least one inner
            // horizontal line; the loop runs from 1 to n-1, which leaves the top and bottom edges
            // to the axis line and the padding.
            for (line in 1 until sampleCount.coerceAtLeast(2)) {
                val y = gridPosition(line, sampleCount.coerceAtLeast(2).toFloat(), plotHeight, topPadding)
                drawLine(
                    color = faintColor,
                    start = Offset(leftPadding, y),
                    end = Offset(leftPadding + plotWidth, y),
                    strokeWidth = 1f,
                    pathEffect = dashEffect
                )
            }
            // Three vertical lines split the width into quarters and match the five date labels
            // drawn at ratios 0, 0.25, and so on up to 1.
            for (line in 1 until 4) {
                val x = gridPosition(line, 4f, plotWidth, leftPadding)
                drawLine(
                    color = faintColor,
                    start = Offset(x, topPadding),
                    end = Offset(x, topPadding + plotHeight),
                    strokeWidth = 1f,
                    pathEffect = dashEffect
                )
            }
            val axisColor = Color.White.copy(alpha = 0.15f)
            drawLine(axisColor, Offset(leftPadding, topPadding), Offset(leftPadding, topPadding + plotHeight), strokeWidth = 1f)
            drawLine(axisColor, Offset(leftPadding, topPadding + plotHeight), Offset(leftPadding + plotWidth, topPadding + plotHeight), strokeWidth = 1f)
            // The size check uses the unfiltered list; if fewer than two points remain after
            // filtering, the segment loop below runs zero times.
            if (predictedPoints.size >= 2) {
                val predictedColor = Color(0xFF5FD8DD)
                val predictedDash = PathEffect.dashPathEffect(
                    floatArrayOf(6.dp.toPx(), 4.dp.toPx()),
                    0f
                )
                // Points are sorted by jd after filtering, so each segment joins two neighbours in
                // time whatever the input order is.
                val visiblePredicted = predictedPoints
                    .filter { point -> point.jd in chartBounds.jdMin..chartBounds.jdMax }
                    .sortedBy { it.jd }
                for (index in 0 until visiblePredicted.lastIndex) {
                    val start = visiblePredicted[index]
                    val end = visiblePredicted[index + 1]
                    drawLine(
                        color = predictedColor.copy(alpha = 0.7f),
                        start = Offset(
                            x = mapJdToX(start.jd, chartBounds, leftPadding, plotWidth),
                            y = mapMagnitudeToY(start.magnitude, chartBounds, topPadding, plotHeight)
                        ),
                        end = Offset(
                            x = mapJdToX(end.jd, chartBounds, leftPadding, plotWidth),
                            y = mapMagnitudeToY(end.magnitude, chartBounds, topPadding, plotHeight)
                        ),
                        strokeWidth = 1.5.dp.toPx(),
                        pathEffect = predictedDash
                    )
                }
            }
            // Points outside the jd window are skipped, but their magnitude is not range-checked
            // here.
            observedPoints.forEach { point ->
                if (point.jd < chartBounds.jdMin || point.jd > chartBounds.jdMax) return@forEach
                val center = Offset(
                    x = mapJdToX(point.jd, chartBounds, leftPadding, plotWidth),
                    y = mapMagnitudeToY(point.magnitude, chartBounds, topPadding, plotHeight)
                )
                // A larger translucent dark circle under the coloured dot gives each point a halo
                // so it stays visible over the grid and the curve.
                drawCircle(
                    color = Color.Black.copy(alpha = 0.35f),
                    radius = 2.45.dp.toPx(),
                    center = center
                )
                drawCircle(
                    color = errorColor.copy(alpha = 0.85f),
                    radius = 1.8.dp.toPx(),
                    center = center
                )
            }
            // A non-positive markerTime counts as no marker, and a marker outside the window is
            // not drawn.
            if (markerTime > 0.0 && markerTime >= chartBounds.jdMin && markerTime <= chartBounds.jdMax) {
                val x = mapJdToX(markerTime, chartBounds, leftPadding, plotWidth)
                // Magnitude at the marker time, linearly interpolated between the neighbouring observations
                val currentMag: Float? = when {
                    observedPoints.isEmpty() -> null
                    // The first/last shortcuts and the binary search below assume observedPoints
                    // is sorted by ascending jd, and the marker then takes the magnitude of the
                    // end point beyond either end.
                    markerTime <= observedPoints.first().jd -> observedPoints.first().magnitude
                    markerTime >= observedPoints.last().jd -> observedPoints.last().magnitude
                    else -> {
                        var low = 0
                        var high = observedPoints.lastIndex
                        var exact: Float? = null
                        // After the loop with no exact hit, low is the index of the first
                        // observation later than markerTime.
                        while (low <= high) {
                            val mid = (low + high) ushr 1
                            val midJd = observedPoints[mid].jd
                            if (midJd < markerTime) {
                                low = mid + 1
                            } else if (midJd > markerTime) {
                                high = mid - 1
                            } else {
                                exact = observedPoints[mid].magnitude
                                break
                            }
                        }
                        exact ?: run {
                            // Clamping keeps both indices valid. Example: lower at jd 10 with mag
                            // 8.0, upper at jd 12 with mag 9.0, marker 10.5 gives fraction 0.25
                            // and magnitude 8.25.
                            val upperIndex = low.coerceIn(1, observedPoints.lastIndex)
                            val lower = observedPoints[(upperIndex - 1).coerceIn(0, observedPoints.lastIndex)]
                            val upper = observedPoints[upperIndex]
                            val fraction = ((markerTime - lower.jd) / (upper.jd - lower.jd)).coerceIn(0.0, 1.0)
                            (upper.magnitude - lower.magnitude) * fraction.toFloat() + lower.magnitude
                        }
                    }
                }
                // The vertical marker line is drawn even when no magnitude could be found, that
                // is, when there are no observations.
                drawLine(
                    color = markerColor.copy(alpha = 0.24f),
                    start = Offset(x, topPadding),
                    end = Offset(x, topPadding + plotHeight),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(3.dp.toPx(), 3.dp.toPx()),
                        0f
                    )
                )
                currentMag?.let { magnitude ->
                    val y = mapMagnitudeToY(magnitude, chartBounds, topPadding, plotHeight)
                    // A white disc under a smaller coloured disc makes a ring around the marker
                    // point.
                    drawCircle(Color.White, 5.dp.toPx(), Offset(x, y))
                    drawCircle(markerColor, 3.3.dp.toPx(), Offset(x, y))
                }
            }
            val magnitudeLabelStyle = TextStyle(
                color = labelColor,
                fontSize = 9.sp,
                textAlign = TextAlign.End
            )
            val jdLabelStyle = TextStyle(
                color = midColor,
                fontSize = 9.sp,
                textAlign = TextAlign.Center
            )
            // Labels are placed at n+1 evenly spaced ratios, with magBright at the top (ratio 0)
            // and magFaint at the bottom.
            val magnitudeValues = (0..sampleCount.coerceAtLeast(2))
                .map { index ->
                    val ratio = index.toFloat() / sampleCount.coerceAtLeast(2)
                    chartBounds.magBright + (chartBounds.magFaint - chartBounds.magBright) * ratio
                }
            // Picks the fewest decimals, from 0 to 6, that make every label distinct. Example: 8
            // to 9 with n = 4 gives 8, 8.25, 8.5, 8.75 and 9, which repeat at 0 decimals but are
            // all different at 1. If even 6 decimals are not enough, 6 is used.
            val labelDecimals = (0..6).firstOrNull { decimals ->
                magnitudeValues.map { value -> "%.${decimals}f".format(Locale.US, value.toDouble()) }.distinct().size == magnitudeValues.size
            } ?: 6
            for (index in 0..sampleCount.coerceAtLeast(2)) {
                val ratio = index.toFloat() / sampleCount.coerceAtLeast(2)
                val mag = chartBounds.magBright + (chartBounds.magFaint - chartBounds.magBright) * ratio
                val label = "%.${labelDecimals}f".format(Locale.US, mag.toDouble())
                val measured = textMeasurer.measure(label, magnitudeLabelStyle)
                // Each label is right-aligned 4 dp left of the axis and centred vertically on its
                // grid line.
                drawText(
                    textLayoutResult = measured,
                    topLeft = Offset(
                        leftPadding - measured.size.width - 4.dp.toPx(),
                        topPadding + plotHeight * ratio - measured.size.height / 2f
                    )
                )
            }
            val magUnitLabel = textMeasurer.measure("mag", jdLabelStyle)
            // The unit caption sits just above the top magnitude label, in the left padding.
            drawText(
                textLayoutResult = magUnitLabel,
                topLeft = Offset(
                    leftPadding - magUnitLabel.size.width - 4.dp.toPx(),
                    topPadding - magUnitLabel.size.height - 2.dp.toPx()
                )
            )
            val labelCount = 4
            val range = chartBounds.jdMax - chartBounds.jdMin
            for (index in 0..labelCount) {
                val ratio = index.toFloat() / labelCount
                val jd = chartBounds.jdMin + ratio * range
                // fromJulianDay gives epoch milliseconds, which are shown in the device's default
                // time zone.
                val time = MutableDateTime(DateTimeUtils.fromJulianDay(jd), DateTimeZone.getDefault())
                val locale = Locale.getDefault()
                // Finer date labels for shorter time spans
                val label = if (range < 2.0) {
                    // Spans under two days need the time of day, so the locale short date is
                    // followed by a 24-hour HH:mm.
                    DateTimeFormat.shortDate().withLocale(locale).print(time) + " " +
                        DateTimeFormat.forPattern("HH:mm").print(time)
                } else if (range <= 120.0) {
                    val day = time.dayOfMonth
                    val month = DateTimeFormat.forPattern("MMM").withLocale(locale).print(time)
                    // English gets "Mar 5", and other languages get "5. Mar" in their own month
                    // abbreviation.
                    if (locale.language == "en") "$month $day" else "$day. $month"
                } else {
                    DateTimeFormat.forPattern("MMM yyyy").withLocale(locale).print(time)
                }
                val measured = textMeasurer.measure(label, jdLabelStyle)
                // The label is centred on its tick and then clamped inside the plot width, so the
                // labels at ratio 0 and 1 are not cut off at the canvas edges.
                val labelX = (leftPadding + plotWidth * ratio - measured.size.width / 2f)
                    .coerceAtMost(leftPadding + plotWidth - measured.size.width).coerceAtLeast(leftPadding)
                drawText(
                    textLayoutResult = measured,
                    topLeft = Offset(
                        x = labelX,
                        y = topPadding + plotHeight + 4.dp.toPx()
                    )
                )
            }
        }
    }
}
