/*
 * Renders a variable star's light curve onto a Compose DrawScope. The drawing has a dashed grid,
 * axes, magnitude labels on the left, phase or calendar labels underneath, the curve with a
 * gradient fill, an optional current-phase cursor and an optional period caption. The class is a
 * (DrawScope) -> Unit, so every input comes through the constructor and a single invoke call draws
 * everything using only local values. Every element sits inside a padded chart rectangle, and the
 * file-level gridPosition helper turns a step count into a pixel offset along either axis. Draw
 * order decides what overlaps: grid, axes and axis labels come first, then the filled curve, then
 * the cursor and the period caption on top.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.variablestar.ChartAxisMode
import com.sollazo.designsystem.component.variablestar.Ephemeris
import com.sollazo.designsystem.component.variablestar.PhaseReliability
import com.sollazo.designsystem.component.variablestar.VariableStarData
import com.sollazo.designsystem.component.variablestar.errorColor
import com.sollazo.designsystem.component.variablestar.faintColor
import com.sollazo.designsystem.component.variablestar.formatFixedValue
import com.sollazo.designsystem.component.variablestar.formatPeriod
import com.sollazo.designsystem.component.variablestar.gridColor
import com.sollazo.designsystem.component.variablestar.markerColor
import com.sollazo.designsystem.component.variablestar.phaseFraction
import com.sollazo.designsystem.component.variablestar.strokeFraction

import java.util.Locale

import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Draws one frame from its constructor values and can be passed wherever a DrawScope lambda is
 * expected. phaseCurve holds one cycle of samples in 0..1, where 0 is drawn at the top (minMag)
 * and 1 at the bottom (maxMag), matching the left labels. gridDivisions is the number of cycles
 * repeated across the width, and values below 1 are treated as 1.
 */
class VariableStarLightCurveDrawer (
    private val showPeriod: Boolean,
    private val gridDivisions: Int,
    private val textMeasurer: TextMeasurer,
    private val labelStyle: TextStyle,
    private val tickLabelStyle: TextStyle,
    private val maxMag: Float,
    private val minMag: Float,
    private val axisMode: ChartAxisMode,
    private val phaseCurve: FloatArray,
    private val reliability: PhaseReliability,
    private val ephemeris: Ephemeris?,
    private val currentJD: Double,
    private val starData: VariableStarData,
    private val periodStyle: TextStyle,
) : (DrawScope) -> Unit {

    /**
     * Works out the chart rectangle from fixed dp paddings, then draws each layer in turn. It
     * returns early without drawing anything when the canvas is too small for the paddings.
     */
    override fun invoke(p1: DrawScope) {
        val starPeriod = starData.period
        val scope = p1
        with(scope) {
            val labelPaddingStart = 44.dp
            val padTop = 8.dp
            val padEnd = 8.dp
            // The bottom padding grows from 24dp to 36dp when the period caption is shown, so the
            // caption fits below the axis labels.
            val padBot = if (showPeriod) 36.dp else 24.dp

            val leftPx = labelPaddingStart.toPx()
            val topPx = padTop.toPx()
            val rightPx = padEnd.toPx()
            val botPx = padBot.toPx()

            // Example with a 300x200dp canvas and showPeriod true: chartW = 300 - 44 - 8 = 248dp
            // and chartH = 200 - 8 - 36 = 156dp, both converted to pixels.
            val chartW = scope.size.width - leftPx - rightPx
            val chartH = scope.size.height - topPx - botPx

            if (chartW <= 0f || chartH <= 0f) return

            // Dash effect for grid
            val dashEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0f)

            // ── Grid: Horizontal (5 lines for Magnitude) ──
            val magSteps = 4
            // Five lines at i = 0..4 sit at topPx + chartH * i / 4, so the top and bottom edges
            // are included and the same y positions carry the magnitude labels.
            for (i in 0..magSteps) {
                val y = gridPosition(i.toFloat(), magSteps.toFloat(), chartH, topPx)
                scope.drawLine(
                    color = faintColor,
                    start = Offset(leftPx, y),
                    end = Offset(leftPx + chartW, y),
                    strokeWidth = 1f,
                    pathEffect = dashEffect
                )
            }

            // ── Grid: Vertical (half-cycle divisions) ──
            val safeDivisions = if (gridDivisions < 1) 1 else gridDivisions
            // Lines are placed every half cycle. With 2 divisions, cycleCount is 4 and lines
            // appear at 1/4, 2/4 and 3/4 of the width. The loop skips i = 0 and i = cycleCount
            // because the left axis and the right edge already mark those positions.
            val cycleCount = safeDivisions * 2
            for (i in 1 until cycleCount) {
                val x = gridPosition(i.toFloat(), cycleCount.toFloat(), chartW, leftPx)
                scope.drawLine(
                    color = faintColor,
                    start = Offset(x, topPx),
                    end = Offset(x, topPx + chartH),
                    strokeWidth = 1f,
                    pathEffect = dashEffect
                )
            }

            // ── Axis lines (Left and Bottom axes) ──
            val axisColor = Color.White.copy(alpha = 0.15f)
            // Left axis, drawn solid over the dashed grid.
            scope.drawLine(
                color = axisColor,
                start = Offset(leftPx, topPx),
                end = Offset(leftPx, topPx + chartH),
                strokeWidth = 1f
            )
            scope.drawLine(
                color = axisColor,
                start = Offset(leftPx, topPx + chartH),
                end = Offset(leftPx + chartW, topPx + chartH),
                strokeWidth = 1f
            )

            // ── Magnitude Labels (Left + Overlap guard) ──
            val magValues = (0..magSteps).map { i ->
                val fraction = i.toFloat() / magSteps
                // Index 0 gives minMag at the top, and each step adds a quarter of the range. With
                // minMag 8 and maxMag 10 this gives 8, 8.5, 9, 9.5, 10.
                minMag + (maxMag - minMag) * fraction
            }

            // Raise the precision (up to 6 digits) until the labels are distinct
            var yPrecision = 0
            // Tries precision 0, 1, 2 and so on, and stops at the first one where the five
            // formatted labels are all different. If labels still repeat at 6 digits, the loop
            // ends anyway and precision 6 is used.
            while (yPrecision < 6) {
                val candidates = magValues.map { formatFixedValue(it, yPrecision) }
                if (candidates.distinct().size == candidates.size) {
                    break
                }
                yPrecision++
            }

            // Recomputes the same values as magValues and formats them with the shared precision,
            // so every label has the same number of decimals.
            for (i in 0..magSteps) {
                val fraction = i.toFloat() / magSteps
                val mag = minMag + (maxMag - minMag) * fraction
                val label = formatFixedValue(mag, yPrecision)

                val result = textMeasurer.measure(label, tickLabelStyle)
                // Right-aligns each label 4dp left of the axis.
                val tx = leftPx - result.size.width - 4.dp.toPx()

                // Moves the label up by half its height so its middle sits on the matching grid
                // line.
                val ty = topPx + fraction * chartH - result.size.height / 2f
                scope.drawText(
                    textLayoutResult = result,
                    topLeft = Offset(tx, ty)
                )
            }

            // The axis title sits 20dp left of the axis and is centred vertically on the chart.
            val axisResult = textMeasurer.measure("mag", style = labelStyle)
            scope.drawText(
                textLayoutResult = axisResult,
                topLeft = Offset(
                    leftPx - axisResult.size.width - 20.dp.toPx(),
                    topPx + chartH / 2f - axisResult.size.height / 2f
                )
            )

            // ── Horizontal Axis Labels (Phase vs Time) ──
            when (axisMode) {
                is ChartAxisMode.Phase -> {
                    // Labels run from 0 to gridDivisions cycles
                    for (i in 0..magSteps) {
                        val fraction = i.toFloat() / magSteps
                        // Phase labels span 0 to safeDivisions cycles in quarter steps. With 2
                        // divisions the values are 0, 0.5, 1, 1.5, 2.
                        val p = fraction * safeDivisions
                        // Whole numbers print without decimals. Other values print with two
                        // decimals and then lose trailing zeros and any leftover dot, so 0.5
                        // prints as "0.50" trimmed to "0.5" and 0.75 stays "0.75".
                        val labelText = if (p == p.toInt().toFloat()) {
                            p.toInt().toString()
                        } else {
                            String.format(Locale.US, "%.2f", p).trimEnd('0').trimEnd('.')
                        }
                        val res = textMeasurer.measure(labelText, labelStyle)
                        // Centres each label under its quarter position, so the first and last
                        // labels extend half their width past the chart edges.
                        val tx = leftPx + fraction * chartW - res.size.width / 2f
                        val ty = topPx + chartH + 4.dp.toPx()
                        scope.drawText(
                            textLayoutResult = res,
                            topLeft = Offset(tx, ty)
                        )
                    }

                    // Draw "Phase" center label
                    val pRes = textMeasurer.measure("Phase", style = labelStyle)
                    // The "Phase" title is placed against the bottom of the canvas padding, 1dp
                    // above the bottom, centred under the chart.
                    scope.drawText(
                        textLayoutResult = pRes,
                        topLeft = Offset(
                            leftPx + chartW / 2f - pRes.size.width / 2f,
                            topPx + chartH + botPx - pRes.size.height - 1.dp.toPx()
                        )
                    )
                }
                is ChartAxisMode.Time -> {
                    // Absolute JD labels with adaptive format
                    for (i in 0..magSteps) {
                        val fraction = i.toFloat() / magSteps
                        // The Julian date for each quarter position is computed by
                        // UiHelpers.mapDouble from the axis start and end dates and the fraction.
                        val absJd = UiHelpers.mapDouble(axisMode.endJD, axisMode.startJD, fraction.toDouble(), axisMode.startJD)
                        val px = leftPx + fraction * chartW
                        val cycles = axisMode.displayCycles

                        // The label detail follows the number of cycles shown. Below 2 cycles the
                        // label shows date and time, up to 60 cycles it shows day and month, and
                        // beyond that it shows month and year.
                        val fmt = when {
                            cycles < 2f -> DateTimeFormat.forPattern("MMM d HH:mm")
                            cycles <= 60f -> DateTimeFormat.forPattern("MMM d")
                            else -> DateTimeFormat.forPattern("MMM yyyy")
                        }
                        // Joda's fromJulianDay converts the Julian day to epoch milliseconds,
                        // which are then shown in the device's default time zone and locale.
                        val dt = MutableDateTime(DateTimeUtils.fromJulianDay(absJd),
                            DateTimeZone.getDefault()
                        )
                        val dText = fmt.withLocale(Locale.getDefault()).print(dt)

                        val res = textMeasurer.measure(dText, labelStyle)
                        // Clip aware positioning
                        val tx = (px - res.size.width / 2f).coerceAtMost(leftPx + chartW - res.size.width.toFloat()).coerceAtLeast(leftPx)
                        val ty = topPx + chartH + 4.dp.toPx()
                        scope.drawText(
                            textLayoutResult = res,
                            topLeft = Offset(tx, ty)
                        )
                    }

                    // Draw "Now" label
                    val nowLabelStyle = TextStyle(
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Normal,
                        color = errorColor,
                        textAlign = TextAlign.Center
                    )
                    // The "Now" marker is placed at currentPhase out of displayCycles (at least 1)
                    // across the width. It sits on the bottom row of the padding, clamped like the
                    // date labels.
                    val nowRes = textMeasurer.measure("Now", style = nowLabelStyle)

                    // Find Now's position on screen
                    val nowX = gridPosition(
                        value = axisMode.currentPhase.toFloat(),
                        max = (if (axisMode.displayCycles < 1) 1 else axisMode.displayCycles).toFloat(),
                        chartW = chartW,
                        padStart = leftPx
                    )

                    val tx = (nowX - nowRes.size.width / 2f).coerceAtMost(leftPx + chartW - nowRes.size.width.toFloat()).coerceAtLeast(leftPx)
                    scope.drawText(
                        textLayoutResult = nowRes,
                        topLeft = Offset(tx, topPx + chartH + botPx - nowRes.size.height - 1.dp.toPx())
                    )
                }
            }

            // ── Plot Phase Curve Points & Fill ──
            val len = phaseCurve.size
            // Each displayed cycle repeats the whole phaseCurve. With 100 samples and 2 divisions
            // there are 200 points, and point 100 reuses phaseCurve[0].
            val tessellation = safeDivisions // one copy of the curve per displayed cycle
            val totalPoints = len * tessellation
            val strokeW = 2.dp.toPx()

            val path = Path()
            val linePath = Path() // closed along the bottom axis for the gradient fill

            // Spreads the points evenly by dividing by totalPoints - 1, so the last point lands
            // exactly on the right edge. The divisor is kept at least 1 so a single point does not
            // divide by zero.
            for (i in 0 until totalPoints) {
                val relInt = i % len
                val x = gridPosition(
                    value = i.toFloat(),
                    max = (totalPoints - 1).coerceAtLeast(1).toFloat(),
                    chartW = chartW,
                    padStart = leftPx
                )
                val f = phaseCurve[relInt] // 0.0 to 1.0 where 0=top(minMag), 1=bottom(maxMag)
                val y = topPx + f * chartH

                // Both paths trace the same points. Only linePath is later closed for the fill,
                // and path stays open for the stroke.
                if (i == 0) {
                    path.moveTo(x, y)
                    linePath.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                    linePath.lineTo(x, y)
                }
            }

            // Gradient Fill under the curve to bottom axis
            linePath.lineTo(leftPx + chartW, topPx + chartH)
            // After reaching the bottom-right corner, the fill path runs along the bottom axis to
            // the bottom-left corner. close() then joins it back to the first curve point,
            // enclosing the area under the curve.
            linePath.lineTo(leftPx, topPx + chartH)
            linePath.close()

            // The fill fades from markerColor at strokeFraction alpha at the chart top to a nearly
            // clear gridColor at the bottom.
            val fillBrush = Brush.verticalGradient(
                colors = listOf(markerColor.copy(alpha = strokeFraction), gridColor.copy(alpha = 0.02f)),
                startY = topPx,
                endY = topPx + chartH
            )
            scope.drawPath(linePath, fillBrush)

            // Gradient Stroke on the curve using markerColor
            val strokeBrush = Brush.horizontalGradient(
                colors = listOf(markerColor, gridColor, markerColor),
                startX = leftPx,
                endX = leftPx + chartW
            )

            // The stroke uses a horizontal gradient from markerColor to gridColor and back, and is
            // drawn after the fill so it stays on top.
            scope.drawPath(path, strokeBrush, style = Stroke(width = strokeW))

            // ── Phase Cursor & Dot ──
            if (reliability != PhaseReliability.UNRELIABLE && ephemeris != null && currentJD > 0.0) {
                // The cursor is drawn only when reliability is not UNRELIABLE, an ephemeris exists
                // and currentJD is positive. In Time mode the phase comes from the axis; in Phase
                // mode it is computed from the ephemeris epoch and period.
                val phase = when (axisMode) {
                    is ChartAxisMode.Time -> axisMode.currentPhase
                    ChartAxisMode.Phase -> phaseFraction(currentJD, ephemeris.epochJD, ephemeris.periodDays)
                }
                val f = phase.toFloat()
                // Negative phases skip the cursor entirely.
                if (f >= 0f) {
                    val isApprox = reliability == PhaseReliability.APPROXIMATE
                    // Reduces the phase to its fractional part and scales it to a sample index,
                    // clamped to the array. For example, f = 1.3 with 100 samples gives 0.3 and
                    // index 30.
                    val sampleInt = ((f % 1.0f + 1.0f) % 1.0f * len).toInt().coerceIn(0, len - 1)
                    val valF = phaseCurve[sampleInt]
                    // Maps the sample back to a magnitude. With minMag 8, maxMag 10 and a sample
                    // value of 0.25, the result is 8.5.
                    val currentMag = minMag + (maxMag - minMag) * valF

                    // An APPROXIMATE phase shows one decimal with a "~" prefix, such as "~8.5
                    // mag". Otherwise the label shows two decimals, such as "8.50 mag".
                    val magLabel = if (isApprox) {
                        "~${String.format(Locale.US, "%.1f", currentMag)} mag"
                    } else {
                        "${String.format(Locale.US, "%.2f", currentMag)} mag"
                    }

                    // The x position is the phase divided by the cycle count. With f = 0.3 and 2
                    // divisions, the cursor sits at 15% of the chart width.
                    val cursorX = gridPosition(
                        value = f,
                        max = if (gridDivisions < 1) 1f else gridDivisions.toFloat(),
                        chartW = chartW,
                        padStart = leftPx
                    )
                    // Uses the same sample as the label, so the dot sits on the drawn curve at
                    // that phase.
                    val cursorY = topPx + valF * chartH

                    // Draw dashed vertical cursor line
                    scope.drawLine(
                        color = errorColor.copy(alpha = 0.25f),
                        start = Offset(cursorX, topPx),
                        end = Offset(cursorX, topPx + chartH),
                        strokeWidth = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(3.dp.toPx(), 3.dp.toPx()))
                    )

                    // Draw the reference dot with a halo
                    val dotRadius = 4.dp.toPx()
                    // A white disc 1.5dp larger is drawn first, then the red dot on top of it,
                    // which leaves a halo around the dot.
                    scope.drawCircle(
                        color = Color.White,
                        radius = dotRadius + 1.5.dp.toPx(),
                        center = Offset(cursorX, cursorY)
                    )
                    scope.drawCircle(
                        color = errorColor,
                        radius = dotRadius,
                        center = Offset(cursorX, cursorY)
                    )

                    // Dot Label (avoiding right crop)
                    val dotLabelStyle = TextStyle(
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Normal,
                        color = errorColor
                    )
                    // When the dot is in the lower half (valF > 0.5), the label goes above it;
                    // otherwise it goes below. In both cases it clears the halo by 2dp.
                    val magRes = textMeasurer.measure(magLabel, dotLabelStyle)

                    // Place the label above or below the dot depending on its height
                    val labelYOffset = if (valF > 0.5f) {
                        cursorY - dotRadius - 1.5.dp.toPx() - magRes.size.height - 2.dp.toPx()
                    } else {
                        cursorY + dotRadius + 1.5.dp.toPx() + 2.dp.toPx()
                    }

                    // Centres the label on the cursor, then clamps it inside the chart
                    // horizontally, in the same way as the axis labels.
                    val labelXOffset = (cursorX - magRes.size.width / 2f)
                        .coerceAtMost(leftPx + chartW - magRes.size.width).coerceAtLeast(leftPx)

                    scope.drawText(
                        textLayoutResult = magRes,
                        topLeft = Offset(labelXOffset, labelYOffset)
                    )
                }
            }

            // Draw target period overlay
            if (showPeriod && starPeriod != null && starPeriod > 0) {
                // The period caption is drawn only when showPeriod is set and the star has a
                // positive period. It is centred under the chart, 2dp above the bottom of the
                // canvas.
                val pText = "P = ${formatPeriod(starPeriod)}"
                val pResult = textMeasurer.measure(pText, style = periodStyle)
                val tx = leftPx + chartW / 2f - pResult.size.width / 2f
                val ty = size.height - pResult.size.height - 2.dp.toPx()
                scope.drawText(
                    textLayoutResult = pResult,
                    topLeft = Offset(tx, ty)
                )
            }
        }
    }
}

/** Position of step [value] of [max] along a chart axis [chartW] long that starts at [padStart]. */
private fun gridPosition(value: Float, max: Float, chartW: Float, padStart: Float): Float =
    padStart + chartW * (value / max)
