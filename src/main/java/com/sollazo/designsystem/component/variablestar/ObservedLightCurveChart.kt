/*
 * Draws observed magnitudes against jd on a Canvas, with either drag-to-select or pinch-and-pan
 * zoom. Points are filtered to finite values, sorted by jd, thinned to at most 1400, and measured
 * into base bounds with padded magnitude limits. A visible window is derived from the zoom and
 * center states plus those base bounds, and is handed with the points to
 * ObservedLightCurveChartDrawer. Gestures only write the zoom and center states, and the next
 * recomposition rebuilds the window from them. The gesture code maps x through a plot area inset
 * 44dp on the left and 8dp on the right.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

@Composable
fun ObservedLightCurveChart(
    data: ObservedLightCurveData,
    period: Double,
    modifier: Modifier = Modifier,
    height: Int = 160,
    onDismiss: (() -> Unit)? = null,
    onPointSelected: ((jd: Double) -> Unit)? = null,
    onReset: (() -> Unit)? = null,
    zoomEnabled: Boolean = false,
    minZoom: Float = 1f,
    maxZoom: Float = 12f,
    sampleCount: Int = 6,
    predictedPoints: List<PredictedCurvePoint> = emptyList(),
) {
    val textMeasurer = rememberTextMeasurer()
    // Sorting makes first() and last() the jd range; recomputed only when data changes.
    val safePoints = remember(data) {
        data.points
            .filter { it.jd.isFinite() && it.magnitude.isFinite() }
            .sortedBy { it.jd }
    }
    // Fewer than two usable points draws nothing; this also keeps first() and minOf below from
    // meeting an empty list.
    if (safePoints.size < 2) return

    // Evenly sample large data sets down to maxPoints.
    val displayedPoints = remember(safePoints) {
        val maxPoints = 1400
        if (safePoints.size <= maxPoints) safePoints else {
            // Example: 2800 points give step 2.0, picking indices 0, 2, …, 2798; the coerceIn
            // keeps floating-point drift inside the list.
            val step = safePoints.size.toDouble() / maxPoints
            var cursor = 0.0
            val out = ArrayList<ObservedLightCurvePoint>(maxPoints)
            repeat(maxPoints) {
                out.add(safePoints[cursor.toInt().coerceIn(0, safePoints.lastIndex)])
                cursor += step
            }
            out
        }
    }

    val baseBounds = remember(displayedPoints) {
        val jdMin = displayedPoints.first().jd
        val jdMax = displayedPoints.last().jd
        val magMin = displayedPoints.minOf { it.magnitude }
        val magMax = displayedPoints.maxOf { it.magnitude }
        // Padding is 8% of the magnitude range, at least 0.08, so a flat curve still has height:
        // range 0.5 gives 0.08, range 2.0 gives 0.16.
        val magPadding = (magMax - magMin) * 0.08f
        val magPaddingClamped = if (magPadding < 0.08f) 0.08f else magPadding
        ObservedChartBounds(
            jdMin = jdMin,
            jdMax = jdMax,
            magBright = magMin - magPaddingClamped,
            magFaint = magMax + magPaddingClamped,
        )
    }

    val baseCenter = remember(baseBounds) { (baseBounds.jdMin + baseBounds.jdMax) * 0.5 }
    val safeMinZoom = max(minZoom, 1f)
    val safeMaxZoom = max(maxZoom, safeMinZoom)

    // Zoom resets to 1 and center to the middle whenever data, zoomEnabled or the jd range
    // changes.
    val zoomState = remember(data, zoomEnabled, baseBounds.jdMin, baseBounds.jdMax) { mutableFloatStateOf(1f) }
    val centerState = remember(data, zoomEnabled, baseBounds.jdMin, baseBounds.jdMax) { mutableDoubleStateOf(baseCenter) }

    val zoom = if (zoomEnabled) zoomState.floatValue.coerceIn(safeMinZoom, safeMaxZoom) else 1f
    // The 1e-8 floor avoids dividing by zero when every point shares one jd.
    val baseSpan = max(baseBounds.jdMax - baseBounds.jdMin, 1e-8)
    val span = baseSpan / zoom
    val halfSpan = span * 0.5
    val minCenter = baseBounds.jdMin + halfSpan
    val maxCenter = baseBounds.jdMax - halfSpan
    // Example: base 0..100 at zoom 4 gives span 25, so center is held to 12.5..87.5. The range
    // inverts only when all jd are equal and the 1e-8 floor exceeds the real span.
    val center = if (minCenter <= maxCenter) {
        centerState.doubleValue.coerceIn(minCenter, maxCenter)
    } else {
        baseCenter
    }

    val bounds = remember(baseBounds, center, span) {
        ObservedChartBounds(
            jdMin = center - halfSpan,
            jdMax = center + halfSpan,
            magBright = baseBounds.magBright,
            magFaint = baseBounds.magFaint,
        )
    }

    val interactionModifier = modifier
        .height(height.dp)
        .let { mod ->
            when {
                // Selection wins over zoom, so with onPointSelected set no zoom gesture is
                // installed. Drag start dismisses, then reports the jd under the finger; each move
                // reports again, and end or cancel calls onReset.
                onPointSelected != null -> mod.pointerInput(baseBounds, onDismiss, onPointSelected, onReset) {
                    val leftPaddingPx = 44.dp.toPx()
                    val rightPaddingPx = 8.dp.toPx()
                    detectHorizontalDragGestures(
                        onDragStart = { offset ->
                            onDismiss?.invoke()
                            mapXToJd(offset.x, size.width, bounds, leftPaddingPx, rightPaddingPx)
                                ?.let(onPointSelected)
                        },
                        onDragEnd = { onReset?.invoke() },
                        onDragCancel = { onReset?.invoke() },
                        onHorizontalDrag = { change, _ ->
                            mapXToJd(change.position.x, size.width, bounds, leftPaddingPx, rightPaddingPx)
                                ?.let(onPointSelected)
                        },
                    )
                }

                // The block reads and writes the state objects directly, so it sees current zoom
                // and center without restarting.
                zoomEnabled -> mod.pointerInput(baseBounds, safeMinZoom, safeMaxZoom) {
                    val leftPaddingPx = 44.dp.toPx()
                    val rightPaddingPx = 8.dp.toPx()
                    detectTransformGestures { centroid, pan, gestureZoom, _ ->
                        val currentZoom = zoomState.floatValue
                        // gestureZoom is a per-event factor, so zoom accumulates multiplicatively.
                        val nextZoom = (currentZoom * gestureZoom).coerceIn(safeMinZoom, safeMaxZoom)

                        val zoomedBaseSpan = max(baseBounds.jdMax - baseBounds.jdMin, 1e-8)
                        val zoomedSpan = zoomedBaseSpan / nextZoom
                        val zoomedHalfSpan = zoomedSpan * 0.5
                        // Pinch centroid as a 0..1 fraction of the plot width, laid onto the
                        // window visible before this event.
                        val centroidRatio = ((centroid.x - leftPaddingPx) / (size.width - leftPaddingPx - rightPaddingPx))
                            .coerceIn(0f, 1f)
                            .toDouble()
                        val currentSpan = zoomedBaseSpan / currentZoom
                        // The jd under the centroid in the old window: center 50, span 25, ratio
                        // 1.0 gives 62.5.
                        val focalJd = centerState.doubleValue - currentSpan * 0.5 + currentSpan * centroidRatio

                        val chartWidthPx = size.width - leftPaddingPx - rightPaddingPx
                        // Each event pans by at most one plot width. Positive x moves the center
                        // to earlier jd by that fraction of the span.
                        val panRatio = (pan.x / chartWidthPx).coerceIn(-1f, 1f).toDouble()
                        val nextCenterCandidate = centerState.doubleValue - panRatio * zoomedSpan
                        val minCenterLimit = baseBounds.jdMin + zoomedHalfSpan
                        val maxCenterLimit = baseBounds.jdMax - zoomedHalfSpan

                        // When zoom changes, pan is ignored and the focal jd becomes the new
                        // center. Once zoom sits at a limit, only pan applies.
                        val keepFocalPoint = currentZoom != nextZoom

                        // min/max keep the coerceIn range ordered, since coerceIn throws on an
                        // inverted range.
                        val nextCenter = when {
                            minCenterLimit > maxCenterLimit -> (baseBounds.jdMin + baseBounds.jdMax) * 0.5
                            keepFocalPoint -> focalJd
                            else -> nextCenterCandidate
                        }.coerceIn(
                            min(minCenterLimit, maxCenterLimit),
                            max(minCenterLimit, maxCenterLimit),
                        )

                        // Writing the states triggers recomposition, which re-clamps center and
                        // rebuilds bounds.
                        zoomState.floatValue = nextZoom
                        centerState.doubleValue = nextCenter
                    }
                }

                else -> mod
            }
        }

    // The drawer receives the zoomed window, not the base bounds.
    Canvas(modifier = interactionModifier, onDraw = ObservedLightCurveChartDrawer(
        sampleCount,
        predictedPoints,
        bounds,
        displayedPoints,
        period,
        textMeasurer
    ))
}

/**
 * Maps jd to x as a fraction of the window; jd outside is pinned to the edges. Example: window
 * 10..20, jd 15, width 200, left 44 gives 144.
 */
internal fun mapJdToX(
    jd: Double,
    bounds: ObservedChartBounds,
    chartLeft: Float,
    chartWidth: Float,
): Float {
    val t = ((jd - bounds.jdMin) / max(bounds.jdMax - bounds.jdMin, 1e-8)).toFloat()
    return t.coerceIn(0f, 1f) * chartWidth + chartLeft
}

/**
 * Larger magnitude maps lower, so the bright limit sits at chartTop; values outside the bounds are
 * pinned to the top or bottom edge.
 */
internal fun mapMagnitudeToY(
    magnitude: Float,
    bounds: ObservedChartBounds,
    chartTop: Float,
    chartHeight: Float,
): Float {
    val t = (magnitude - bounds.magBright) / max(bounds.magFaint - bounds.magBright, 1e-5f)
    return t.coerceIn(0f, 1f) * chartHeight + chartTop
}

@PreviewLightDark
@Composable
private fun ObservedLightCurveChartPreview() {
    // Synthetic curve of 221 daily points from two summed sines.
    val points = remember {
        (0..220).map { index ->
            val x = index.toDouble()
            val y = 0.65f + 0.5f * sin(x / 18.0).toFloat() + 0.18f * sin(x / 7.0).toFloat()
            ObservedLightCurvePoint(jd = 2460000.0 + x, magnitude = y)
        }
    }

    ObservedLightCurveChart(
        data = ObservedLightCurveData(
            source = "ASAS-SN Sky Patrol",
            sourceUrl = null,
            sourceBand = "Optical (ASAS-SN V/g)",
            points = points,
        ),
        period = 2460120.0,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Inverse of mapJdToX: x is clamped into the plot, then scaled across the window. Returns null
 * when the insets leave no width. Example: width 252, left 44, right 8, x 144 gives ratio 0.5.
 */
private fun mapXToJd(
    x: Float,
    width: Int,
    bounds: ObservedChartBounds,
    chartLeft: Float,
    chartRight: Float,
): Double? {
    val chartWidth = width - chartLeft - chartRight
    if (chartWidth <= 0f) return null
    val ratio = ((x.coerceIn(chartLeft, chartLeft + chartWidth) - chartLeft) / chartWidth).toDouble()
    return bounds.jdMin + (bounds.jdMax - bounds.jdMin) * ratio
}
