/*
 * Draws a fixed-height 180 dp chart of recent Kp index readings on a Canvas, with night-palette
 * colours when the red filter is on. Measurements are reduced to (epoch millis, Kp) pairs from the
 * last three days, and the earliest and latest of those times form the time range. Both go with
 * the paddings and colours into ChartDrawer, which the Canvas runs as its draw block. Null data,
 * or no reading inside the window, leaves an empty list and a null time range. Previews supply a
 * random three-day series and null data.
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
import com.sollazo.mobileobservatorypro.feature.sun.data.KpIndexChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.KpIndexMeasurement
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.ranges.coerceIn
import unnamed.ChartDrawer

@Composable
fun KpIndexChart(
    data: KpIndexChartData?,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val isRedFilterActive = LocalRedFilterState.current.enabled
    val backgroundColor = if (isRedFilterActive) RedNightPalette.paletteColor02 else Color(0xFF1A1A2E)
    val gridColor = if (isRedFilterActive) {
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.28f)
    } else {
        Color(0xFF3D3D5C)
    }
    val textColor = if (isRedFilterActive) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFFB0B0C0)

    // Ten entries, the same count as the whole values 0 through 9 to which the preview clamps Kp.
    // The list is rebuilt on each composition and is not a key of the draw scope.
    val kpBarColors = listOf(
        Color(0xFF4CAF50),
        Color(0xFF4CAF50),
        Color(0xFF8BC34A),
        Color(0xFF8BC34A),
        Color(0xFFFFEB3B),
        Color(0xFFFF9800),
        Color(0xFFFF5722),
        Color(0xFFF44336),
        Color(0xFFD32F2F),
        Color(0xFFB71C1C)
    )

    val leftPadding = with(density) { 32.dp.toPx() }
    val topPadding = with(density) { 28.dp.toPx() }
    val rightPadding = with(density) { 12.dp.toPx() }
    val bottomPadding = with(density) { 24.dp.toPx() }

    // Keyed on data only, so the three-day window is computed once per data object and does not
    // slide forward while the same object stays on screen.
    val processedData = remember(data) {
        if (data == null) return@remember emptyList<Pair<Long, Double>>()

        // The cutoff is now minus 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
        val threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L

        data.measurements
            .filter { (it.parseTimeMillis() ?: 0L) >= threeDaysAgo }
            .mapNotNull { measurement ->
                val time = measurement.parseTimeMillis() ?: return@mapNotNull null
                time to measurement.kp
            }
    }

    // Also keyed on data, which is the only input to processedData, so the two stay in step. For
    // example, readings at 09:00 and 21:00 give the pair (09:00, 21:00) in millis.
    val timeRange = remember(data) {
        if (processedData.isEmpty()) return@remember null
        val minTime = processedData.minOf { it.first }
        val maxTime = processedData.maxOf { it.first }
        Pair(minTime, maxTime)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The keys cover every changing value ChartDrawer receives, so a red-filter toggle or new
        // data builds a new draw block.
        val drawScope = remember(leftPadding, topPadding, rightPadding, bottomPadding, gridColor, timeRange, textColor, processedData) {
            ChartDrawer(
                leftPadding = leftPadding,
                topPadding = topPadding,
                rightPadding = rightPadding,
                bottomPadding = bottomPadding,
                gridColor = gridColor,
                timeRange = timeRange,
                labelColor = textColor,
                data = processedData,
                kpBarColors = kpBarColors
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
private fun KpIndexChartPreview() {
    val dummyMeasurements = buildList {
        val nowMillis = System.currentTimeMillis()
        var lastKp = 2.0

        // The loop starts 72 h ago and steps 3 h while before now, which gives 24 readings, the
        // last one 3 h ago.
        var timeMillis = nowMillis - 3 * 24 * 60 * 60 * 1000L
        while (timeMillis < nowMillis) {
            // Each step moves Kp by a random amount in [−1, 1), and the coerceIn call keeps it
            // within 0..9. The spike below replaces it with a value from 5 up to just under 9.
            val change = (Math.random() - 0.5) * 2.0
            lastKp = (lastKp + change).coerceIn(0.0, 9.0)

            // Occasional storm spike
            if (Math.random() < 0.05) lastKp = (Math.random() * 4.0 + 5.0).coerceIn(0.0, 9.0)

            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
            // Formats the reading time in UTC with millisecond precision as the text timeTag, the
            // only time field the measurement is built with here.
            val timeTag = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timeMillis),
                ZoneId.of("UTC")
            ).format(dateFormatter)

            add(
                KpIndexMeasurement(timeTag = timeTag, kp = lastKp, observedCode = 10, ssnScale = 8)
            )
            timeMillis += 3 * 60 * 60 * 1000L
        }
    }

    KpIndexChart(
        data = KpIndexChartData(measurements = dummyMeasurements),
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(locale = "en", name = "EN - Light - English - Empty")
@Composable
private fun KpIndexChartEmptyPreview() {
    KpIndexChart(
        data = null,
        modifier = Modifier.padding(16.dp)
    )
}
