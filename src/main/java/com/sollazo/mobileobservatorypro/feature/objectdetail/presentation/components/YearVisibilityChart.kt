/*
 * Draws a year-long visibility chart for one object. The composable resolves colors, localized
 * visibility labels and pixel paddings, then passes them to YearVisibilityDrawer, whose result
 * becomes the Canvas draw lambda. When the red filter is on, fixed dark hex colors give way to
 * theme colors. The top-level helpers do the numeric work for such drawing: turning sample arrays
 * into broken paths, choosing rounded axis bounds, placing days on an axis that starts at the
 * current day, finding finite extrema, interpolating between samples and classifying a value
 * against the bar's gradient stops.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * barWidth sets the box's height, not its width, and the width always fills the parent; maxValue
 * is passed through to the drawer unchanged.
 */
@Composable
fun YearVisibilityChart(
    barData: YearVisibilityBarData,
    selectedIndex: Int,
    highlightIndex: Int,
    modifier: Modifier = Modifier,
    barWidth: Dp = 200.dp,
    showLabels: Boolean = false,
    maxValue: Float? = null,
) {
    val density = LocalDensity.current
    // With the red filter on, the background, grid, selection indicator and highlight line come
    // from MaterialTheme. The accent and label colors always pass through nightAwareNeutral
    // instead.
    val isRed = LocalRedFilterState.current.enabled
    val chartBackgroundColor = if (isRed) {
        MaterialTheme.colorScheme.surface
    } else {
        Color(0xFF1A1A2E)
    }
    val chartGridColor = if (isRed) {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    } else {
        Color(0xFF3D3D5C)
    }
    val amberAccentColor = Color(0xFFFFB74D).nightAwareNeutral(isActive = true)
    val blueAccentColor = Color(0xFF90CAF9).nightAwareNeutral(isActive = true)
    val axisLabelColor = Color(0xFFB0B0C0).nightAwareNeutral(isActive = true)
    val labelColor = Color.White.nightAwareNeutral(isActive = true)
    val selectedIndicatorColor = if (isRed) {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.96f)
    } else {
        Color(0xDD1A1A2E)
    }
    val highlightLineColor = if (isRed) {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.45f)
    } else {
        Color(0xFF4D4D70)
    }
    val visibilityNotVisible = stringResource(R.string.visibility_not_visible)
    val visibilityLowAltitude = stringResource(R.string.visibility_low_altitude)
    val visibilityVisible = stringResource(R.string.visibility_visible)
    // Paddings are converted to pixels here because the draw lambda works in pixels. The top
    // padding grows from 20dp to 28dp when labels are shown.
    val plotLeftPadding = with(density) { 44.dp.toPx() }
    val plotRightPadding = with(density) { 36.dp.toPx() }
    val plotBottomPadding = with(density) { 16.dp.toPx() }
    val plotTopPadding = with(density) { (if (showLabels) 28.dp else 20.dp).toPx() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(barWidth)
            .background(chartBackgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Strings and theme colors are read here, outside the draw lambda, because stringResource
        // and MaterialTheme are composable reads that a DrawScope lambda cannot make.
        Canvas(modifier = Modifier.fillMaxSize(), onDraw = YearVisibilityDrawer(
            barData = barData,
            plotLeftPadding = plotLeftPadding,
            plotRightPadding = plotRightPadding,
            plotBottomPadding = plotBottomPadding,
            plotTopPadding = plotTopPadding,
            showLabels = showLabels,
            chartGridColor = chartGridColor,
            selectedIndex = selectedIndex,
            axisLabelColor = axisLabelColor,
            amberAccentColor = amberAccentColor,
            blueAccentColor = blueAccentColor,
            highlightIndex = highlightIndex,
            labelColor = labelColor,
            selectedIndicatorColor = selectedIndicatorColor,
            highlightLineColor = highlightLineColor,
            visibilityNotVisible = visibilityNotVisible,
            visibilityLowAltitude = visibilityLowAltitude,
            visibilityVisible = visibilityVisible,
            maxValue = maxValue,
        ))
    }
}

/**
 * Uses only as many points as the shorter array holds. A non-finite sample, or a non-finite mapped
 * coordinate, ends the current run, so the next valid point starts a new subpath with moveTo. For
 * example, y = [1, 2, NaN, 4, 5] yields two separate two-point segments.
 */
fun buildPath(
    xValues: FloatArray,
    yValues: FloatArray,
    xFn: (Float) -> Number,
    yFn: (Float) -> Number,
): Path? {
    val count = minOf(xValues.size, yValues.size)
    if (count == 0) return null

    val path = Path()
    var hasLine = false
    var drawing = false

    for (i in 0 until count) {
        val x = xValues[i]
        val y = yValues[i]
        if (!x.isFinite() || !y.isFinite()) {
            drawing = false
            continue
        }
        val px = xFn(x).toFloat()
        val py = yFn(y).toFloat()
        if (!px.isFinite() || !py.isFinite()) {
            drawing = false
            continue
        }
        hasLine = true
        if (!drawing) {
            path.moveTo(px, py)
            drawing = true
        } else {
            path.lineTo(px, py)
        }
    }

    // Returns null when no point was drawable, so callers can skip drawing entirely.
    return if (hasLine) path else null
}

// Pads the range by 10% and snaps it to a 1/2/5/10 step with a step count that is a multiple of four.
fun computeNiceRange(min: Float, max: Float): NiceRange? {
    if (!min.isFinite() || !max.isFinite()) return null
    val lo = minOf(min, max)
    val hi = maxOf(min, max)
    val span = hi - lo
    // A near-constant series gets a small window around its midpoint with zero decimals. For
    // example, mid 5.003 gives [4, 7], and mid exactly 5 gives [4, 6].
    if (span < 0.01f) {
        val mid = (lo + hi) / 2f
        if (!mid.isFinite()) return null
        return NiceRange(floor(mid) - 1f, ceil(mid) + 1f, 0)
    }

    val pad = span * 0.1f
    val paddedLo = lo - pad
    val paddedHi = hi + pad
    val paddedSpan = paddedHi - paddedLo
    // Example: min 0 and max 100 pad to -10..110, so approxStep is 120/4 = 30. The magnitude is 10
    // and the normalized value is 3, which picks factor 2 and a step of 20. niceMin is -20 and
    // niceMax is 120, which is 7 steps.
    val approxStep = abs(paddedSpan / 4f)
    val step = if (approxStep < 1e-10f) {
        1f
    } else {
        val magnitude = 10.0.pow(floor(log10(approxStep.toDouble())).toInt()).toFloat()
        val normalized = approxStep / magnitude
        val niceFactor = when {
            normalized <= 1.5f -> 1f
            normalized <= 3.5f -> 2f
            normalized <= 7.5f -> 5f
            else -> 10f
        }
        niceFactor * magnitude
    }
    if (!step.isFinite() || step <= 0f) return null

    val niceMin = floor(paddedLo / step) * step
    val niceMax = ceil(paddedHi / step) * step
    if (!niceMin.isFinite() || !niceMax.isFinite()) return null

    val count = ((niceMax - niceMin) / step)
    if (!count.isFinite()) return null
    // Rounds the step count up to a multiple of four by extending the top only, so the range
    // divides into quarter grid lines. In the example above, 7 steps become 8, and actualMax
    // becomes -20 + 8·20 = 140.
    val rounded = (count.roundToInt() + 3) / 4 * 4
    val actualMax = niceMin + rounded * step
    if (!actualMax.isFinite()) return null

    // Decimal places follow the step size: 0 for steps of at least 1, 1 for steps of at least 0.1,
    // otherwise 2.
    val decimals = when {
        step >= 1f -> 0
        step >= 0.1f -> 1
        else -> 2
    }
    return NiceRange(niceMin, actualMax, decimals)
}

// Maps a day of year onto the x axis; days before the start day wrap into the following year.
fun dayToX(leftPadding: Float, chartWidth: Float, dayOfYear: Int, currentToday: Int): Float {
    // The start day maps to leftPadding, and the axis spans 365 days. For example, with
    // currentToday 100, day 50 becomes 415 and lands 315/365 of the way across the chart.
    val adjustedDay = if (dayOfYear < currentToday) dayOfYear + 365 else dayOfYear
    return leftPadding + chartWidth * (adjustedDay - currentToday) / 365f
}

/**
 * Skips non-finite entries. Returns null for an empty array or one with no finite value. A single
 * finite value gives equal min and max.
 */
fun computeSeriesBounds(values: FloatArray): SeriesBounds? {
    var minVal = Float.POSITIVE_INFINITY
    var maxVal = Float.NEGATIVE_INFINITY

    values.forEach { value ->
        if (!value.isFinite()) return@forEach
        if (value < minVal) minVal = value
        if (value > maxVal) maxVal = value
    }

    if (minVal.isFinite() && maxVal.isFinite()) {
        return SeriesBounds(minVal, maxVal)
    }
    return null
}

fun visibilityLabelAndColor(
    barData: YearVisibilityBarData,
    rawValue: Float,
    visibilityNotVisible: String,
    visibilityLowAltitude: String,
    visibilityVisible: String,
): Pair<String, Color> {
    // colors holds Android color ints, read through AndroidColor.red and AndroidColor.green. Pairs
    // beyond the shorter of stops and colors are ignored.
    val stops = barData.stops
    val colors = barData.colors
    val count = minOf(stops.size, colors.size)
    // Without any stop/color pair, the result is a dash label with an unspecified color.
    if (count == 0) return Pair("—", Color.Unspecified)

    // The input is clamped to 0..1 before it is compared with the stops. Values at or beyond the
    // first or last stop take that end color directly.
    val progress = rawValue.coerceIn(0f, 1f)

    val color = when {
        progress <= stops[0] -> colors[0]
        progress >= stops[count - 1] -> colors[count - 1]
        else -> {
            var pinkIndex = -1
            var fraction = 0f
            for (i in 0 until count - 1) {
                val start = stops[i]
                val end = stops[i + 1]
                if (!start.isFinite() || !end.isFinite()) continue
                if (progress < start || progress > end) continue
                // A zero-width interval gives fraction 0, which avoids dividing by zero. Intervals
                // with non-finite bounds are skipped.
                fraction = if (end > start) (progress - start) / (end - start) else 0f
                pinkIndex = i
                break
            }
            if (pinkIndex >= 0) {
                val startColor = colors[pinkIndex]
                val endColor = colors[pinkIndex + 1]
                // Only red and green are blended, and blue is fixed at 0. For example, at fraction
                // 0.5 between red 0 and red 200, r becomes 100.
                val r = AndroidColor.red(startColor) + (AndroidColor.red(endColor) - AndroidColor.red(startColor)) * fraction
                val g = AndroidColor.green(startColor) + (AndroidColor.green(endColor) - AndroidColor.green(startColor)) * fraction
                val b = 0
                AndroidColor.rgb(r.toInt(), g.toInt(), b)
            } else {
                colors[0]
            }
        }
    }

    val r = AndroidColor.red(color)
    val g = AndroidColor.green(color)
    // Classification reads the blended color. Red below 10 means not visible. Otherwise, green
    // below 40 means low altitude, and anything else is visible. The returned label color is fixed
    // per class, regardless of the gradient color.
    return when {
        r < 10 -> Pair(visibilityNotVisible, Color(0xFFFF6B6B))
        g < 40 -> Pair(visibilityLowAltitude, Color(0xFFFFB74D))
        else -> Pair(visibilityVisible, Color(0xFF81C784))
    }
}

// Linearly interpolates the value at targetX between the nearest valid samples on either side.
fun interpolateValue(dayX: FloatArray, targetX: Float, values: FloatArray): Float? {
    val count = minOf(dayX.size, values.size)
    if (count == 0) return null

    // li is the first valid index and ri the last. lv is the last valid index with x ≤ targetX,
    // and rv is the first valid index with x ≥ targetX.
    var li = -1; var lv = -1; var ri = -1; var rv = -1
    for (i in 0 until count) {
        val x = dayX[i]; val v = values[i]
        if (!x.isFinite() || !v.isFinite()) continue
        if (li == -1) li = i
        if (x <= targetX) lv = i
        if (rv == -1 && x >= targetX) rv = i
        ri = i
    }
    if (li == -1 || ri == -1) return null

    // Outside the sampled range, both flanks fall on the same edge sample, so the result is
    // clamped to the edge value. For example, with dayX [0,10,20] and values [1,3,5], target -5
    // gives 1 and target 25 gives 5.
    val flankLi = if (lv != -1) lv else li
    val flankRi = if (rv != -1) rv else ri

    val x1 = dayX[flankLi]; val y1 = values[flankLi]
    val x2 = dayX[flankRi]; val y2 = values[flankRi]

    // Matching flanks, as on an exact hit or at an edge, return that sample. Non-increasing x
    // positions also return the left flank instead of dividing by zero or a negative span.
    if (flankLi == flankRi || x2 <= x1) {
        return if (y1.isFinite()) y1 else null
    }

    // Example: with dayX [0,10,20] and values [1,3,5], target 15 uses indices 1 and 2. That gives
    // t = 0.5 and a result of 3 + 2·0.5 = 4.
    val t = ((targetX - x1) / (x2 - x1)).coerceIn(0f, 1f)
    return ((y2 - y1) * t + y1).takeIf { it.isFinite() }
}
