/*
 * Draws a square circular slew pad and turns presses on it into callbacks. A press's distance from
 * the centre, divided by half the width, selects one of three zones: the central hub (onTap), one
 * of four rate rings, or nothing beyond the edge. The press angle picks one of four direction
 * quadrants. The pressed quadrant is kept in remembered state that the Canvas reads, so it is
 * highlighted while held and cleared on release. drawSlewDial paints rings whose bounds match the
 * hit-test thresholds.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.launch
import kotlin.math.atan2
import kotlin.math.sqrt

@Composable
fun MovementPad(
    rate: SlewRate,
    onDirectionChanged: (Direction, SlewRate) -> Unit,
    onRelease: (Direction) -> Unit,
    onTap: () -> Unit,
    onRateChanged: (SlewRate) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the quadrant and rate under the finger, or null when nothing is pressed. The gesture
    // handler writes it and onDraw reads it, so each change redraws the highlight.
    val active = remember { mutableStateOf<ActiveQuadrant?>(null) }
    val textMeasurer = rememberTextMeasurer()
    // onTap is launched in this composition-bound scope instead of being called inside the press
    // handler.
    val scope = rememberCoroutineScope()

    val colors = MaterialTheme.colorScheme
    val bg = colors.surfaceVariant
    val dcStrokeColor = colors.outlineVariant
    val outlineColor = colors.primary
    val selectedColor = Color(0xFFCC3333).nightAwareNeutral(true)
    val pressFlash = Color(0xFFFF4444).nightAwareNeutral(true)
    val labelColor = colors.onSurface
    val secondaryLabelColor = colors.onSurfaceVariant

    val ringGuide = Color(0xFF2A3A52).nightAwareNeutral(true)
    val ringCenter = Color(0xFF334466).nightAwareNeutral(true)
    val ringFind = Color(0xFF3D5080).nightAwareNeutral(true)
    val ringMax = Color(0xFF476099).nightAwareNeutral(true)
    val dcFillColor = colors.primaryContainer

    val northLabel = stringResource(R.string.direction_north)
    val southLabel = stringResource(R.string.direction_south)
    val eastLabel = stringResource(R.string.direction_east)
    val westLabel = stringResource(R.string.direction_west)

    // aspectRatio(1f) keeps the box square. Both the hit test and drawSlewDial use width / 2 as
    // the radius, so they only match a circle on a square canvas.
    Box(
        modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier =
                Modifier
                    .matchParentSize()
                    .pointerInput(Unit) {
                        // onPress runs once per press and suspends until the finger lifts, which
                        // lets a single handler emit both the start and the release callbacks.
                        detectTapGestures(
                            onPress = { offset ->
                                val cx = size.width / 2f
                                val cy = size.height / 2f
                                val dx = offset.x - cx
                                val dy = offset.y - cy
                                val nd = sqrt(dx * dx + dy * dy) / (size.width / 2f)

                                if (nd < 0.18f) {
                                    // Presses inside 0.18 of the radius hit the HALT hub, which is
                                    // the same fraction as hubRadius in drawSlewDial. They fire
                                    // only onTap, with no rate, direction or release callbacks.
                                    scope.launch { onTap() }
                                    return@detectTapGestures
                                }
                                if (nd >= 1f) return@detectTapGestures

                                // Rings from the center outwards select increasingly faster slew rates
                                val px =
                                    when {
                                        // These thresholds must stay equal to the RingDef bounds
                                        // in drawSlewDial, or touches will select a different ring
                                        // from the one drawn. The chosen rate is reported through
                                        // onRateChanged before onDirectionChanged.
                                        nd < 0.38f -> SlewRate.GUIDE
                                        nd < 0.58f -> SlewRate.CENTER
                                        nd < 0.78f -> SlewRate.FIND
                                        else -> SlewRate.MAX
                                    }
                                val angleDeg = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()))
                                val dir =
                                    when {
                                        // Screen y points down, so atan2 returns positive angles
                                        // below the centre: 90 is straight down (SOUTH) and -90 is
                                        // up (NORTH). Boundary values go to the first matching
                                        // branch, so exactly 45 and -45 are EAST, 135 is SOUTH and
                                        // -135 is NORTH. Anything beyond ±135 falls through to
                                        // WEST.
                                        angleDeg in -45.0..45.0 -> Direction.EAST
                                        angleDeg in 45.0..135.0 -> Direction.SOUTH
                                        angleDeg in -135.0..-45.0 -> Direction.NORTH
                                        else -> Direction.WEST
                                    }

                                active.value = ActiveQuadrant(dir, px)
                                onRateChanged(px)
                                onDirectionChanged(dir, px)

                                try {
                                    // tryAwaitRelease returns on both lift and cancellation. The
                                    // finally block therefore sends onRelease and clears the
                                    // highlight even when the gesture is cancelled or the
                                    // coroutine is cancelled.
                                    tryAwaitRelease()
                                } finally {
                                    onRelease(dir)
                                    active.value = null
                                }
                            },
                        )
                    },
            onDraw = {
                drawSlewDial(
                    SlewDialColors(
                        background = bg, maxRing = ringMax, findRing = ringFind, centerRing = ringCenter,
                        guideRing = ringGuide, active = pressFlash, stroke = dcStrokeColor, selected = selectedColor,
                        crosshair = outlineColor, innerCircle = dcFillColor, text = labelColor, label = secondaryLabelColor,
                    ),
                    textMeasurer, northLabel, southLabel, eastLabel, westLabel, active.value, rate,
                )
            },
        )
    }
}

@Preview
@Composable
private fun MovementPadPreview() {
    MOTheme {
        MovementPad(
            rate = SlewRate.CENTER,
            onDirectionChanged = { _, _ -> },
            onRelease = {},
            onTap = {},
            onRateChanged = {},
        )
    }
}

/**
 * Carries already-resolved colours into drawSlewDial, because the draw lambda cannot read
 * MaterialTheme itself.
 */
internal class SlewDialColors(
    val background: Color, val maxRing: Color, val findRing: Color, val centerRing: Color, val guideRing: Color,
    val active: Color, val stroke: Color, val selected: Color, val crosshair: Color, val innerCircle: Color,
    val text: Color, val label: Color,
)

/**
 * Draws the slew dial: concentric rate rings (GUIDE inside to MAX outside, tiling 0.18..1.0 of the
 * radius) split into four direction quadrants, the pressed quadrant highlighted, the selected
 * rate's ring outlined, the direction labels in the outer band, rate names below the hub where
 * they fit, and the central HALT hub.
 */
private fun DrawScope.drawSlewDial(
    colors: SlewDialColors,
    textMeasurer: TextMeasurer,
    topLabel: String,
    bottomLabel: String,
    rightLabel: String,
    leftLabel: String,
    active: ActiveQuadrant?,
    selectedRate: SlewRate,
) {
    val centerX = size.width / 2f
    val centerY = size.height / 2f
    val center = Offset(centerX, centerY)
    /**
     * The radius comes from the width alone, which relies on the square box from aspectRatio.
     */
    val radius = size.width / 2f
    drawCircle(colors.background, radius, center)
    /**
     * Rings are listed outermost first. Each ring is painted as four separate 90° wedges so that a
     * single direction-and-rate cell can be highlighted.
     */
    val rings = listOf(
        RingDef(SlewRate.MAX, 0.78f, 1.0f, colors.maxRing),
        RingDef(SlewRate.FIND, 0.58f, 0.78f, colors.findRing),
        RingDef(SlewRate.CENTER, 0.38f, 0.58f, colors.centerRing),
        RingDef(SlewRate.GUIDE, 0.18f, 0.38f, colors.guideRing),
    )
    for (ring in rings) {
        for (direction in Direction.entries) {
            // A wedge gets the press colour only when both its direction and its rate match the
            // active press, so at most one cell is highlighted.
            val fill = if (active?.direction == direction && active.rate == ring.rate) colors.active else ring.color
            // Degrees clockwise from +x: north is the top quadrant, south the bottom.
            val startAngle = when (direction) {
                // Each quadrant spans startAngle to startAngle + 90, centred on the same axis the
                // hit test uses. For example, NORTH covers -135 to -45, centred on -90 (straight
                // up).
                Direction.NORTH -> -135f
                Direction.SOUTH -> 45f
                Direction.EAST -> -45f
                Direction.WEST -> 135f
            }
            val outer = ring.outerFraction * radius
            val inner = ring.innerFraction * radius
            val endAngle = startAngle + 90f
            val endRadians = Math.toRadians(endAngle.toDouble())
            val path = Path().apply {
                // Passing forceMoveTo = true starts a fresh contour at the outer arc. The next
                // line steps inward at the end angle, the inner arc sweeps -90 back to the start
                // angle, and close() joins the shape into an annular wedge. For EAST this traces
                // outer -45→45, then inward, then inner 45→-45.
                arcTo(Rect(centerX - outer, centerY - outer, centerX + outer, centerY + outer), startAngle, 90f, true)
                lineTo(cos(endRadians).toFloat() * inner + centerX, sin(endRadians).toFloat() * inner + centerY)
                arcTo(Rect(centerX - inner, centerY - inner, centerX + inner, centerY + inner), endAngle, -90f, false)
                close()
            }
            drawPath(path, fill)
        }
    }
    // Ring boundaries (the outer edge gets none) and the diagonal separators from hub to edge.
    listOf(0.18f, 0.38f, 0.58f, 0.78f).forEach { drawCircle(colors.stroke, it * radius, center, style = Stroke(2f)) }
    /**
     * The factor 0.707 is roughly cos 45°, so each separator runs along a diagonal from the hub
     * edge (0.18) to the rim. These diagonals are the quadrant boundaries.
     */
    listOf(-1f to -1f, 1f to -1f, -1f to 1f, 1f to 1f).forEach { (dx, dy) ->
        drawLine(
            colors.stroke,
            Offset(dx * radius * 0.18f * 0.707f + centerX, dy * radius * 0.18f * 0.707f + centerY),
            Offset(dx * radius * 0.707f + centerX, dy * radius * 0.707f + centerY),
            2f,
        )
    }
    /**
     * Both edges of the selected rate's ring are outlined. If selectedRate matches no RingDef,
     * nothing is outlined.
     */
    rings.firstOrNull { it.rate == selectedRate }?.let { ring ->
        drawCircle(colors.selected, radius * ring.outerFraction, center, style = Stroke(2.5f))
        drawCircle(colors.selected, radius * ring.innerFraction, center, style = Stroke(2.5f))
    }
    /**
     * The hub radius equals the 0.18 tap threshold, so the drawn HALT button and its touch area
     * coincide.
     */
    val hubRadius = radius * 0.18f
    drawCircle(colors.crosshair, hubRadius, center)
    /**
     * Filling only 85% of the hub leaves a rim in the crosshair colour.
     */
    drawCircle(colors.innerCircle, hubRadius * 0.85f, center)
    // Direction labels centred in the MAX band (0.89 of the radius).
    val directionStyle = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val labelOffset = radius * 0.89f
    /**
     * Shifts the top-left corner by half the measured text size so the text is centred on (x, y).
     */
    fun drawCentered(text: String, style: TextStyle, x: Float, y: Float) {
        val result = textMeasurer.measure(text, style)
        drawText(result, topLeft = Offset(x - result.size.width / 2f, y - result.size.height / 2f))
    }
    drawCentered(topLabel, directionStyle, centerX, centerY - labelOffset)
    drawCentered(bottomLabel, directionStyle, centerX, centerY + labelOffset)
    drawCentered(rightLabel, directionStyle, centerX + labelOffset, centerY)
    drawCentered(leftLabel, directionStyle, centerX - labelOffset, centerY)
    // Rate names in the middle of their rings below the hub, only where they fit in the ring.
    val rateStyle = TextStyle(color = colors.label, fontSize = 8.sp, fontWeight = FontWeight.Medium)
    listOf("Guide" to 0.28f, "Center" to 0.48f, "Find" to 0.68f).forEach { (label, fraction) ->
        val result = textMeasurer.measure(label, rateStyle)
        // Every ring is 0.2 of the radius thick, so a rate name is skipped if it is taller than
        // its band. For example, at radius 100 px the band is 20 px and a 24 px label is not
        // drawn. MAX has no rate name.
        if (result.size.height < 0.2f * radius) {
            drawText(result, topLeft = Offset(centerX - result.size.width / 2f, fraction * radius + centerY - result.size.height / 2f))
        }
    }
    /**
     * HALT is drawn last so it sits on top of the hub fill.
     */
    drawCentered("HALT", TextStyle(color = colors.text, fontSize = 12.sp, fontWeight = FontWeight.Bold), centerX, centerY)
}
