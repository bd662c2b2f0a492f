/*
 * Draws a horizon profile as a polar chart: one elevation value per degree of bearing is plotted
 * as a filled outline around a center, with north at the top and bearings running clockwise.
 * MOHorizonProfileGraph first derives a rounded elevation range from the array. A Canvas then
 * layers ring gridlines with elevation labels, eight spokes, compass letters, an outer border and
 * the profile shape. While isComputing is true, a dimmed progress overlay covers an existing
 * chart; with no data, EmptyState shows either progress or a button that fires onComputeClick.
 */
package com.sollazo.designsystem.component

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * When non-empty, profile must hold at least 360 entries, index 0 being north and each index one
 * degree further clockwise, because the path reads indices 0 to 359 directly. computingProgress is
 * read as a fraction: above 0 it gives a determinate indicator and a whole percentage, while 0 or
 * below gives an indeterminate one.
 */
@Composable
fun MOHorizonProfileGraph(
    profile: FloatArray?,
    modifier: Modifier = Modifier,
    isComputing: Boolean = false,
    computingProgress: Float = 0f,
    onComputeClick: () -> Unit = {},
) {
    val density = LocalDensity.current
    val accentColor = Color(0xFF5FD8DD).nightAwareNeutral(true)
    val colorScheme = MaterialTheme.colorScheme
    val gridColor = colorScheme.outlineVariant
    val labelColor = colorScheme.onSurfaceVariant
    val overlayColor = Color.Black.copy(alpha = 0.5f).nightAwareNeutral(true)
    // Sizes are converted from dp once through the current density, so the Canvas and
    // android.graphics.Paint, whose textSize is in pixels, work in raw pixels.
    val labelSizePx = with(density) { 36.dp.toPx() }
    val textSizePx = with(density) { 12.dp.toPx() }
    val topPaddingPx = with(density) { 16.dp.toPx() }
    val bottomPaddingPx = with(density) { 28.dp.toPx() }

    // remember is keyed on the array reference, and FloatArray compares by identity, so a caller
    // must pass a new array rather than mutate the old one for the range to be recomputed.
    val (yMin, yMax) = remember(profile) {
        if (profile == null || profile.isEmpty()) {
            // Default range when there is no profile
            Pair(0f, 20f)
        } else {
            val prMin = profile.minOrNull() ?: 0f
            val prMax = profile.maxOrNull() ?: 20f
            val minLimit = prMin - 2f
            // The floor of 10 keeps a nearly flat horizon from getting a very narrow range.
            val maxLimit = (prMax + 2f).let { maxValue -> if (maxValue < 10f) 10f else maxValue }
            val step = 5f
            // Rounds up to the next multiple of step and always lands strictly above maxLimit: a
            // peak of 17 gives maxLimit 19 and then 20, while a peak of 18 gives exactly 20 and
            // then 25. Since maxLimit is at least 10, yMax is at least 15.
            val maxLimitAligned = (((maxLimit / step).toInt() + 1) * step)
            // A positive minimum pins the floor to 0, and a non-positive one is rounded down to a
            // multiple of step, so yMin is never above 0 and the range always contains 0.
            val minLimitAligned = if (minLimit > 0) 0f else floor(minLimit / step) * step
            Pair(minLimitAligned, maxLimitAligned)
        }
    }

    // Compass direction labels
    val north = stringResource(R.string.compass_direction_n)
    val east = stringResource(R.string.compass_direction_e)
    val south = stringResource(R.string.compass_direction_s)
    val west = stringResource(R.string.compass_direction_w)
    // Keyed on the four localized strings, so the list is rebuilt only when they change; the 360
    // entry draws a second north label at the same point as 0.
    val tickLabelsList = remember(north, east, south, west) {
        val roseTicks = listOf(
            0f to north,
            90f to east,
            180f to south,
            270f to west,
            360f to north, // Repeat North for 360
        )
        roseTicks
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorScheme.surface),
    ) {
        // An empty array is handled like null, since the drawing code indexes fixed degrees.
        if (profile != null && profile.isNotEmpty()) {
            // Draw compass dial
            Canvas(modifier = Modifier.fillMaxSize()) {
                val w = size.width
                val h = size.height

                // Worked example in the 180dp box: top is 16dp, bottom is 152dp and cy is 84dp, so
                // maxR is 68dp whenever the width is the larger half. The north label baseline
                // then falls at 10dp and the south one at 166dp, both inside the box.
                val left = labelSizePx + 4.dp.toPx()
                val right = w - 4.dp.toPx()
                val top = topPaddingPx
                val bottom = h - bottomPaddingPx
                val cx = (left + right) / 2f
                val cy = (top + bottom) / 2f
                val maxR = minOf((right - left) / 2f, (bottom - top) / 2f)

                // centerY is the elevation that maps to radius zero for both the rings and the
                // polygon.
                val centerY = yMin

                val dataPaint = Paint().apply {
                    color = labelColor.toArgb()
                    textSize = textSizePx
                    isAntiAlias = true
                    textAlign = Paint.Align.CENTER
                }

                // Grid circles at each depth step
                val ySteps = 5f
                // yMin is already a multiple of 5, so the loop starts at yMin and visits every
                // multiple of 5 up to yMax. This includes 0, whose ring gets the thicker 1dp
                // stroke.
                var yVal = ((yMin / ySteps).toInt()) * ySteps
                while (yVal <= yMax) {
                    // Map data value (yVal) to radius from center: elevations outside [yMin, yMax] should
                    // be clamped to 0..maxR so they don't render inside the central hole.
                    val rVal = (yVal - centerY) * (maxR / (yMax - yMin))
                    val displayR = if (yVal >= yMin && yVal <= yMax) abs(rVal) else if (yVal < yMin) 0f else maxR
                    drawCircle(
                        color = gridColor,
                        radius = displayR,
                        center = Offset(cx, cy),
                        style = Stroke(width = if (yVal == 0f) 1.dp.toPx() else 0.5.dp.toPx()),
                    )
                    // Draw altitude labels on right side
                    if (!displayR.isNaN()) {
                        dataPaint.color = labelColor.toArgb()
                        // The label sits just right of its ring on the horizontal axis, and the
                        // 4dp added to the baseline drops the text roughly onto that axis.
                        drawContext.canvas.nativeCanvas.drawText(
                            "${yVal.toInt()}",
                            cx + displayR + 4.dp.toPx(),
                            cy + 4.dp.toPx(),
                            dataPaint,
                        )
                    }
                    yVal += ySteps
                }

                // Radial lines every 45 degrees for reference
                val radialPaint = Paint().apply {
                    color = gridColor.toArgb()
                    strokeWidth = 0.5.dp.toPx()
                    isAntiAlias = true
                }
                // 0..330 step 45 yields 0 through 315, giving eight spokes. These angles skip the
                // -90 shift used below, which changes nothing because the set of lines looks the
                // same after a quarter turn.
                for (angleDeg in 0..330 step 45) {
                    val angleRad = Math.toRadians(angleDeg.toDouble())
                    drawContext.canvas.nativeCanvas.drawLine(
                        cx,
                        cy,
                        cx + cos(angleRad).toFloat() * maxR,
                        cy + sin(angleRad).toFloat() * maxR,
                        radialPaint,
                    )
                }

                // Draw bearing labels
                for ((deg, label) in tickLabelsList) {
                    // Subtracting 90 puts 0 degrees at the top. Because screen y grows downward,
                    // 90 lands on the right, so bearings run clockwise as on a compass. Labels sit
                    // 10dp outside the border.
                    val angleRad = Math.toRadians(deg.toDouble() - 90.0)
                    val labelR = maxR + 10.dp.toPx()
                    dataPaint.textAlign = Paint.Align.CENTER
                    drawContext.canvas.nativeCanvas.drawText(
                        label,
                        cx + cos(angleRad).toFloat() * labelR,
                        cy + sin(angleRad).toFloat() * labelR + 4.dp.toPx(),
                        dataPaint,
                    )
                }

                // Draw outer border
                drawCircle(
                    color = gridColor,
                    radius = maxR,
                    center = Offset(cx, cy),
                    style = Stroke(width = 1.dp.toPx()),
                )

                // Draw filled polygon
                val path = Path().apply {
                    // Starting at the center and closing back to it makes the outline run out to
                    // bearing 0 and back in from bearing 359, so the fill is one closed shape even
                    // when the two ends differ.
                    moveTo(cx, cy)
                    for (deg in 0..359) {
                        val elev = profile[deg]
                        // Elevations at or below centerY collapse to the center, and coerceIn caps
                        // the radius at maxR. For example, with yMin 0, yMax 20 and maxR 100 px,
                        // an elevation of 15 plots at 75 px.
                        val rScreen = ((elev - centerY) * (maxR / (yMax - yMin))).coerceIn(0f, maxR)
                        val angleRad = Math.toRadians(deg.toDouble() - 90.0) // convert: 0° (N) at top
                        val sx = cx + (rScreen * cos(angleRad)).toFloat()
                        val sy = cy + (rScreen * sin(angleRad)).toFloat()
                        lineTo(sx, sy)
                    }
                    close()
                }

                // The translucent fill is drawn before the full-color outline so the stroke stays
                // on top.
                drawPath(
                    path = path,
                    color = accentColor.copy(alpha = 0.3f),
                )
                drawPath(
                    path = path,
                    color = accentColor,
                    style = Stroke(width = 2.dp.toPx()),
                )
            }

            // Overlay progress while recomputing
            if (isComputing) {
                // Declared after the Canvas inside the same Box, so it covers the chart while the
                // old profile stays visible beneath the dimming.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(overlayColor),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A progress of 0 passes null, which requests the indeterminate indicator.
                        MOProgressIndicator(
                            progress = if (computingProgress > 0f) computingProgress else null,
                            strokeWidth = 3.dp,
                            size = 32.dp,
                            color = accentColor,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = if (computingProgress > 0f) {
                                // The percentage is truncated, so 0.75 shows 75 and 0.999 shows
                                // 99.
                                stringResource(
                                    R.string.horizon_computing_progress,
                                    (computingProgress * 100).toInt(),
                                )
                            } else {
                                stringResource(R.string.horizon_computing)
                            },
                            color = labelColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        } else {
            // This is the only place onComputeClick is wired, so no compute button appears once a
            // profile exists.
            EmptyState(
                isComputing = isComputing,
                computingProgress = computingProgress,
                onComputeClick = onComputeClick,
                progressColor = accentColor,
                textColor = labelColor,
            )
        }
    }
}

/**
 * Fills the box when there is no profile. While computing it mirrors the overlay's indicator and
 * text; otherwise it shows a dimmed not-computed message above a primary button bound to
 * onComputeClick.
 */
@Composable
private fun EmptyState(
    isComputing: Boolean,
    computingProgress: Float,
    onComputeClick: () -> Unit,
    progressColor: Color,
    textColor: Color,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isComputing) {
            MOProgressIndicator(
                progress = if (computingProgress > 0f) computingProgress else null,
                strokeWidth = 3.dp,
                size = 32.dp,
                color = progressColor,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = if (computingProgress > 0f) {
                    stringResource(
                        R.string.horizon_computing_progress,
                        (computingProgress * 100).toInt(),
                    )
                } else {
                    stringResource(R.string.horizon_computing)
                },
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            Text(
                text = stringResource(R.string.horizon_not_computed),
                color = textColor.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(12.dp))
            MOButton(
                text = stringResource(R.string.horizon_compute),
                onClick = onComputeClick,
                variant = MOButtonVariant.Primary,
            )
        }
    }
}

// ---------------------------------------------------------------------------
//  PREVIEWS
// ---------------------------------------------------------------------------

@Preview
@Composable
private fun MOHorizonProfileGraphPreview() {
    // Generate sample horizon data with varied elevations
    val sampleProfile = FloatArray(360) { deg ->
        when {
            // Raised bands at bearings 45–135 and 200–280; every other bearing gets a random value
            // between 5 and 7, so this preview changes on each render.
            deg in 45..135 -> (sin(deg * 0.1) * 5).toFloat() + 15f
            deg in 200..280 -> (sin(deg * 0.15) * 3).toFloat() + 8f
            else -> (Math.random() * 2).toFloat() + 5f // Slight variation
        }
    }

    MOTheme(darkTheme = true) {
        MOHorizonProfileGraph(
            profile = sampleProfile,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun MOHorizonProfileGraphEmptyPreview() {
    // No profile and not computing, so the not-computed message and compute button show.
    MOTheme(darkTheme = true) {
        MOHorizonProfileGraph(
            profile = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Preview
@Composable
private fun MOHorizonProfileGraphComputingPreview() {
    // computingProgress keeps its default of 0, so the indicator is indeterminate and no
    // percentage is shown.
    MOTheme(darkTheme = true) {
        MOHorizonProfileGraph(
            profile = null,
            modifier = Modifier.fillMaxWidth(),
            isComputing = true,
        )
    }
}

@Preview
@Composable
private fun MOHorizonProfileGraphComputingProgressPreview() {
    // Progress 0.75 gives a determinate indicator and the text built with 75.
    MOTheme(darkTheme = true) {
        MOHorizonProfileGraph(
            profile = null,
            modifier = Modifier.fillMaxWidth(),
            isComputing = true,
            computingProgress = 0.75f,
        )
    }
}

@Preview
@Composable
private fun MOHorizonProfileGraphRecomputingPreview() {
    // Values run roughly from 0 to 10, which gives minLimit -2, maxLimit 12 and a range of -5 to
    // 15; the 75% overlay then draws over this chart.
    val sampleProfile = FloatArray(360) { deg -> (sin(deg * 0.1) * 5).toFloat() + 5f }

    MOTheme(darkTheme = true) {
        MOHorizonProfileGraph(
            profile = sampleProfile,
            modifier = Modifier.fillMaxWidth(),
            isComputing = true,
            computingProgress = 0.75f,
        )
    }
}
