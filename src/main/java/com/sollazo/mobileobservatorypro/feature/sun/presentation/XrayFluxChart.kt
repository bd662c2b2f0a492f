/*
 * Draws a chart of long-wavelength X-ray flux on a Canvas 200 dp tall, with its colors switched by
 * the red night filter. For each data value, the measurements are reduced once into (epoch ms,
 * logFlux) points and an overall time range. The points and range go, with the pixel margins and
 * colors, into an XrayFluxChartDrawer that serves as the Canvas draw block. Two previews feed the
 * chart 72 hours of synthetic data and null.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFlareClass
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxMeasurement
import java.time.Instant
import unnamed.XrayFluxChartDrawer
import kotlin.math.sin

@Composable
fun XrayFluxChart(
    data: XrayFluxChartData?,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val isRedFilter = LocalRedFilterState.current.enabled

    val backgroundColor =
        if (isRedFilter) RedNightPalette.background else Color(0xFF1A1A2E)
    val gridColor =
        if (isRedFilter) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.28f) else Color(
            0xFF3D3D5C
        )
    val primaryCurveColor = Color(0xFF00D9FF)
    val curveFillColor = Color(0xFF00D9FF).copy(alpha = 0.2f)
    val labelColor =
        if (isRedFilter) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFFB0B0C0)

    val colorByFlareClass = mapOf(
        XrayFlareClass.A to Color(0xFF4CAF50),
        XrayFlareClass.B to Color(0xFF8BC34A),
        XrayFlareClass.C to Color(0xFFFFEB3B),
        XrayFlareClass.M to Color(0xFFFF9800),
        XrayFlareClass.X to Color(0xFFF44336)
    )

    // Converted from dp on each composition; at density 2.0, 48.dp gives 96 px.
    val maxTimeAxisLabelMarginPx = with(density) { 48.dp.toPx() }
    val rightLabelMarginPx = with(density) { 32.dp.toPx() }
    val topLabelMarginPx = with(density) { 16.dp.toPx() }
    val bottomLabelMarginPx = with(density) { 24.dp.toPx() }

    // A measurement is kept only when its time tag parses and its logFlux is non-null; any other
    // measurement is dropped from the list.
    val points = remember(data) {
        if (data != null) {
            data.longWavelengthData.value.mapNotNull { m ->
                m.parseTimeTagMillis()?.let { time -> m.logFlux?.let { logFlux -> time to logFlux } }
            }
        } else {
            emptyList()
        }
    }
    // The range uses every parseable time tag, including those with no logFlux, so it can be wider
    // than the span of the points. With no parseable tag the range is null.
    val timeRangeMs = remember(data) {
        if (data != null) {
            val baseTimeMs = data.longWavelengthData.value.mapNotNull { it.parseTimeTagMillis() }
            // The list is non-empty here, so both min and max exist.
            if (baseTimeMs.isNotEmpty()) baseTimeMs.minOrNull()!! to baseTimeMs.maxOrNull()!! else null
        } else {
            null
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(backgroundColor, RectangleShape)
    ) {
        // The drawer is rebuilt only when one of these keys changes. colorByFlareClass and the two
        // curve colors are not keys, but their values are fixed literals, so the captured ones
        // match the current ones.
        val onDraw = remember(
            maxTimeAxisLabelMarginPx,
            rightLabelMarginPx,
            topLabelMarginPx,
            bottomLabelMarginPx,
            gridColor,
            timeRangeMs,
            labelColor,
            points
        ) {
            XrayFluxChartDrawer(
                maxTimeAxisLabelMarginPx,
                rightLabelMarginPx,
                topLabelMarginPx,
                bottomLabelMarginPx,
                colorByFlareClass,
                gridColor,
                timeRangeMs,
                labelColor,
                points,
                primaryCurveColor,
                curveFillColor
            )
        }

        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = onDraw
        )
    }
}

@Preview
@Composable
private fun XrayFluxChartPreview() {
    val nowMs = System.currentTimeMillis()

    // Generate 72 hours of mock data points at 5-minute intervals
    val measurements = buildList {
        // Starting 72 h back, stepping 5 minutes and stopping before nowMs yields 864
        // measurements.
        var t = nowMs - 72 * 3600_000L
        while (t < nowMs) {
            // sin(t / 1e7) has a period of about 17.5 hours. Clamped to ±0.9, it keeps baseFlux
            // between 1e-7 and 1.9e-6.
            val noise = sin(t.toDouble() / 10_000_000).coerceIn(-0.9, 0.9)
            // Simulate a quiet sun with a flare bump between 10:00 and 13:00 UTC each day
            val baseFlux = (1e-6 * (1.0 + noise))
            // The hour is whole hours since the epoch modulo 24. At 11:30 that gives 11, which is
            // inside 10..12, so the factor is 5 and peaks reach 9.5e-6.
            val flareBump = if ((t / 3600_000L) % 24L in 10L..12L) 5.0 else 1.0
            add(
                XrayFluxMeasurement(
                    timeTag = Instant.ofEpochMilli(t).toString(),
                    satellite = 18,
                    flux = baseFlux * flareBump,
                    energy = "0.1-0.8nm"
                )
            )
            t += 5 * 60_000L  // 5-minute step
        }
    }

    val mockData = XrayFluxChartData(
        measurements = measurements
    )

    XrayFluxChart(
        data = mockData,
        modifier = Modifier.padding(16.dp)
    )
}

@Preview
@Composable
private fun XrayFluxChartEmptyPreview() {
    // With null data, points is empty and timeRangeMs is null, so the drawer gets no points and no
    // range.
    XrayFluxChart(
        data = null,
        modifier = Modifier.padding(16.dp)
    )
}
