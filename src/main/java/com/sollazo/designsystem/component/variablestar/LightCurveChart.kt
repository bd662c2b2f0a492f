/*
 * Draws a variable star's light curve on a Compose Canvas, using either a phase axis or a
 * Julian-date time axis, and can turn horizontal drags into selected dates. The composable first
 * derives a magnitude range and emits nothing if there is none. It then resolves an ephemeris from
 * the argument or from the data's epoch and period, and builds a window of whole cycles that
 * starts at the cycle containing the clock. Those results pick the axis mode and feed one
 * remembered drawer that the Canvas invokes. The helpers below format numbers, map touch positions
 * to dates and fill in magnitude ranges from partial data.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import unnamed.VariableStarLightCurveDrawer

internal val markerColor = Color(0xFFE0A060)
internal val gridColor  = Color(0xFFD4764E)
internal val strokeFraction = 0.08f
internal val faintColor = Color.Black.copy(alpha = 0.10f)
internal val midColor   = Color.Black.copy(alpha = 0.50f)
internal val labelColor = Color.Black.copy(alpha = 0.70f)
internal val errorColor = Color(0xFFFFB74D)

@Composable
fun LightCurveChart(
    data: VariableStarData,
    shape: LightCurveShape,
    modifier: Modifier = Modifier,
    currentJD: Double = 0.0,
    currentJDOverride: Double? = null,
    /** Number of phase cycles rendered side-by-side. */
    displayCycles: Int = 2,
    chartHeight: Int = 160,
    showPeriod: Boolean = false,
    /** Authoritative ephemeris for time-axis fill. Null falls back to epoch+period. */
    ephemeris: Ephemeris? = null,
    reliability: PhaseReliability = PhaseReliability.RELIABLE,

    onDragStart: (() -> Unit)? = null,
    onPhaseSelect: ((Double) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null
) {
    val period = data.period
    // Synthesize a light-curve path for the template shape.
    val samples = remember(shape, period) { lightCurveSamples(shape, period) }
    val textMeasurer = rememberTextMeasurer()
    // A null range ends composition here, so no chart or gesture handling is set up.
    val range = remember(data.magMin, data.magMax, data.amplitude, shape) {
        deriveMagnitudeRange(data, shape)
    } ?: return

    val faintestMag = range.faintestMag
    val brightestMag = range.brightestMag

    val labelTextStyle = remember {
        TextStyle(
            color = midColor,
            fontSize = 9.sp,
            textAlign = TextAlign.Start,
        )
    }
    val labelFaintStyle = remember {
        TextStyle(
            color = labelColor,
            fontSize = 9.sp,
            textAlign = TextAlign.End,
        )
    }
    val axisTitleStyle = remember {
        TextStyle(
            color = markerColor.copy(alpha = 0.7f),
            fontSize = 10.sp,
            textAlign = TextAlign.Start,
        )
    }

    // Resolve the authoritative ephemeris so every axis/draw path below shares
    // one source of truth.
    val resolvedEphemeris = ephemeris ?: data.let {
        // An ephemeris is built only when the epoch and the period are both present and positive;
        // otherwise the time axis is unavailable.
        val epoch = it.epochJD ?: return@let null
        val p = it.period?.toDouble()
        if (epoch <= 0.0 || p == null || p <= 0.0) null else Ephemeris(epochJD = epoch, periodDays = p)
    }

    // A positive override replaces currentJD as the clock for the time axis.
    val clockNow = if (currentJDOverride != null && currentJDOverride > 0.0) currentJDOverride else currentJD

    val timeRange = if (resolvedEphemeris != null && clockNow > 0.0) {
        // The floor counts the whole cycles elapsed since the epoch. For example, epoch 100,
        // period 10 and clock 125 give floor(2.5) = 2, so the start is 120 and two cycles end at
        // 140.
        val cycleStartJD = kotlin.math.floor(
            (clockNow - resolvedEphemeris.epochJD) / resolvedEphemeris.periodDays,
        ).toLong().toDouble() * resolvedEphemeris.periodDays + resolvedEphemeris.epochJD
        // Non-positive cycle counts are treated as one, so the window is never empty.
        val cycles = if (displayCycles >= 1) displayCycles else 1
        LightCurveTimeRange(
            startJD = cycleStartJD,
            endJD = cycleStartJD + cycles.toDouble() * resolvedEphemeris.periodDays,
        )
    } else null

    // The chart falls back to the phase axis whenever the phase is flagged unreliable or no valid
    // time window or period exists.
    val axisMode: ChartAxisMode = if (
        reliability == PhaseReliability.UNRELIABLE ||
        resolvedEphemeris == null ||
        timeRange == null ||
        period == null || period <= 0f
    ) {
        ChartAxisMode.Phase
    } else {
        // Position of the clock in the window, measured in cycles and clamped to 0..displayCycles.
        // For example, 1.5 is halfway through the second cycle.
        val phase01 = ((clockNow - timeRange.startJD) / resolvedEphemeris.periodDays)
            .coerceIn(0.0, displayCycles.toDouble())
        if (phase01 < 0.0) {
            ChartAxisMode.Phase
        } else {
            ChartAxisMode.Time(
                startJD = timeRange.startJD,
                endJD = timeRange.endJD,
                currentPhase = phase01,
                periodDays = period,
                displayCycles = displayCycles,
            )
        }
    }

    // Dragging needs a time window to map onto and a listener to receive the dates.
    val canInteract = timeRange != null && reliability != PhaseReliability.UNRELIABLE && onPhaseSelect != null
    val baseMod = modifier.height(chartHeight.dp)

    val interactiveMod = if (canInteract) {
        // These keys restart the gesture detector when the window or any callback changes, so it
        // never reports against a stale range.
        baseMod.pointerInput(timeRange, onDragStart, onPhaseSelect, onDragEnd) {
            val tr = timeRange ?: return@pointerInput
            // Both paddings are removed from the usable width in interpolateTime, so the edges of
            // the chart map to the window's ends.
            val tapRadius = 44.dp.toPx()
            val dragStartThresholdPx = 8.dp.toPx()
            // Map the touch x-position onto the displayed time range.
            detectDragGestures(
                onDragStart = { down ->
                    onDragStart?.invoke()
                    interpolateTime(down.x, size.width, tr, tapRadius, dragStartThresholdPx)
                        ?.let { onPhaseSelect?.invoke(it) }
                },
                onDragEnd = { onDragEnd?.invoke() },
                onDragCancel = { onDragEnd?.invoke() },
                onDrag = { change, _ ->
                    interpolateTime(change.position.x, size.width, tr, tapRadius, dragStartThresholdPx)
                        ?.let { onPhaseSelect?.invoke(it) }
                },
            )
        }
    } else {
        baseMod
    }

    // Draws the chart from the resolved axis mode, samples and magnitude range.
    val drawer = remember(showPeriod, displayCycles, textMeasurer, labelTextStyle, labelFaintStyle, faintestMag, brightestMag, axisMode, samples, reliability, resolvedEphemeris, currentJD, data, axisTitleStyle) {
        // Rebuilt only when one of the keys changes, so recomposition with equal inputs reuses the
        // same drawer.
        VariableStarLightCurveDrawer(showPeriod, displayCycles, textMeasurer, labelTextStyle, labelFaintStyle, faintestMag, brightestMag, axisMode, samples, reliability, resolvedEphemeris, currentJD, data, axisTitleStyle)
    }

    Canvas(modifier = interactiveMod) {
        drawer(this)
    }
}

/**
 * Negative digit counts are clamped to zero before the format string is built, and Locale.US keeps
 * the decimal point a dot.
 */
internal fun formatFixedValue(value: Float, digits: Int): String {
    val fixedDigits = if (digits < 0) 0 else digits
    val formatted = String.format(Locale.US, "%.${fixedDigits}f", value.toDouble())
    // A value that rounds to zero loses its minus sign, so -0.004 with two digits gives "0.00"
    // rather than "-0.00".
    return formatted.toDoubleOrNull()
        ?.takeIf { kotlin.math.abs(it) < 1e-10 }
        ?.let { formatted.removePrefix("-") }
        ?: formatted
}

internal fun interpolateTime(
    value: Float,
    digits: Int,
    range: LightCurveTimeRange,
    start: Float,
    inner: Float,
): Double? {
    // The usable span excludes start and inner. With digits 400, start 44 and inner 8 the span is
    // 348, and a zero or negative span returns null.
    val bottom = digits - start - inner
    if (bottom <= 0f) return null
    // Positions outside the span snap to its ends, so value 218 gives progress 0.5 (the window
    // midpoint) and value 10 gives startJD.
    val clamped = value.coerceIn(start, start + bottom)
    val progress = ((clamped - start) / bottom).toDouble()
    return range.startJD + (range.endJD - range.startJD) * progress
}

/**
 * The inputs may come in either order, and the larger magnitude is taken as the faintest.
 * Non-finite inputs and spans under 0.0001 yield null.
 */
private fun magnitudeRangeOf(a: Float, b: Float): DisplayMagnitudeRange? {
    if (!a.isFinite() || !b.isFinite()) return null
    val faintest = maxOf(a, b)
    val brightest = minOf(a, b)
    if (faintest - brightest < 0.0001f) return null
    return DisplayMagnitudeRange(faintest, brightest)
}

internal fun deriveMagnitudeRange(data: VariableStarData, shape: LightCurveShape): DisplayMagnitudeRange? {
    val magMin = data.magMin?.takeIf(Float::isFinite)
    val magMax = data.magMax?.takeIf(Float::isFinite)
    // When both bounds are finite they are used as given, with no amplitude fallback.
    if (magMin != null && magMax != null) return magnitudeRangeOf(magMin, magMax)
    // Missing bounds are filled in only for shapes that hasIrregularVariation accepts; any other
    // shape yields no range.
    if (!hasIrregularVariation(shape)) return null

    // A positive, finite amplitude from the data wins; otherwise each shape gets its own default
    // span.
    val amplitude = data.amplitude?.takeIf { it.isFinite() && it > 0f } ?: when (shape) {
        is LightCurveShape.Sinusoidal -> 0.12f
        is LightCurveShape.RotatingSpotted -> 0.25f
        is LightCurveShape.GammaCas -> 0.5f
        is LightCurveShape.SemiRegular -> 0.8f
        is LightCurveShape.RCrB -> 2.5f
        else -> 0.5f
    }
    // The span is kept at 0.02 or more so it always passes the minimum-span check in
    // magnitudeRangeOf.
    val displayAmplitude = amplitude.coerceAtLeast(0.02f)
    // With only magMin, the range runs from magMin to magMin minus the amplitude. For example, 5.0
    // with the Sinusoidal default 0.12 gives 5.0 faintest and 4.88 brightest.
    if (magMin != null) {
        return magnitudeRangeOf(magMin, magMin - displayAmplitude)
    }
    if (magMax != null) {
        return magnitudeRangeOf(magMax + displayAmplitude, magMax)
    }
    // With no bounds at all, the range is centred on zero. An amplitude of 0.5 gives 0.25 faintest
    // and -0.25 brightest.
    return magnitudeRangeOf(displayAmplitude / 2f, -displayAmplitude / 2f)
}
