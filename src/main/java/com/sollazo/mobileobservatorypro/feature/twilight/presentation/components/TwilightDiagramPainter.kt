/*
 * Draws the pieces of a twilight diagram onto a Compose DrawScope: filled bands, thin and thick
 * curves, and hour text for positions and events. In every drawing method the list named y1
 * supplies the x position of each sample, and the other lists supply y positions. The vertical
 * axis spans one day, with `height` standing for 24 hours. A curve that jumps by half the height
 * or more between two samples is treated as wrapping across the top or bottom edge. Filled bands
 * are split at that edge, and plain lines skip that segment.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import android.content.Context
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import java.util.Locale
import kotlin.math.abs

/**
 * `height` is the vertical span that maps to 24 hours and the threshold for detecting wraps;
 * `width` only widens the upper bound in isYInRange.
 */
internal class TwilightDiagramPainter(
    private val context: Context,
    private val density: Float,
    private val width: Float,
    private val height: Float,
    private val centerOnMidnight: Boolean
) {
    /**
     * Text sizes are in dp units multiplied by `density`, so a size of 9 becomes 27 px at density
     * 3.
     */
    private val smallTextPaint = Paint().apply { color = TwilightColors.markerColor.toArgb(); style = Paint.Style.FILL; strokeWidth = 1f; isAntiAlias = true; textAlign = Paint.Align.CENTER; textSize = 9 * density }
    private val mediumTextPaint = Paint().apply { color = TwilightColors.markerColor.toArgb(); style = Paint.Style.FILL; strokeWidth = 1f; isAntiAlias = true; textAlign = Paint.Align.CENTER; textSize = 11 * density }
    private val labelPaint = Paint().apply { color = TwilightColors.eveningGlow.toArgb(); style = Paint.Style.FILL; strokeWidth = 1f; isAntiAlias = true; textSize = 13 * density; textAlign = Paint.Align.LEFT }
    private val tickLabelPaint = Paint().apply { color = TwilightColors.eveningGlow.toArgb(); style = Paint.Style.FILL; strokeWidth = 1f; isAntiAlias = true; textSize = 9 * density; textAlign = Paint.Align.LEFT }
    /**
     * This is black at alpha 160 of 255, a fixed translucent fill.
     */
    private val overlayPaint = Paint().apply { color = android.graphics.Color.argb(160, 0, 0, 0); style = Paint.Style.FILL }
    private val dateFormats = MyDateFormats.getInstance(context)

    /**
     * Labels are resolved once at construction, so the context must be able to read resources when
     * the painter is built.
     */
    private val astronomicalLabel = context.getString(R.string.Astronomical)
    private val nauticalLabel = context.getString(R.string.Nautical)
    private val civilLabel = context.getString(R.string.Civil)
    private val riseLabel = context.getString(R.string.Rise)
    private val horizonLabel = context.getString(R.string.Horizon)
    private val transitLabel = context.getString(R.string.Transit)
    private val antiTransitLabel = context.getString(R.string.AntiTransit)
    private val setLabel = context.getString(R.string.Set)

    /**
     * For each pair of neighbouring samples, this fills the part of the day outside the y2..y3
     * band. When y2 <= y3, it paints from the top down to y2 and from y3 down to the bottom.
     * Otherwise it paints the strip between y3 and y2.
     */
    fun drawHorizonFills(scope: DrawScope, y1: List<Float>, y2: List<Float>, y3: List<Float>, color: Color) {
        // `count` is the number of segments; with fewer than two samples in any list, nothing is
        // drawn.
        val count = minOf(y1.size, y2.size, y3.size) - 1
        if (count < 1) return
        for (i in 0 until count) {
            // A segment is skipped if any of its six endpoints is NaN, infinite, or outside
            // isYInRange.
            if (!isYInRange(y1[i]) || !isYInRange(y1[i + 1]) || !isYInRange(y2[i]) || !isYInRange(y2[i + 1]) || !isYInRange(y3[i]) || !isYInRange(y3[i + 1])) continue

            val path1 = Path()
            val path2 = Path()
            // This test catches wraps: with height 240, going from 235 to 5 is a jump of 230,
            // which is at least 120. A jump of exactly half the height passes these >= tests but
            // none of the > tests below, so that segment draws nothing. When y2 and y3 both wrap,
            // only the y3 branch runs.
            val hasLargeYDiff = abs(y2[i] - y2[i + 1]) >= height / 2f
            val hasLargeYDiffLower = abs(y3[i] - y3[i + 1]) >= height / 2f

            if (!hasLargeYDiff && !hasLargeYDiffLower) {
                if (y2[i] <= y3[i]) {
                    path1.apply {
                        moveTo(y1[i], 0f)
                        lineTo(y1[i], y2[i])
                        lineTo(y1[i + 1], y2[i + 1])
                        lineTo(y1[i + 1], 0f)
                        close()
                    }
                    path2.apply {
                        moveTo(y1[i], height)
                        lineTo(y1[i + 1], height)
                        lineTo(y1[i + 1], y3[i + 1])
                        lineTo(y1[i], y3[i])
                        close()
                    }
                    scope.drawPath(path1, color)
                    scope.drawPath(path2, color)
                } else {
                    path1.apply {
                        moveTo(y1[i], y3[i])
                        lineTo(y1[i], y2[i])
                        lineTo(y1[i + 1], y2[i + 1])
                        lineTo(y1[i + 1], y3[i + 1])
                        close()
                    }
                    scope.drawPath(path1, color)
                }
            } else if (y3[i] - y3[i + 1] > height / 2f) {
                // The curve wraps around the diagram edge: split the fill at the crossing point.
                val xIntercept = interpolate(height, y1[i], y3[i], y1[i + 1], y3[i + 1] + height)
                path1.apply {
                    moveTo(xIntercept, 0f)
                    lineTo(y1[i], 0f)
                    lineTo(y1[i], y2[i])
                    lineTo(y1[i + 1], y2[i + 1])
                    lineTo(y1[i + 1], y3[i + 1])
                    close()
                }
                path2.apply {
                    moveTo(y1[i], height)
                    lineTo(xIntercept, height)
                    lineTo(y1[i], y3[i])
                    close()
                }
                scope.drawPath(path1, color)
                scope.drawPath(path2, color)
            } else if (y3[i + 1] - y3[i] > height / 2f) {
                // This is an upward wrap: the next sample is moved up by `height`, and the
                // crossing is found at y = 0. The fill is then split into a part touching the top
                // edge and a part touching the bottom edge.
                val xIntercept = interpolate(0f, y1[i], y3[i], y1[i + 1], y3[i + 1] - height)
                path1.apply {
                    moveTo(y1[i], y3[i])
                    lineTo(y1[i], y2[i])
                    lineTo(y1[i + 1], y2[i + 1])
                    lineTo(y1[i + 1], 0f)
                    lineTo(xIntercept, 0f)
                    close()
                }
                path2.apply {
                    moveTo(xIntercept, height)
                    lineTo(y1[i + 1], height)
                    lineTo(y1[i + 1], y3[i + 1])
                    close()
                }
                scope.drawPath(path1, color)
                scope.drawPath(path2, color)
            } else if (y2[i] - y2[i + 1] > height / 2f) {
                val xIntercept = interpolate(height, y1[i], y2[i], y1[i + 1], y2[i + 1] + height)
                path1.apply {
                    moveTo(y1[i], y3[i])
                    lineTo(y1[i], y2[i])
                    lineTo(xIntercept, height)
                    lineTo(y1[i + 1], height)
                    lineTo(y1[i + 1], y3[i + 1])
                    close()
                }
                path2.apply {
                    moveTo(xIntercept, 0f)
                    lineTo(y1[i + 1], y2[i + 1])
                    lineTo(y1[i + 1], 0f)
                    close()
                }
                scope.drawPath(path1, color)
                scope.drawPath(path2, color)
            } else if (y2[i + 1] - y2[i] > height / 2f) {
                val xIntercept = interpolate(0f, y1[i], y2[i], y1[i + 1], y2[i + 1] - height)
                path1.apply {
                    moveTo(y1[i], height)
                    lineTo(xIntercept, height)
                    lineTo(y1[i + 1], y2[i + 1])
                    lineTo(y1[i + 1], y3[i + 1])
                    lineTo(y1[i], y3[i])
                    close()
                }
                path2.apply {
                    moveTo(y1[i], 0f)
                    lineTo(y1[i], y2[i])
                    lineTo(xIntercept, 0f)
                    close()
                }
                scope.drawPath(path1, color)
                scope.drawPath(path2, color)
            }
        }
    }

    /**
     * Each segment is drawn as a 1 px line. NaN fails the `<=` test, so NaN and infinite y values
     * are skipped along with infinities. Wrap jumps are also skipped, so that no line cuts across
     * the whole diagram. The x list is not checked.
     */
    fun drawHorizonLine(scope: DrawScope, y1: List<Float>, y2: List<Float>, color: Color) {
        val count = minOf(y1.size, y2.size) - 1
        if (count < 1) return
        for (i in 0 until count) {
            if (!(abs(y2[i]) <= Float.MAX_VALUE) || !(abs(y2[i + 1]) <= Float.MAX_VALUE)) continue
            if (abs(y2[i] - y2[i + 1]) >= height / 2f) continue
            scope.drawLine(
                color = color,
                start = Offset(y1[i], y2[i]),
                end = Offset(y1[i + 1], y2[i + 1]),
                strokeWidth = 1f
            )
        }
    }

    /**
     * This applies the same filtering as drawHorizonLine, but with a 2.5 px stroke.
     */
    fun drawThickHorizonLine(scope: DrawScope, y1: List<Float>, y2: List<Float>, color: Color) {
        val count = minOf(y1.size, y2.size) - 1
        if (count < 1) return
        for (i in 0 until count) {
            if (!(abs(y2[i]) <= Float.MAX_VALUE) || !(abs(y2[i + 1]) <= Float.MAX_VALUE)) continue
            if (abs(y2[i] - y2[i + 1]) >= height / 2f) continue
            scope.drawLine(
                color = color,
                start = Offset(y1[i], y2[i]),
                end = Offset(y1[i + 1], y2[i + 1]),
                strokeWidth = 2.5f
            )
        }
    }

    /**
     * This converts a y position to a clock time. With height 240, y = 60 gives 6.0 h. When
     * centerOnMidnight is set, 12 hours are subtracted and wrapped, so the same y becomes 18:00.
     */
    private fun formatTimeAtY(yPos: Float, is24Hour: Boolean): String {
        var hour = (yPos / height) * 24f
        if (centerOnMidnight) {
            hour -= 12f
            if (hour < 0f) hour += 24f
        }
        return formatHour(hour.toDouble(), is24Hour)
    }

    /**
     * This accepts finite values from −height up to height + width.
     */
    private fun isYInRange(y: Float): Boolean {
        return abs(y) <= Float.MAX_VALUE && y >= -height && y <= height + width
    }

    companion object {
        private fun formatHour(decimalHour: Double, is24Hour: Boolean): String {
            // This folds any value into [0, 24), so −1.5 becomes 22.5 and 25 becomes 1.0.
            val hour = (decimalHour % 24.0 + 24.0) % 24.0
            val integer = hour.toInt()
            // Minutes are rounded to the nearest minute but clamped at 59, so 10.999 h shows as
            // 10:59 instead of rolling into the next hour.
            val minute = ((hour - integer) * 60.0 + 0.5).toInt().coerceIn(0, 59)
            return if (is24Hour) {
                String.format(Locale.getDefault(), "%d:%02d", integer, minute)
            } else {
                // This is the 12-hour form: hour 0 shows as 12a, 12 as 12p and 13 as 1p.
                val displayHour = when {
                    integer == 0 -> 12
                    integer > 12 -> integer - 12
                    else -> integer
                }
                val period = if (integer < 12) "a" else "p"
                String.format(Locale.getDefault(), "%d:%02d%s", displayHour, minute, period)
            }
        }

        val skyColorLightBlue = Color(0xFFAAAAFF)
        val skyColorBlue = Color(0xFF6699FF)
        val skyColorDeepBlue = Color(0xFF4488FF)
        val skyColorWarm = Color(0xFFFFD27A)
        /**
         * shadowColorTranslucent is the default EventTickLabel background.
         */
        val shadowColorTranslucent = Color(0xA0000000)
        val shadowColorDim = Color(0xCC241200)

        /**
         * This returns the x at which the line through (x0, y0) and (x1, y1) reaches y. For a
         * horizontal segment it returns x0, which avoids dividing by zero.
         */
        private fun interpolate(y: Float, x0: Float, y0: Float, x1: Float, y1: Float): Float {
            return if (y1 - y0 == 0f) x0 else x0 + (x1 - x0) * (y - y0) / (y1 - y0)
        }

        private fun addEventTickLabel(
            index: Int,
            painter: TwilightDiagramPainter,
            labels: ArrayList<EventTickLabel>,
            is24Hour: Boolean,
            label: String,
            event: RiseSetEvent,
            coords: List<Float>,
            color: Color
        ) {
            // A label is added only for a real event whose coordinate at `index` exists, is
            // finite, and lies within 0..height. The label text uses the event's own time, not the
            // y position.
            if (event.isNone) return
            val y = coords.getOrNull(index) ?: return
            if (!(abs(y) <= Float.MAX_VALUE)) return
            if (y < 0f || y > painter.height) return
            labels.add(EventTickLabel(label, formatHour(event.time, is24Hour), y, color))
        }
    }

    /**
     * textColor defaults to `color`. adjustedY is the only mutable field and starts equal to
     * idealY.
     */
    data class EventTickLabel(
        val name: String,
        val time: String,
        val idealY: Float,
        val color: Color,
        val textColor: Color = color,
        val backgroundColor: Color = shadowColorTranslucent,
        val useBoldText: Boolean = false,
        var adjustedY: Float = idealY
    )
}
