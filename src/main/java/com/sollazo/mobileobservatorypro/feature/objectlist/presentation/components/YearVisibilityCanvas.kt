package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData
import kotlin.math.abs

/**
 * Composable that displays a yearly visibility chart on a Canvas over a 365-day range.
 *
 * @param data The [YearVisibilityBarData] to draw.
 * @param selectedDay The currently selected day.
 * @param currentDay The current day.
 * @param modifier Optional modifier for the Canvas.
 */
@Suppress("detekt.MagicNumber", "detekt.LongMethod")
@Composable
fun YearVisibilityCanvas(
    data: YearVisibilityBarData,
    selectedDay: Int,
    currentDay: Int,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current.density
    // Rebuilt only when data, density or either marked day changes; other recompositions reuse it.
    val drawer =
        remember(data, density, selectedDay, currentDay) {
            YearVisibilityDrawer(data, density, selectedDay, currentDay)
        }

    Canvas(
        modifier =
            modifier
                .fillMaxWidth()
                .height(70.dp),
        onDraw = drawer,
    )
}

/** Returns the min and max of the finite values, or null when there are none. */
internal fun findBounds(values: FloatArray): SeriesBounds? {
    var min = Float.POSITIVE_INFINITY
    var max = Float.NEGATIVE_INFINITY
    values.forEach { value ->
        if (abs(value) <= Float.MAX_VALUE) {
            if (value < min) min = value
            if (value > max) max = value
        }
    }
    // With no finite value, including an empty array, min stays at positive infinity and null is
    // returned.
    return if (abs(min) <= Float.MAX_VALUE && abs(max) <= Float.MAX_VALUE) {
        SeriesBounds(min, max)
    } else {
        null
    }
}
