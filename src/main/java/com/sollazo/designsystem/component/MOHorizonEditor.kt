/*
 * Provides an editable elevation profile over 360 one-degree entries, in which a touch becomes an
 * angle and elevation pair that is written into a copy of the array and reported through
 * onValuesChanged. Touch-down sets one entry and records the start, minimum and maximum indices.
 * The rest of the drag goes to DialHandleDragListener, which receives the same state holders. On
 * release, the index range between the minimum and maximum is smoothed and reported again. The
 * gesture and HorizonPlotDrawer share currentPosition, currentAngle and currentElevation. angleToX
 * and drawHorizonProfile map the -20° to 380° axis to pixels, and horizonEditorPalette and
 * drawHorizonPath pass colours as packed Long values.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

import kotlin.math.roundToInt
import kotlin.math.sin

import unnamed.DialHandleDragListener
import unnamed.HorizonPlotDrawer

val horizonLineColor = Color(0xFF5FD8DD)
val backgroundColor = Color(0xFF1A1A2E)
val gridColor = Color(0xFF3D3D5C)
val labelColor = Color(0xFFB0B0C0)
/**
 * Kept private to this file, so outside code reaches this colour only in packed form through
 * horizonEditorPalette, where it is the fourth entry.
 */
private val highlightColor = Color(0xFFFFD700)

/**
 * Editable horizon/obstacle profile.
 * Angle runs along the x axis (with 20° of wrap-around on each side) and elevation (0–80°) along the y axis.
 *
 * @param values Current obstacle elevation values for each degree (0-359°)
 * @param secondaryValues Secondary dataset shown in the same coordinate system
 * @param modifier Modifier for the editor
 * @param onValuesChanged Called when values change
 * @param onDragStart Called when the user touches down on the editor
 */
@Composable
fun MOHorizonEditor(
    values: FloatArray,
    secondaryValues: FloatArray,
    modifier: Modifier = Modifier,
    onValuesChanged: (FloatArray) -> Unit,
    onDragStart: () -> Unit = {}
) {
    val directionN = stringResource(R.string.compass_direction_n)
    val directionE = stringResource(R.string.compass_direction_e)
    val directionS = stringResource(R.string.compass_direction_s)
    val directionW = stringResource(R.string.compass_direction_w)
    val drawHintText = stringResource(R.string.horizon_editor_draw_hint)
    // The labels include 360° as well as 0°, so north appears at both ends of the main range. The
    // list is rebuilt only when a localized direction string changes.
    val cardinalLabels = remember(directionN, directionE, directionS, directionW) {
        listOf(
            0f to directionN,
            90f to directionE,
            180f to directionS,
            270f to directionW,
            360f to directionN
        )
    }
    
    // This is assigned on every recomposition, so new external values replace any local edits. The
    // gesture reads it through the holder because its pointerInput block never restarts.
    val currentValues = remember { mutableStateOf(values) }
    // Update local state when external values change
    currentValues.value = values

    // pointerInput(Unit) keeps its first lambda for good, so callbacks are read through these
    // holders to reach the latest ones passed in.
    val updatedOnValuesChanged = rememberUpdatedState(onValuesChanged)
    val updatedOnDragStart = rememberUpdatedState(onDragStart)

    val density = LocalDensity.current
    // The chart area is the canvas minus these margins. The gesture uses them to invert pixel
    // positions, and the drawer uses them to lay out the chart.
    val labelWidthPx = with(density) { 36.dp.toPx() }
    val rightPaddingPx = with(density) { 12.dp.toPx() }
    val topPaddingPx = with(density) { 28.dp.toPx() }
    val bottomPaddingPx = with(density) { 28.dp.toPx() }
    
    // A null position marks that no gesture is in progress. The index holders use -1 and 0 until
    // the first touch-down sets them.
    val currentPosition = remember { mutableStateOf<Offset?>(null) }
    val startIndex = remember { mutableIntStateOf(-1) }
    val minIndex = remember { mutableIntStateOf(0) }
    val maxIndex = remember { mutableIntStateOf(0) }
    val currentAngle = remember { mutableIntStateOf(0) }
    val currentElevation = remember { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Canvas for the chart and drawing interaction
        Canvas(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Handle drawing interaction
                awaitEachGesture {
                    val down = awaitFirstDown()

                    // The usable size is recomputed on every gesture, so a resized canvas maps
                    // correctly on the next touch.
                    val usableWidth = size.width - labelWidthPx - rightPaddingPx
                    val usableHeight = size.height - topPaddingPx - bottomPaddingPx
                    val baseY = topPaddingPx + usableHeight

                    updatedOnDragStart.value()
                    // The x axis spans 400° starting at -20°. For example, with labelWidth 36 and
                    // usableWidth 400, x = 46 gives 10/400·400 − 20 = −10, which mod 360 becomes
                    // entry 350. The right edge gives 380, which becomes 20.
                    val angleDegrees = (((down.position.x - labelWidthPx) / usableWidth) * 400f - 20f).roundToInt()
                        .mod(360).let { if (it < 0) it + 360 else it }
                    // For example, with usableHeight 200 and baseY 228, y = 128 gives 100/200·80 =
                    // 40°. Touches above the top clamp to 80 and touches below the base clamp to
                    // 0.
                    val elevationDegrees = ((baseY - down.position.y) / usableHeight * 80f).coerceIn(0f, 80f)
                    startIndex.intValue = angleDegrees
                    minIndex.intValue = angleDegrees
                    maxIndex.intValue = angleDegrees
                    currentPosition.value = down.position
                    currentAngle.intValue = angleDegrees
                    currentElevation.floatValue = elevationDegrees

                    // The incoming array is copied rather than written in place, so the caller's
                    // array stays unchanged. This requires at least 360 entries, since any index
                    // from 0 to 359 can be written.
                    val updated = currentValues.value.copyOf()
                    updated[angleDegrees] = elevationDegrees
                    currentValues.value = updated
                    updatedOnValuesChanged.value(updated)

                    // The listener is handed the same state holders and the callback. Touch-down
                    // has already set every holder, so it starts from a consistent state.
                    drag(down.id, DialHandleDragListener(currentValues, labelWidthPx, usableWidth, baseY, usableHeight, currentPosition, currentAngle, currentElevation, startIndex, minIndex, maxIndex, updatedOnValuesChanged))

                    // Smooth the drawn segment
                    val smoothed = currentValues.value.copyOf()
                    // The range is smoothed only when it grew upward. A single-point tap leaves
                    // maxIndex equal to minIndex and skips both this smoothing and the second
                    // callback.
                    if (maxIndex.intValue > minIndex.intValue) {
                        for (i in minIndex.intValue..maxIndex.intValue) {
                            // Neighbours are read from the unsmoothed array, so each result uses
                            // the original values. For example, 10 between 4 and 6 gives (20 + 4 +
                            // 6)/4 = 7.5. The index wraps, so entry 0 uses entry 359.
                            val prev = currentValues.value[(i + 359) % 360]
                            val next = currentValues.value[(i + 1) % 360]
                            smoothed[i] = (currentValues.value[i] * 2f + prev + next) / 4f
                        }
                        currentValues.value = smoothed
                        updatedOnValuesChanged.value(smoothed)
                    }
                    // Clearing the position tells the drawer that the gesture has ended.
                    currentPosition.value = null
                }
            }
        ) {
            // The drawer receives the values passed in together with the shared gesture holders.
            // Because currentPosition and the other holders are state, the plot redraws as they
            // change.
            HorizonPlotDrawer(labelWidthPx, rightPaddingPx, topPaddingPx, bottomPaddingPx, cardinalLabels, secondaryValues, values, drawHintText, currentPosition, currentAngle, currentElevation).invoke(this)
        }

    }
}

/**
 * Maps an angle (-20° to 380°) to its x coordinate on the chart.
 */
fun angleToX(angle: Float, usableWidth: Float, labelWidth: Float): Float {
    // This is the inverse of the gesture's mapping. With usableWidth 400 and labelWidth 36, angle
    // 0 maps to 20/400·400 + 36 = 56.
    return (angle + 20f) / 400f * usableWidth + labelWidth
}

/** The editor's colours as packed values for its Java plot drawer: labels, grid, curve, cursor. */
fun horizonEditorPalette(): LongArray =
    longArrayOf(labelColor.value.toLong(), gridColor.value.toLong(), horizonLineColor.value.toLong(), highlightColor.value.toLong())

/** [drawHorizonProfile] for the Java plot drawer, which holds the colour packed. */
fun drawHorizonPath(
    scope: DrawScope, values: FloatArray, usableWidth: Float, usableHeight: Float, labelWidth: Float,
    topPadding: Float, color: Long, strokeWidth: Float, fill: Boolean
) = scope.drawHorizonProfile(values, usableWidth, usableHeight, labelWidth, topPadding, Color(color.toULong()), strokeWidth, fill)

/**
 * Draws an elevation profile as a line, optionally with a gradient fill down to the chart base.
 */
fun DrawScope.drawHorizonProfile(
    values: FloatArray,
    usableWidth: Float,
    usableHeight: Float,
    labelWidth: Float,
    topPadding: Float,
    color: Color,
    strokeWidth: Float,
    fill: Boolean
) {
    // An empty array draws nothing. A non-empty array needs 360 entries, because indices run from
    // 0 to 359.
    if (values.isEmpty()) {
        return
    }
    val baseY = topPadding + usableHeight
    val linePath = Path()
    val fillPath = if (fill) Path() else null
    var first = true
    // The loop produces 401 points, so 20° from each end repeats on the other side.
    for (angle in -20..380) {
        // The double modulo keeps negative angles in range. For example, −20 gives (−20 + 360) %
        // 360 = 340, and 380 gives 20.
        val value = values[(angle % 360 + 360) % 360]
        val x = angleToX(angle.toFloat(), usableWidth, labelWidth)
        // The value is not clamped, so values above 80 plot above topPadding and negative values
        // plot below the base. A value of 40 with height 200 and padding 28 gives y = 128.
        val y = (1f - value / 80f) * usableHeight + topPadding
        if (first) {
            linePath.moveTo(x, y)
            fillPath?.moveTo(x, baseY)
            fillPath?.lineTo(x, y)
            first = false
        } else {
            linePath.lineTo(x, y)
            fillPath?.lineTo(x, y)
        }
    }
    if (fill && fillPath != null) {
        // The fill drops to the base at the right end, and close() returns to the starting base
        // point. This encloses the area beneath the curve.
        fillPath.lineTo(angleToX(380f, usableWidth, labelWidth), baseY)
        fillPath.close()
        drawPath(
            path = fillPath,
            brush = Brush.verticalGradient(
                colors = listOf(
                    color.copy(alpha = 0.3f),
                    color.copy(alpha = 0.08f),
                    color.copy(alpha = 0.02f)
                ),
                startY = topPadding,
                endY = baseY
            )
        )
    }
    // The line is drawn after the fill, so the stroke stays visible on top of the gradient.
    drawPath(path = linePath, color = color, style = Stroke(width = strokeWidth))
}

/**
 * This preview draws a hilly profile over a flat secondary set. Because the low terrain uses
 * Math.random, the preview changes on each render.
 */
@Preview(name = "MOHorizonEditor - Closed Area", showBackground = true)
@Composable
private fun MOHorizonEditorPreview() {
    // Create a sample horizon with varying values
    val sampleHorizon = FloatArray(360) { index ->
        when (index) {
            // Create a terrain-like profile with some hills and peaks
            in 45..135 -> ((sin(index * 0.1) * 5).toFloat() + 15f)  // Mountain range
            in 200..280 -> ((sin(index * 0.15) * 3).toFloat() + 8f)  // Smaller hills
            else -> ((Math.random() * 2).toFloat() + 5f)  // Low terrain with noise
        }
    }
    
    // The mountain range spans 10 to 20° and the smaller hills 5 to 11°, both inside the 0 to 80°
    // axis.
    MOTheme(darkTheme = true) {
        MOHorizonEditor(
            values = sampleHorizon,
            secondaryValues = FloatArray(360) { 3f },
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            onValuesChanged = {}
        )
    }
}


@Preview(name = "MOHorizonEditor - Flat", showBackground = true)
@Composable
private fun MOHorizonEditorFlatPreview() {
    // A constant 5° profile over an all-zero secondary set shows the two curves separated by a
    // flat gap.
    MOTheme(darkTheme = true) {
        MOHorizonEditor(
            values = FloatArray(360) { 5f },
            secondaryValues = FloatArray(360),
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            onValuesChanged = {}
        )
    }
}
